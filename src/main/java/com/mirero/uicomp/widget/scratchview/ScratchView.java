/*
 * A scratch-card view: text is drawn centred in the padded content area, a cover bitmap scaled
 * from the configured drawable is drawn over it, and touch strokes are erased from that cover with
 * a DST_OUT brush so the text shows through. onLayout sizes and rebuilds the cover, onTouchEvent
 * extends a Path and requests a redraw, and onDraw paints text, cover and stroke. Each onDraw then
 * compares the cover pixels behind the text with a snapshot; once the changed share reaches the
 * threshold, the listener receives the value from setScratchedResult.
 */
package com.mirero.uicomp.widget.scratchview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mirero.sdk.graphics.BitmapScaler;
import com.mirero.uicomp.UicompResources;

/**
 * 刮刮卡控件。
 */
public class ScratchView extends View
{
	private String text;					// 被刮谋文字
	private Drawable drawable;				// 被刮区域的底图
	private Bitmap bitmap;					// 原始被刮基图
	private int offsetX, offsetY;			// 作为坐标原点偏移量
	private int areaWidth, areaHeight;		// 内容域宽度、高度
	private int paintColor;					// 画笔颜色
	private int brushWidth;					// 画笔宽度
	private int textPaintSize;				// 文字画笔尺寸
	private Path path;						// 路径对象
	private Paint paint;					// 画笔对象
	private Canvas scratchCanvas;			// 被刮区域画布
	private float threshold;				// 阀值
	private Rect textBounds;				// 文字边界
	/**
	 * Starts true so the first onDraw takes the pixel snapshot.
	 */
	private boolean dirty = true;			// 脏检测标志
	/**
	 * Indexed [x][y], relative to sampleX and sampleY.
	 */
	private int[][] pixelSnapshot;			// 像素采样快照
	private int sampleX, sampleY;			// 采样位置
	private int sampleWidth;				// 采样宽度
	private int sampleHeight;				// 采样高度
	private int changedPixels;				// 被刮除区域（变化的像素点）
	/**
	 * Nothing resets this once it is true, so the listener is called at most once per view and
	 * sampling then stops.
	 */
	private boolean triggered = false;		// 触发标志
	private boolean scratched;				// 传给回调的结果
	private float ratio;					// 缓存比例
	
	public ScratchView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public ScratchView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		
		// Attribute indices 0 to 5 give text, drawable, brush colour, brush width, text size and
		// threshold; the defaults are black, 20, 60 and 0.5.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, UicompResources.Styleables.ScratchView, defStyle, 0);
		text = typedArray.getString(0);
		drawable = typedArray.getDrawable(1);
		paintColor = typedArray.getColor(2, Color.BLACK);
		brushWidth = typedArray.getInteger(3, 20);
		textPaintSize = typedArray.getInteger(4, 60);
		threshold = typedArray.getFloat(5, 0.5f);
		typedArray.recycle();
		
		init();
	}
	
	private void init()
	{
		path = new Path();
		paint = new Paint();
		textBounds = new Rect();
		initPaint();
	}
	
	/**
	 * 刮刮卡控件的触摸动作（刮动）是否生效
	 */
	private boolean scratchEnabled = true;
	
	/**
	 * 刮刮卡的回调函数，其在刮开面积达到阀值后才会被调用
	 */
	public interface ScratchClickListener
	{
		/**
		 * 刮开面积达到阀值后调用。
		 * 
		 * @param order 外部设置的结果
		 */
		public void onScratched(boolean order);
	}

	ScratchClickListener scratchClickListener = null;
	
	/**
	 * 设置刮刮卡的回调函数，在刮开面积达到阀值后被调用。
	 * 
	 * @param scratchClickListener 回调函数
	 */
	public void setScratchClickListener(ScratchClickListener scratchClickListener)
	{
		this.scratchClickListener = scratchClickListener;
		
	}

	/**
	 * 设置刮刮卡控件的触摸动作（刮动）是否生效。
	 * 
	 * @param isScratch 是否生效（即：能否刮动）
	 */
	public void setIsScratch(boolean isScratch)
	{
		this.scratchEnabled = isScratch;
	}
	
	/**
	 * @return the 获取画笔宽度。
	 */
	public int getBrushWidth()
	{
		return brushWidth;
	}

	/**
	 * @param brushWidth 设置画笔宽度。
	 */
	public void setBrushWidth(int brushWidth)
	{
		this.brushWidth = brushWidth;
	}

	/**
	 * @return 获取画笔颜色。
	 */
	public int getPaintColor()
	{
		return paintColor;
	}

	/**
	 * @param paintColor 设置画笔颜色。
	 */
	public void setPaintColor(int paintColor)
	{
		this.paintColor = paintColor;
	}

	/**
	 * @return 获取文字画笔尺寸。
	 */
	public int getTextPaintSize()
	{
		return textPaintSize;
	}

	/**
	 * @param textPaintSize 设置文字画笔尺寸。
	 */
	public void setTextPaintSize(int textPaintSize)
	{
		this.textPaintSize = textPaintSize;
	}

	/**
	 * 设置能够被刮刮卡刮掉的文字内容。
	 * 
	 * @param text 文字内容
	 */
	public void setScratchViewText(String text)
	{
		// Null, empty or unchanged text is ignored; new text marks the snapshot dirty so the next
		// draw resamples under the new text bounds.
		if(TextUtils.isEmpty(text) == false && text.equals(this.text) == false)
		{
			this.text = text;
			dirty = true;
			this.postInvalidate();
		}
	}
	
	/**
	 * 外部设置返回是否中奖的结果。
	 */
	public void setScratchedResult(boolean result)
	{
		this.scratched = result;
		
	}
	
	/**
	 * Any value set here is overwritten by the next check in onDraw while the callback has not
	 * fired.
	 */
	public void setRatio(float r)
	{
		this.ratio = r;
	}
	
	public float getRatio()
	{
		return ratio;
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		final int width = getWidth();
		final int height = getHeight();
		
		// Only a changed layout rebuilds the cover, which also discards everything scratched so
		// far.
		if(changed == true)
		{
			super.onLayout(changed, left, top, right, bottom);
			
			offsetX = getPaddingLeft();
			offsetY = getPaddingTop();
			// For example, a width of 300 with padding 10 on each side gives 280.
			areaWidth = width - getPaddingLeft() - getPaddingRight();
			areaHeight = height - getPaddingTop() - getPaddingBottom();
			if(bitmap != null && bitmap.isRecycled() == false)
			{
				bitmap.recycle();
				bitmap = null;
			}
			createScratchBitmap();
			dirty = true;
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if(scratchEnabled == true)
		{
			//获得触摸的事件
			final int action = event.getAction();

			//得到坐标
			float x = event.getX() - offsetX;
			float y = event.getY() - offsetY;

			switch(action)
			{
				//如果触摸的是DOWN事件
				case MotionEvent.ACTION_DOWN:
					path.reset();
					path.moveTo(x, y);
					break;
	
				// Pixels already erased stay erased in the cover bitmap; resetting only starts the
				// next stroke from an empty path.
				case MotionEvent.ACTION_UP:
					path.lineTo(x, y);
					path.reset();
					break;
					
				//如果触摸的是MOVE事件
				case MotionEvent.ACTION_MOVE:
					path.lineTo(x, y);
					break;
	
				case MotionEvent.ACTION_CANCEL:
					path.lineTo(x, y);
					path.reset();
					break;
			}
			
			postInvalidate();
		}
		// The event is consumed even while scratching is disabled.
		return true;
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		
		// The shared paint is switched to text settings to measure and draw the text, then restored
		// to the erasing brush before the path is drawn.
		resetTextPaint();
		if(text != null)
		{
			// The bounds are kept in textBounds, which computeSampleArea later uses as the sampled
			// region.
			paint.getTextBounds(text, 0, text.length(), textBounds);
			// Centred in the content area, on the sample area, under the scratch bitmap drawn next.
			canvas.drawText(text, offsetX + (areaWidth - textBounds.width()) / 2 - textBounds.left,
					offsetY + (areaHeight - textBounds.height()) / 2 - textBounds.top, paint);
		}
		initPaint();
		
		canvas.drawBitmap(bitmap, offsetX, offsetY, null);
		// The whole current stroke is drawn onto the cover again on every frame; erasing already
		// cleared pixels leaves them clear.
		scratchCanvas.drawPath(path, paint);
		
		// 计算采样区域
		computeSampleArea();
		// The comparison sees the cover after this frame's stroke has been applied.
		if(!triggered)
		{
			// 触发之后不再采样，避免占用资源
			triggered = checkScratchedRatio();
			// 执行刮开的回调
			if(scratchClickListener != null)
				if(triggered)
				{
					scratchClickListener.onScratched(scratched);
				}
		}
		
	}
	
	/**
	 * 清空画笔。
	 */
	private void initPaint()
	{
		paint.reset();
		paint.setColor(paintColor);		// 画笔颜色
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(brushWidth);
		paint.setAntiAlias(true);
		paint.setDither(true);
		// DST_OUT removes the destination's alpha wherever the brush paints, turning the cover
		// transparent there.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
	}
	
	/**
	 * 创建刮图区域的画布。
	 */
	private void createScratchBitmap()
	{
		// ARGB_4444 keeps an alpha channel, so erased pixels can become transparent; the content
		// area must be non-empty.
		bitmap = Bitmap.createBitmap(areaWidth, areaHeight, Bitmap.Config.ARGB_4444);
		scratchCanvas = new Canvas(bitmap);
		scratchCanvas.drawColor(0x00000000);
		// The configured drawable must be a BitmapDrawable for this cast.
		Bitmap merge = BitmapScaler.scale(((BitmapDrawable) drawable).getBitmap(), areaWidth, areaHeight);
		scratchCanvas.drawBitmap(merge, 0, 0, null);
	}
	
	/**
	 * 重置文字画笔。
	 */
	private void resetTextPaint()
	{
		paint.reset();
		paint.setTextSize(textPaintSize);		// 画笔字体大小
		paint.setColor(Color.BLACK);			// 画笔颜色
	}
	
	/**
	 * 检查刮开的比例是否达到阀值
	 */
	private boolean checkScratchedRatio()
	{
		boolean triggered = false;
		
		for (int i = 0; i < sampleWidth; i++)
		{
			for (int j = 0; j < sampleHeight; j++)
			{
				final int x = sampleX + i;
				final int y = sampleY + j;
				final int pixel = bitmap.getPixel(x, y);
				// Any difference in the ARGB value counts as a changed pixel.
				if(pixel != pixelSnapshot[i][j])
				{
					changedPixels ++;
				}
			}
		}

		// For example, a 200x50 sample holds 10000 pixels; 5000 changed gives 0.5, which meets the
		// default threshold. With no text the sample is 0x0, so 0/0 gives NaN and the comparison
		// below is false. The counter is reset so each check counts from zero.
		this.ratio = changedPixels / (float) (sampleWidth * sampleHeight);
		changedPixels = 0;
		
		if(ratio >= threshold)
		{
			triggered = true;
		}
		
		return triggered;
	}
	
	private void computeSampleArea()
	{
		if(dirty == true)
		{
			final int vw = areaWidth;
			final int vh = areaHeight;
			sampleWidth = textBounds.width();
			sampleHeight = textBounds.height();
			// 采样偏移
			sampleX = (vw - sampleWidth) / 2;
			sampleY = (vh - sampleHeight) / 2;
			// Text wider than the area gives a negative offset, so the full width is sampled
			// instead; the height case below works the same way.
			if(sampleX < 0)
			{
				sampleX = 0;
				sampleWidth = areaWidth;
			}
			if(sampleY < 0)
			{
				sampleY = 0;
				sampleHeight = areaHeight;
			}
			// 缓存图像像素
			pixelSnapshot = new int[sampleWidth][sampleHeight];
			for (int i = 0; i < sampleWidth; i++)
			{
				for (int j = 0; j < sampleHeight; j++)
				{
					pixelSnapshot[i][j] = bitmap.getPixel(sampleX + i, sampleY + j);
				}
			}
			// The flag stays clear until setScratchViewText changes the text or onLayout rebuilds
			// the bitmap.
			dirty = false;
		}
	}
}
