/*
 * Base for a list screen whose rows come from a CursorSource filled by asynchronous content
 * queries. Subclasses must set dataSource while creating or binding their views, since
 * onActivityCreated refuses to continue without it; onActivityCreated then restores the current
 * child fragment by its saved tag and creates the ListQueryHandler. onStart registers for events
 * of getModelClass and triggers the first loadData once per view, onStop unregisters, and
 * onModelLoaded hands results to ListResultRunnable on the UI thread. Error codes become toasts or
 * the empty image and message views, using resources from the provider activity.
 */
package com.mirero.uicomp.fragment;

import android.app.Activity;
import android.content.AsyncQueryHandler;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mirero.sdk.cursor.CursorSource;
import com.mirero.sdk.event.EventCenter;
import com.mirero.sdk.model.RefreshStatus;

/**
 * 此FRAGMENT是通过读取数据来加载的。
 */

public abstract class ListAbstractModelFragment extends Fragment {
    protected ViewGroup contentContainer;

    /**
     * Message and image resource provider; null unless the activity implements the interface or
     * setModelListener sets one.
     */
    protected RefreshStatus.ErrorResourceProvider modelListener;

    private String childFragmentTag;

    protected FragmentManager childFragmentManager;

    protected int selectedTab;

    /**
     * Created only in onActivityCreated, so no query may start before then.
     */
    protected AsyncQueryHandler queryHandler;

    private int currentTab = -1;

    protected Fragment childFragment;

    protected TextView messageView;

    protected ImageView emptyImageView;

    /**
     * Must be non-null by onActivityCreated; onCreateView and onDestroy both pass it a null
     * cursor.
     */
    protected CursorSource dataSource;

    /**
     * Reset with each new view and set by the first onStart after it.
     */
    protected boolean dataLoaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dataLoaded = false;
        // A source left from an earlier view is given a null cursor and dropped, so the subclass
        // must build a new one in createContentView or initViews.
        if (dataSource != null) {
            dataSource.changeCursor(null);
            dataSource = null;
        }
        View fragmentView = createContentView(inflater, container, savedInstanceState);
        initViews(inflater, fragmentView);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Throws IllegalArgumentException when neither createContentView nor initViews set
        // dataSource.
        if (dataSource == null) {
            throw new IllegalArgumentException();
        }
        childFragmentManager = getChildFragmentManager();
        if (savedInstanceState != null) {
            String tag = savedInstanceState.getString("child_fragment_tag");
            if (!TextUtils.isEmpty(tag)) {
                childFragmentTag = tag;
                childFragment = childFragmentManager.findFragmentByTag(childFragmentTag);
            }
        }
        if (childFragment == null) {
            onNoChildFragment();
        }
        // The handler holds this fragment and the activity's content resolver.
        queryHandler = new ListQueryHandler(this, getActivity().getContentResolver());
    }

    @Override
    public void onAttach(Activity activity) {
        if (activity instanceof RefreshStatus.ErrorResourceProvider) {
            modelListener = (RefreshStatus.ErrorResourceProvider) activity;
        } else {
            modelListener = null;
        }
        super.onAttach(activity);
    }

    @Override
    public void onStart() {
        super.onStart();
        Class modelClass = getModelClass();
        EventCenter.getInstance().register(this, modelClass, new Class[0]);
        if (!dataLoaded) {
            dataLoaded = true;
            // The first start of each view loads plainly: no forced refresh, no load-more, no
            // local cache and not from auto-loading.
            loadData(false, false, false, false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Class modelClass = getModelClass();
        EventCenter.getInstance().unregister(this, new Class[]{modelClass});
    }

    @Override
    public void onDestroy() {

        // The source is given a null cursor before the fragment is destroyed.
        if (dataSource != null) {
            dataSource.changeCursor(null);
        }
        super.onDestroy();
    }

    protected void setModelListener(RefreshStatus.ErrorResourceProvider listener) {
        this.modelListener = listener;
    }

    protected abstract Class getModelClass();

    protected void startQueryOrUpdate(boolean update, boolean isSvcCalled, boolean isCalledbyAutoLoadingCtrl, Uri uri,
                                      String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Requests are dropped and logged when the activity is gone or finishing. Tokens: 4 for an
        // update, 3 for a query from auto-loading, 2 for a query when isSvcCalled, 1 for any other
        // query; auto-loading wins over isSvcCalled. For example update false, isSvcCalled true
        // and auto-loading false give token 2.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (update) {
                queryHandler.startUpdate(4, null, uri, null, selection, selectionArgs);
            } else {
                if (isCalledbyAutoLoadingCtrl) {
                    queryHandler.startQuery(3, null, uri, projection, selection, selectionArgs, sortOrder);
                } else {
                    queryHandler.startQuery(isSvcCalled ? 2 : 1, null, uri, projection,
                            selection, selectionArgs, sortOrder);
                }
            }
        } else {
            Log.e(ListAbstractModelFragment.class.getSimpleName(), "Illegal state getActivity() == null");
        }
    }

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initViews(LayoutInflater inflater, View fragmentView);

    protected abstract void loadData(boolean forceRefresh, boolean isLoadMore, boolean isLocalCache,
                                     boolean isCalledbyAutoLoadingCtrl);

    protected abstract void onCursorLoaded(Cursor cursor);

    /**
     * 当LOAD好数据后的回调，结果在UI线程里处理
     *
     * @param status
     */
    public void onModelLoaded(RefreshStatus status) {
        // Results are ignored once dataSource is null or the activity is gone or finishing;
        // otherwise they run on the UI thread.
        if ((dataSource != null) && (getActivity() != null) && (!getActivity().isFinishing())) {
            getActivity().runOnUiThread(new ListResultRunnable(this, status));
        }
    }

    protected void showToast(String message) {
        if (getActivity() != null && !getActivity().isFinishing() && isResumed()) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    protected void showErrorMessage(int errorCode, String message) {
        // Nothing is shown unless the fragment is added, since getString needs an attached
        // fragment.
        if (!isAdded()) {
            return;
        }

        // errorCode is not used; the provider's 10999 resources are always used and the view is
        // shown as -10999. A non-zero message id replaces the passed message. Without a provider
        // the message becomes empty and the old text stays.
        int emptyImage = 0;
        if (modelListener != null) {
            int messageId = modelListener.getMessageRes10999();
            emptyImage = modelListener.getImageRes10999();
            if (messageId != 0) {

                message = getString(messageId);
            }

            if (messageView == null) {
                showToast(message);
            }
        } else {
            message = "";
        }
        showErrorView(-10999, emptyImage, message);
    }

    protected void handleErrorCode(int errorCode) {
        if (!isAdded()) {
            return;
        }
        // Returns when none of the three error views exists, so such a screen neither shows nor
        // toasts anything.
        if (contentContainer == null && emptyImageView == null && messageView == null) {
            return;
        }
        int tar;
        int imgRes;
        // tar holds the message resource and imgRes holds the image resource. If tar stays 0, the
        // error views are shown without replacing their text.
        switch (errorCode) {
            case -10009: {
                // Exceptions are swallowed and handling ends for this code.
                try {
                    tar = 0;
                    imgRes = 0;
                    if (modelListener != null) {
                        tar = modelListener.getMessageRes10009();
                        imgRes = modelListener.getImageRes10009();
                        if (tar != 0) {
                            if (messageView == null) {
                                showToast(getString(tar));
                            }
                        }
                    }
                    // With both ids still 0, the views become visible with their current text and
                    // image.
                    showErrorById(errorCode, imgRes, tar);
                } catch (Exception ex) {

                }
            }
            break;
            case -10008:
                try {
                    tar = 0;
                    imgRes = 0;
                    if (modelListener != null) {
                        tar = modelListener.getMessageRes10008();
                        imgRes = modelListener.getImageRes10008();
                        if (tar != 0) {
                            if (messageView == null) {
                                showToast(getString(tar));
                            }
                        }
                    }
                    showErrorById(errorCode, imgRes, tar);
                } catch (Exception ex) {

                }
                break;
            // For -10001 control continues into default, which only breaks.
            case -10001:
                try {
                    tar = 0;
                    imgRes = 0;
                    if (modelListener != null) {
                        tar = modelListener.getMessageRes10001();
                        imgRes = modelListener.getImageRes10001();
                        if (tar != 0) {
                            if (messageView == null) {
                                showToast(getString(tar));
                            }
                        }
                    }
                    showErrorById(errorCode, imgRes, tar);
                } catch (Exception ex) {

                }
            default:
                break;
        }
    }

    protected void showErrorById(int errorCode, int emptyImage, int resId) {
        // A resId of 0 becomes an empty message, which keeps the current text.
        showErrorView(errorCode, emptyImage, resId != 0 ? getString(resId) : "");
    }

    protected void showErrorView(int errorCode, int emptyImage, String message) {

        // Shows each error view that exists, including contentContainer; text and image change
        // only for a non-empty message or a non-zero image id.
        if (emptyImageView != null) {
            emptyImageView.setVisibility(View.VISIBLE);
        }
        if (messageView != null) {
            messageView.setVisibility(View.VISIBLE);
        }
        if (contentContainer != null) {
            contentContainer.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(message) && messageView != null) {
            messageView.setText(message);
        }
        if (emptyImageView != null) {
            if (emptyImage != 0) {
                emptyImageView.setImageResource(emptyImage);
            }
        }
    }

    /**
     * Hides the three views that showErrorView shows.
     */
    protected void hideErrorView() {
        if (emptyImageView != null) {
            emptyImageView.setVisibility(View.GONE);
        }

        if (messageView != null) {
            messageView.setVisibility(View.GONE);
        }
        if (contentContainer != null) {
            contentContainer.setVisibility(View.GONE);
        }
    }

    private void onTabCallback(int tab) {
        // Tabs 0 to 2 map to the three hooks; other values do nothing.
        switch (tab) {
            case 0:
                onFirstTabSelected();
                break;
            case 1:
                onSecondTabSelected();
                break;
            case 2:
                onThirdTabSelected();
                break;
            default:
                break;
        }
    }

    protected void onFirstTabSelected() {

    }

    protected void onThirdTabSelected() {
    }

    protected void onSecondTabSelected() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the current child's tag for onActivityCreated to restore.
        outState.putString("child_fragment_tag", childFragmentTag);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // commitAllowingStateLoss avoids the exception a plain commit throws when the view is
        // destroyed after state was saved.
        if (childFragment != null && childFragment.isAdded()) {
            childFragmentManager.beginTransaction().remove(childFragment).commitAllowingStateLoss();
        }
        childFragment = null;
        super.onDestroyView();
    }

    protected void onNoChildFragment() {
    }

    /**
     * Shows the pull-to-refresh state of the list: 0 refreshing, 1 loading more, 2 done. The
     * default has no such view and does nothing.
     */
    protected void setPullToRefreshViewState(int state) {
    }
}
