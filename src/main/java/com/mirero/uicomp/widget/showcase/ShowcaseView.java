package com.mirero.uicomp.widget.showcase;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.TypedValue;
import android.view.View;

/**
 * A guide overlay: a dimmed layer with a clear circle at (showcaseX, showcaseY) that picks out
 * the target view beneath it.
 */
public class ShowcaseView extends View
{
    /**
     * Options.
     */
    public static class ConfigOptions
    {
        /**
         * 1: the centre is in the target parent's coordinates; anything else: window coordinates.
         */
        public int coordinateMode;
    }

    final ConfigOptions config = new ConfigOptions();

    /**
     * The circle's centre; negative until positioned, and nothing is drawn until then.
     */
    int showcaseX = -1;
    int showcaseY = -1;

    private Paint eraser;
    private float radius;

    public ShowcaseView(Context context)
    {
        super(context);
    }

    /**
     * Sets up the paint and the radius before the first positioning; later calls do nothing.
     */
    void prepare()
    {
        if (eraser == null)
        {
            // The software layer lets the CLEAR mode cut through the dimmed overlay.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
            eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                    getResources().getDisplayMetrics());
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (eraser == null || showcaseX < 0 || showcaseY < 0)
        {
            return;
        }
        canvas.drawColor(0xB0000000);
        canvas.drawCircle(showcaseX, showcaseY, radius, eraser);
    }
}
