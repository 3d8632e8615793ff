/*
 * Base for a detail screen that loads one data set and switches child fragments as tabs. The
 * lifecycle methods share state in order: onAttach takes the activity as error-resource provider
 * when it implements the interface, onCreateView builds the subclass views and the
 * AsyncQueryHandler, onActivityCreated restores the current child by its saved tag, onStart
 * registers for events of getModelClass and starts the first loadData, and onStop unregisters.
 * Results arrive through onModelLoaded and go to DetailResultRunnable on the UI thread, while
 * error codes become toasts or the empty image and message views. selectTab builds tabs from
 * getTabClass, getTabArguments and getTabContainerId.
 */
package com.mirero.uicomp.fragment;

import android.app.Activity;
import android.content.AsyncQueryHandler;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mirero.sdk.event.EventCenter;
import com.mirero.sdk.model.RefreshStatus;

/**
 * 包含数据和切换TAB的DETAIL FRAGMENT。
 */

public abstract class DetailModelFragment extends Fragment {
    /**
     * 当前显示的子fragment
     */
    protected Fragment childFragment;
    /**
     * 子FRAGMENT的tag
     */
    private String childFragmentTag;
    /**
     * 子FRAGMENT的管家
     */
    protected FragmentManager childFragmentManager;
    /**
     * 当前的TAB
     */
    private int currentTab = -1;

    /**
     * Source of message and image resource ids for error codes; null unless set through onAttach
     * or setModelListener.
     */
    protected RefreshStatus.ErrorResourceProvider modelListener;

    protected TextView messageView;
    protected ImageView emptyImageView;
    protected ViewGroup contentContainer;

    /**
     * Created in onCreateView, so startQueryOrUpdate may only run after the view exists.
     */
    protected AsyncQueryHandler queryHandler;

    /**
     * Reset in each onCreateView and set by the first onStart after it, so data loads once per
     * view creation rather than on every start.
     */
    protected boolean dataLoaded = false;

    /**
     * Closed and cleared by closeCursor, which onDestroy calls.
     */
    Cursor cursor;

    /**
     * 创建内容view，由各个继承者去实现。
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 初始化绑定view。
     *
     * @param inflater
     * @param rootView
     */
    protected abstract void initViews(LayoutInflater inflater, View rootView);

    /**
     * 注册事件时使用的类。
     */
    protected abstract Class getModelClass();

    protected abstract void loadData(boolean forceRefresh, boolean initialize);

    /**
     * onloadfinish 的回调。
     *
     * @param cursor
     */
    protected abstract void onCursorLoaded(Cursor cursor);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A recreated view gets a fresh first load in the next onStart.
        dataLoaded = false;
        View fragmentView = createContentView(inflater, container, savedInstanceState);
        initViews(inflater, fragmentView);
        // The handler holds this fragment and the activity's content resolver; getActivity() is
        // non-null while the view is being created.
        queryHandler = new DetailQueryHandler(this, getActivity().getContentResolver());
        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The child manager is fetched only here, so selectTab and beginTabTransaction must not
        // run before onActivityCreated.
        childFragmentManager = getChildFragmentManager();
        // After recreation the manager has already restored the child fragments, and the saved tag
        // finds the one that was current. A missing or empty tag leaves childFragment as it was.
        if (savedInstanceState != null) {
            String tag = savedInstanceState.getString("child_fragment_tag");
            if (!TextUtils.isEmpty(tag)) {
                childFragmentTag = tag;
                childFragment = childFragmentManager.findFragmentByTag(childFragmentTag);
            }
        }
        // onNoChildFragment runs only when no child is current, both on first creation and when
        // the saved tag found nothing.
        if (childFragment == null) {
            onNoChildFragment();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // The provider is chosen before super.onAttach; an activity that doesn't implement the
        // interface clears any earlier listener.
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
        // Registration is tied to start and stop, so events for the model class reach this
        // fragment only while it is started.
        EventCenter.getInstance().register(this, modelClass, new Class[0]);
        if (!dataLoaded) {
            dataLoaded = true;
            loadData(false, false);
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
        closeCursor();
        super.onDestroy();
    }

    protected void setModelListener(RefreshStatus.ErrorResourceProvider listener) {
        this.modelListener = listener;
    }

    protected void closeCursor() {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        cursor = null;
    }

    protected void startQueryOrUpdate(boolean isUpdate, boolean refresh, Uri uri, String[] projection,
                                      String selection, String[] selectionArgs, String sortOrder) {

        // Requests are dropped and logged when the activity is gone or finishing. Token 1 marks a
        // query and 2 an update; an update ignores projection and sortOrder. The assert requires
        // refresh to be false when assertions are enabled.
        if (getActivity() != null && !getActivity().isFinishing()) {
            assert (!refresh);
            if (isUpdate) {
                queryHandler.startUpdate(2, null, uri, null, selection, selectionArgs);
            } else {
                queryHandler.startQuery(1, null, uri, projection, selection, selectionArgs, sortOrder);
            }

        } else {
            Log.e(ListAbstractModelFragment.class.getSimpleName(), "Illegal state getActivity() == null");
        }
    }

    /**
     * 当LOAD好数据后的回调，结果在UI线程里处理
     *
     * @param status
     */
    public void onModelLoaded(RefreshStatus status) {
        // The status is handed to the UI thread with runOnUiThread; nothing runs once the activity
        // is gone or finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new DetailResultRunnable(this, status));
        }
    }

    protected void showErrorMessage(int errorCode, String message) {
        // errorCode is not used: the message and image come from the provider's 10999 resources,
        // and the view is always shown as -10999. A non-zero message id replaces the passed
        // message, and a toast appears only when there is no message view. Without a provider the
        // message becomes empty, so the message view keeps its old text.
        int emptyImage = -1;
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
        int resId;
        int imageId;
        // Only -10009, -10008 and -10001 are handled, and other codes do nothing. resId receives
        // the message resource and imageId receives the image resource. If resId stays 0,
        // the error view is shown without replacing its text.
        switch (errorCode) {
            case -10009:
                // Any exception, such as getString on a detached fragment, ends handling silently.
                try {
                    resId = 0;
                    imageId = 0;
                    if (modelListener != null) {
                        resId = modelListener.getMessageRes10009();
                        imageId = modelListener.getImageRes10009();
                        if (resId != 0) {
                            if (messageView == null) {
                                showToast(getString(resId));
                            }
                        }
                    }
                    // With both ids still 0, showErrorById shows the views with an empty message,
                    // so only their visibility changes.
                    showErrorById(errorCode, imageId, resId);
                } catch (Exception ex) {
                    return;
                }
                break;
            case -10008:
                try {
                    resId = 0;
                    imageId = 0;
                    if (modelListener != null) {
                        resId = modelListener.getMessageRes10008();
                        imageId = modelListener.getImageRes10008();
                        if (resId != 0) {
                            if (messageView == null) {
                                showToast(getString(resId));
                            }
                        }
                    }
                    showErrorById(errorCode, imageId, resId);
                } catch (Exception ex) {
                    return;
                }
                break;
            case -10001:
                try {
                    resId = 0;
                    imageId = 0;
                    if (modelListener != null) {
                        resId = modelListener.getMessageRes10001();
                        imageId = modelListener.getImageRes10001();
                        if (resId != 0) {
                            if (messageView == null) {
                                showToast(getString(resId));
                            }
                        }
                    }
                    showErrorById(errorCode, imageId, resId);
                } catch (Exception ex) {
                    return;
                }
                break;
            default:
                break;
        }
    }

    protected void showToast(String message) {
        // Toasts appear only while the fragment is resumed, so errors reported in the background
        // are not toasted.
        if (getActivity() != null && !getActivity().isFinishing() && isResumed()) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    protected void showErrorById(int errorCode, int emptyImage, int resId) {
        // A resId of 0 becomes an empty string, which showErrorView treats as keep the current
        // text.
        showErrorView(errorCode, emptyImage, resId != 0 ? getString(resId) : "");
    }

    protected void showErrorView(int errorCode, int emptyImage, String message) {
        // Every error view that exists is made visible, including contentContainer. Text and image
        // are replaced only for a non-empty message and a non-zero image id.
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
     * Hides the same three views that showErrorView shows.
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

    /**
     * select tab的回调。
     *
     * @param tab
     */
    protected void onTabCallback(int tab) {
        // Only tabs 0 and 1 have hooks; other values are ignored.
        switch (tab) {
            case 0:
                onFirstTabSelected();
                break;
            case 1:
                onSecondTabSelected();
                break;
            default:
                break;

        }
    }

    /**
     * 第一个Tab选中的回调。
     */
    protected void onFirstTabSelected() {
    }

    /**
     * 第2个tab选中的回调。
     */
    protected void onSecondTabSelected() {
    }

    /**
     * 切换TAB的开始操作回调
     *
     * @param newTab
     * @param oldTab
     */
    protected FragmentTransaction beginTabTransaction(int newTab, int oldTab) {
        // selectTab calls this with the new tab and the previous one (-1 before any selection),
        // before it changes currentTab, so overrides can prepare the transaction, for example with
        // animations.
        return childFragmentManager.beginTransaction();
    }

    /**
     * 显示要显示的tab,子类需配置tab的显示顺序。
     *
     * @param tab
     */
    public void selectTab(int tab) {
        // Example: selecting tab 1 while tab 0 is shown hides the tab 0 child, then either finds
        // the tab 1 fragment by its class name or instantiates it with getTabArguments(1) and adds
        // it to getTabContainerId(1). A found fragment gets the new arguments merged into its
        // existing ones and is shown. A null class from getTabClass leaves everything unchanged.
        Class selectClass = getTabClass(tab);
        if (selectClass != null) {
            childFragmentTag = selectClass.getName();
            Fragment frag = childFragmentManager.findFragmentByTag(childFragmentTag);
            FragmentTransaction trans = beginTabTransaction(tab, currentTab);
            currentTab = tab;
            if (childFragment != null) {
                trans.hide(childFragment);
            }
            Bundle args = getTabArguments(tab);
            if (frag == null) {
                frag = Fragment.instantiate(getActivity(), selectClass.getName());
                frag.setArguments(args);
                trans.add(getTabContainerId(tab), frag, childFragmentTag);
            } else {
                Bundle localArgs = frag.getArguments();
                if (localArgs != null) {
                    localArgs.putAll(args);
                }
                trans.show(frag);
            }
            childFragment = frag;
            // childFragment already points at the new tab when the transaction is committed.
            trans.commit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The tag lets onActivityCreated find the current child again after recreation.
        outState.putString("child_fragment_tag", childFragmentTag);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // commitAllowingStateLoss is used because the view can be destroyed after state has been
        // saved, when a plain commit would throw.
        if (childFragment != null && childFragment.isAdded()) {
            childFragmentManager.beginTransaction().remove(childFragment).commitAllowingStateLoss();
        }
        childFragment = null;
        super.onDestroyView();
    }

    protected void onNoChildFragment() {

    }

    /**
     * 实现不同的TAB显示需重写的方法。
     */
    protected Class getTabClass(int tabId) {
        // Returning null makes selectTab do nothing, so a subclass with tabs must override all
        // three tab methods.
        return null;
    }

    protected Bundle getTabArguments(int tabId) {
        return null;
    }

    protected int getTabContainerId(int tabId) {
        return 0;
    }
}
