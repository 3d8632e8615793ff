package com.mirero.sdk.model;

/**
 * Outcome of a model operation, posted through EventCenter. Each model posts its own subclass, so
 * subscribers can tell models apart by event type.
 *
 * Codes: 0 success; -10001 no network; -10002 no local rows, fetch from the network; -10003 local
 * rows expired, fetch again; -10004 no more local rows, fetch the next page; -10005 rows written
 * by a refresh; -10006 rows written by a load-more; -10007 no more rows; -10008 no data; -10009
 * storage failure; -10010 local rows updated. Any other code is the server's, with its message.
 */
public class RefreshStatus {

    /**
     * Resources for the error states, as the model fragments read them; 0 means none. Images are
     * shown for the -100xx codes and messages override the status text; the hints are toasts
     * shown while rows are on screen.
     */
    public static interface ErrorResourceProvider {
        /** Any code without its own entry; 0 keeps the status message. */
        public int getMessageRes10999();

        public int getImageRes10999();

        /** -10009, loading failed. */
        public int getMessageRes10009();

        public int getImageRes10009();

        /** -10008, no data. */
        public int getMessageRes10008();

        public int getImageRes10008();

        /** -10001, no network. */
        public int getMessageRes10001();

        public int getImageRes10001();

        /** Toast for -10009. */
        public int getFailedHintRes();

        /** Toast for -10007. */
        public int getNoMoreHintRes();

        /** Toast for -10001. */
        public int getErrorHintRes();
    }

    /**
     * The list fragments' names for the same resources. There is no network entry, so no network
     * reads as a load failure, and a failure while rows are shown as a load-more failure.
     */
    public static interface ModelListener extends ErrorResourceProvider {
        public int getLoadFailureHintResId();

        public int getLoadFailureImageResId();

        public int getLoadMoreFailureHintResId();

        public int getLoadMoreFailureImageResId();

        public int getNoDataHintResId();

        public int getNoDataImageResId();

        public int getNoMoreDataHintResId();

        public int getNoMoreDataImageResId();

        public int getDefaultHintResId();

        @Override
        public default int getMessageRes10999() {
            return getDefaultHintResId();
        }

        @Override
        public default int getImageRes10999() {
            return getLoadFailureImageResId();
        }

        @Override
        public default int getMessageRes10009() {
            return getLoadFailureHintResId();
        }

        @Override
        public default int getImageRes10009() {
            return getLoadFailureImageResId();
        }

        @Override
        public default int getMessageRes10008() {
            return getNoDataHintResId();
        }

        @Override
        public default int getImageRes10008() {
            return getNoDataImageResId();
        }

        @Override
        public default int getMessageRes10001() {
            return getLoadFailureHintResId();
        }

        @Override
        public default int getImageRes10001() {
            return getLoadFailureImageResId();
        }

        @Override
        public default int getFailedHintRes() {
            return getLoadMoreFailureHintResId();
        }

        @Override
        public default int getNoMoreHintRes() {
            return getNoMoreDataHintResId();
        }

        @Override
        public default int getErrorHintRes() {
            return getLoadMoreFailureHintResId();
        }
    }

    /**
     * The pull-to-refresh list fragments' names: no network reads as a refresh failure, and there
     * is no default text, so other codes show the status message.
     */
    public static interface ResourceProvider extends ErrorResourceProvider {
        public int getLoadFailureTextResId();

        public int getLoadFailureImageResId();

        public int getRefreshFailureTextResId();

        public int getRefreshFailureImageResId();

        public int getNoDataTextResId();

        public int getNoDataImageResId();

        public int getRefreshNoDataTextResId();

        public int getRefreshNoDataImageResId();

        public int getLoadMoreFailureTextResId();

        @Override
        public default int getMessageRes10999() {
            return 0;
        }

        @Override
        public default int getImageRes10999() {
            return 0;
        }

        @Override
        public default int getMessageRes10009() {
            return getLoadFailureTextResId();
        }

        @Override
        public default int getImageRes10009() {
            return getLoadFailureImageResId();
        }

        @Override
        public default int getMessageRes10008() {
            return getNoDataTextResId();
        }

        @Override
        public default int getImageRes10008() {
            return getNoDataImageResId();
        }

        @Override
        public default int getMessageRes10001() {
            return getRefreshFailureTextResId();
        }

        @Override
        public default int getImageRes10001() {
            return getRefreshFailureImageResId();
        }

        @Override
        public default int getFailedHintRes() {
            return getRefreshFailureTextResId();
        }

        @Override
        public default int getNoMoreHintRes() {
            return getRefreshNoDataTextResId();
        }

        @Override
        public default int getErrorHintRes() {
            return getLoadMoreFailureTextResId();
        }
    }

    /**
     * The detail fragments' names: "empty" is the toast when nothing more came, and there is no
     * default text, so other codes show the status message over the placeholder image.
     */
    public static interface Listener extends ErrorResourceProvider {
        public int getLoadErrorTextId();

        public int getLoadErrorImageId();

        public int getNetworkErrorTextId();

        public int getNetworkErrorImageId();

        public int getNoDataTextId();

        public int getNoDataImageId();

        public int getEmptyTextId();

        public int getEmptyImageId();

        public int getPlaceHolderImageId();

        @Override
        public default int getMessageRes10999() {
            return 0;
        }

        @Override
        public default int getImageRes10999() {
            return getPlaceHolderImageId();
        }

        @Override
        public default int getMessageRes10009() {
            return getLoadErrorTextId();
        }

        @Override
        public default int getImageRes10009() {
            return getLoadErrorImageId();
        }

        @Override
        public default int getMessageRes10008() {
            return getNoDataTextId();
        }

        @Override
        public default int getImageRes10008() {
            return getNoDataImageId();
        }

        @Override
        public default int getMessageRes10001() {
            return getNetworkErrorTextId();
        }

        @Override
        public default int getImageRes10001() {
            return getNetworkErrorImageId();
        }

        @Override
        public default int getFailedHintRes() {
            return getLoadErrorTextId();
        }

        @Override
        public default int getNoMoreHintRes() {
            return getEmptyTextId();
        }

        @Override
        public default int getErrorHintRes() {
            return getNetworkErrorTextId();
        }
    }

    private int code;

    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
