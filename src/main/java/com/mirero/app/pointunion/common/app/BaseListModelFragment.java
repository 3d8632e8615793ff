/*
 * Gives list fragments a shared set of failure and no-data string resources and manages a
 * placeholder view for empty and error states. initViews builds the placeholder through
 * initEmptyView. showErrorView fills in its image and message and, if it is not yet attached,
 * inserts it either into the window's decor view or into a FrameLayout or RelativeLayout
 * placeholder, depending on getPlaceHolderType. hideErrorView hides it and detaches it again.
 * onAttach records the context and the optional IActivityHelper, and onDetach clears the helper.
 * Subclasses change placement by overriding getPlaceHolderType, getAlignment, getPlaceHolderViewId
 * and createEmptyView.
 */
package com.mirero.app.pointunion.common.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.sdk.model.RefreshStatus;
import com.mirero.uicomp.fragment.ListModelFragment;

public abstract class BaseListModelFragment extends ListModelFragment
        implements RefreshStatus.ResourceProvider {

    /**
     * Set to the host activity in onAttach and not cleared in onDetach; initEmptyView and
     * createEmptyView inflate and build views with it, so they must run after attach.
     */
    protected Context context;
    /**
     * Non-null only while attached to an activity that implements IActivityHelper; onDetach resets
     * it to null.
     */
    protected IActivityHelper activityHelper;

    @Override
    public int getLoadFailureTextResId() {
        return R.string.errcode_network_load_data_failure;
    }

    @Override
    public int getLoadFailureImageResId() {
        // Zero is the no-image value: showErrorView only calls setImageResource when the id is
        // greater than 0.
        return 0;
    }

    @Override
    public int getRefreshFailureTextResId() {
        return R.string.errcode_network_load_data_failure;
    }

    @Override
    public int getRefreshFailureImageResId() {
        return 0;
    }

    @Override
    public int getNoDataTextResId() {
        return R.string.errcode_network_no_data;
    }

    @Override
    public int getNoDataImageResId() {
        return 0;
    }

    @Override
    public int getRefreshNoDataTextResId() {
        return R.string.errcode_network_no_data;
    }

    @Override
    public int getRefreshNoDataImageResId() {
        return 0;
    }

    @Override
    public int getLoadMoreFailureTextResId() {
        return R.string.errcode_network_load_data_failure;
    }

    /**
     * 初始化错误提示布局
     */
    protected final void initEmptyView() {
        // With NoNeedInsert the inflated view itself becomes the container and gets the click
        // listener. This path needs an overridden createEmptyView, because the default one throws
        // for NoNeedInsert.
        if (IActivityHelper.EmptyViewPlaceHolderType.PlaceHolderTypeNoNeedInsert == getPlaceHolderType()) {
            this.contentContainer = createEmptyView();
            this.messageView = (TextView) this.contentContainer
                    .findViewById(R.id.tv_empty_text);
            this.emptyImageView = (ImageView) this.contentContainer
                    .findViewById(R.id.iv_empty_image);

            this.contentContainer.setOnClickListener(new BaseListModelFragmentClickListener(this));
        } else {
            // For inserted types, a FrameLayout painted with the app background fills the
            // placeholder, and the empty view sits inside it at the chosen alignment.
            this.contentContainer = new FrameLayout(this.context);
            this.contentContainer.setBackgroundColor(getResources().getColor(R.color.app_background_color));

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Maps the alignment to gravity inside the container; for example, AlignmentTop gives
            // TOP|CENTER_HORIZONTAL, so the empty view sits at the top edge and is centred across.
            // Any unmatched value falls back to CENTER.
            switch (getAlignment()) {
                case AlignmentTop:
                    params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    break;
                case AlignmentCenter:
                    params.gravity = Gravity.CENTER;
                    break;
                case AlignmentBottom:
                    params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    break;
                default:
                    params.gravity = Gravity.CENTER;
                    break;
            }

            ViewGroup emptyView = createEmptyView();
            this.messageView = (TextView) emptyView
                    .findViewById(R.id.tv_empty_text);
            this.emptyImageView = (ImageView) emptyView
                    .findViewById(R.id.iv_empty_image);
            this.contentContainer.addView(emptyView, params);

            // The listener goes on the inner empty view, not on the surrounding container, so only
            // taps on the empty view itself reach it.
            emptyView.setOnClickListener(new BaseListModelFragmentClickListenerTwo(this));
        }
    }

    /**
     * 显示错误布局
     *
     * @param emptyImageResId <= 0则不设置
     * @param message         当message为空时,隐藏message的显示
     */
    @Override
    protected void showErrorView(int errorCode, int emptyImageResId, String message) {
        // Does nothing until initEmptyView has built the container, and also skips the call when
        // the activity is gone or finishing or the fragment is not added.
        if (this.contentContainer != null && getActivity() != null
                && !getActivity().isFinishing() && isAdded()) {
            boolean canShow = true;
            // Ids of 0 or below keep whatever image the view already shows.
            if (emptyImageResId > 0) {
                this.emptyImageView.setImageResource(emptyImageResId);
            }

            // TextUtils.isEmpty treats null and "" alike, so either one hides the message line
            // entirely.
            if (!TextUtils.isEmpty(message)) {
                this.messageView.setVisibility(View.VISIBLE);
                this.messageView.setText(message);
            } else {
                this.messageView.setVisibility(View.GONE);
            }

            // Insertion happens only while the container is detached; a repeated call on an
            // already attached container just refreshes the text and image and makes it visible
            // again.
            if (this.contentContainer.getParent() == null) {
                canShow = true;
                ViewGroup decorView = (ViewGroup) getActivity().getWindow().getDecorView();

                ViewGroup parent = decorView;
                switch (getPlaceHolderType()) {
                    case PlaceHolderTypeInsertToDecor:
                        // 直接add到DecorView中
                        decorView.addView(this.contentContainer, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                        break;
                    case PlaceHolderTypeInsertToView:
                        // 从View中找到占位的ViewGroup
                        if (getPlaceHolderViewId() > 0) {
                            // 如果没有创建,则直接找到对应的控件
                            if (getView() != null) {
                                parent = (ViewGroup) getView().findViewById(getPlaceHolderViewId());
                            } else {
                                parent = (ViewGroup) decorView.findViewById(getPlaceHolderViewId());
                            }
                            if (parent != null) {
                                // Other ViewGroup types throw IllegalArgumentException instead of
                                // receiving the full-size container.
                                if (parent instanceof FrameLayout ||
                                        parent instanceof RelativeLayout) {
                                    parent.addView(this.contentContainer, new ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT));
                                } else {
                                    throw new IllegalArgumentException("EmptyView place holder must be FrameLayout\\RelativeLayout");
                                }
                            } else {
                                canShow = false;
                            }
                        } else {
                            canShow = false;
                        }
                        break;
                    default:
                        // 直接忽略
                        break;
                }
            }

            // 可插入，进行可见化
            if (canShow) {
                this.contentContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 隐藏错误布局
     */
    @Override
    protected void hideErrorView() {
        // Hiding always sets GONE. For every type except NoNeedInsert the container is also
        // detached, so the next showErrorView finds no parent and inserts it again.
        if (this.contentContainer != null) {
            this.contentContainer.setVisibility(View.GONE);
            if (IActivityHelper.EmptyViewPlaceHolderType.PlaceHolderTypeNoNeedInsert != getPlaceHolderType()) {
                if (this.contentContainer.getParent() != null) {
                    ((ViewGroup) this.contentContainer.getParent()).removeView(this.contentContainer);
                }
            }
        }
    }

    /**
     * The default inserts into the view with id fl_empty_view_place_holder, as returned by
     * getPlaceHolderViewId.
     */
    protected IActivityHelper.EmptyViewPlaceHolderType getPlaceHolderType() {
        return IActivityHelper.EmptyViewPlaceHolderType.PlaceHolderTypeInsertToView;
    }

    protected IActivityHelper.EmptyViewAlignment getAlignment() {
        return IActivityHelper.EmptyViewAlignment.AlignmentCenter;
    }

    protected int getPlaceHolderViewId() {
        return R.id.fl_empty_view_place_holder;
    }

    /**
     * Inflates common_empty_view with a null root, so its layout params come from the later
     * addView call. For NoNeedInsert it throws after inflating, so subclasses using that type must
     * override this method.
     */
    protected ViewGroup createEmptyView() {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(this.context)
                .inflate(R.layout.common_empty_view, null);
        if (IActivityHelper.EmptyViewPlaceHolderType.PlaceHolderTypeNoNeedInsert == getPlaceHolderType()) {
            throw new IllegalArgumentException("PlaceHolderTypeNoNeedInsert type no need to inflate view");
        }
        return viewGroup;
    }

    @Override
    protected void initViews(LayoutInflater layoutInflater, View dataView) {
        // Rebuilds the empty view each time initViews runs; both arguments are ignored here.
        initEmptyView();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // Registers this fragment as its model listener before super.onActivityCreated runs, so
        // the listener is already set during the superclass's work.
        setModelListener(this);
        super.onActivityCreated(bundle);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement IActivityHelper leaves activityHelper unchanged, which is
        // null after any earlier onDetach.
        if (activity instanceof IActivityHelper) {
            this.activityHelper = (IActivityHelper) activity;
        }
        this.context = activity;
    }

    @Override
    public void onDetach() {
        // Only the helper is cleared; context keeps pointing at the old activity after detach.
        this.activityHelper = null;
        super.onDetach();
    }
}
