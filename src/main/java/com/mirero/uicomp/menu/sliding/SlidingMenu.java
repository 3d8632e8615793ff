package com.mirero.uicomp.menu.sliding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A menu view behind the content view. Dragging the content to the right from the left edge
 * slides it aside and uncovers the menu; dragging it back, or tapping the part still shown,
 * covers the menu again. While open, a strip of the content stays on screen.
 */
public class SlidingMenu extends FrameLayout {

    private final FrameLayout behind;
    private final FrameLayout above;
    /**
     * Width of the content strip left on screen while the menu is open, and of the left edge
     * from which a drag can open it.
     */
    private final int edgeWidth;
    private final int touchSlop;

    private boolean menuShowing;
    private boolean dragging;
    private float downX;
    private float downTranslation;
    private ValueAnimator animator;

    public SlidingMenu(Context context) {
        super(context);
        edgeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        behind = new FrameLayout(context);
        behind.setVisibility(View.INVISIBLE);
        above = new FrameLayout(context);
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Sets the view above the menu, keeping the layout params it has.
     */
    public void setContent(View view) {
        above.removeAllViews();
        above.addView(view);
    }

    public void setMenu(View view, ViewGroup.LayoutParams params) {
        behind.removeAllViews();
        behind.addView(view, params);
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void showMenu() {
        menuShowing = true;
        behind.setVisibility(View.VISIBLE);
        slideTo(getMenuWidth());
    }

    public void showContent() {
        menuShowing = false;
        slideTo(0);
    }

    private int getMenuWidth() {
        return Math.max(getWidth() - edgeWidth, 0);
    }

    private void slideTo(float x) {
        if (animator != null) {
            animator.cancel();
        }
        // Before the first layout there is no width to slide over: onLayout puts the content.
        if (!isLaidOut()) {
            return;
        }
        animator = ValueAnimator.ofFloat(above.getTranslationX(), x);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                above.setTranslationX((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The menu is hidden again once the content covers it.
                if (!menuShowing) {
                    behind.setVisibility(View.INVISIBLE);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A menu opened before the first layout, or across a size change, is put in place here.
        if (!dragging && (animator == null || !animator.isRunning())) {
            above.setTranslationX(menuShowing ? getMenuWidth() : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downTranslation = above.getTranslationX();
                dragging = false;
                // While open, a touch on the content strip belongs to this view.
                return menuShowing && downX >= downTranslation;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop
                        && (menuShowing || (dx > 0 && downX < edgeWidth))) {
                    startDrag(event.getX());
                }
                return dragging;
            default:
                dragging = false;
                return false;
        }
    }

    /**
     * Stops a running slide and starts the drag from where the content is now.
     */
    private void startDrag(float x) {
        if (animator != null) {
            animator.cancel();
        }
        dragging = true;
        behind.setVisibility(View.VISIBLE);
        downX = x;
        downTranslation = above.getTranslationX();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Taken when no child takes it and it may start a drag, so the moves come here.
                return menuShowing || downX < edgeWidth;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    startDrag(event.getX());
                }
                if (dragging) {
                    float x = downTranslation + event.getX() - downX;
                    above.setTranslationX(Math.max(0, Math.min(x, getMenuWidth())));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Past halfway the menu opens, otherwise it closes.
                    if (above.getTranslationX() > getMenuWidth() / 2) {
                        showMenu();
                    } else {
                        showContent();
                    }
                } else if (menuShowing) {
                    // A tap on the content strip closes the menu.
                    showContent();
                }
                return true;
            default:
                return false;
        }
    }
}
