/*
 * Runnable that places a ShowcaseView's highlight at the centre of a target view: it calls prepare
 * first, sets showcaseX and showcaseY from the target's position and size, then invalidates so the
 * new point is drawn.
 */
package com.mirero.uicomp.widget.showcase;

import android.view.View;

/**
 * 定位器。
 */
class ShowcasePositioner implements Runnable
{
    final ShowcaseView showcaseView;
    private final View target;

    ShowcasePositioner(ShowcaseView showcaseView, View target)
	{
        this.showcaseView = showcaseView;
        this.target = target;
    }

    @Override
    public void run()
    {
        showcaseView.prepare();

        // 模式1使用相对父视图的坐标，否则使用窗口坐标
        if (showcaseView.config.coordinateMode == 1)
		{
            showcaseView.showcaseX = target.getLeft() + target.getWidth() / 2;
            showcaseView.showcaseY = target.getTop() + target.getHeight() / 2;
        }
		else
		{
            int[] pos = new int[2];
            target.getLocationInWindow(pos);
            showcaseView.showcaseX = pos[0] + target.getWidth() / 2;
            showcaseView.showcaseY = pos[1] + target.getHeight() / 2;
        }

        showcaseView.invalidate();
    }
}
