package com.mirero.app.pointunion.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of circles on which a pattern is drawn with one finger. Each crossed circle is added
 * to the pattern, and a circle skipped over in a straight line between two chosen ones is added
 * too. The listener hears the start, every added cell and, on release, the finished pattern.
 * Chosen circles are filled and joined by a line, in red while the display mode is Wrong.
 */
public class LockPatternView extends View {

    /** A cell of the grid. There is one instance per position, so cells compare by identity. */
    public static class Cell {
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int row = 0; row < 3; row++) {
                for (int column = 0; column < 3; column++) {
                    CELLS[row][column] = new Cell(row, column);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        /** The shared instance at row, column (both 0 to 2). */
        public static Cell of(int row, int column) {
            return CELLS[row][column];
        }

        @Override
        public String toString() {
            return "(row=" + row + ",column=" + column + ")";
        }
    }

    /** How the current pattern is shown: Correct and Animate in the normal colour, Wrong in red. */
    public enum DisplayMode {
        Correct, Animate, Wrong
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    // Share of a cell's side, around its centre, in which a touch hits the cell.
    private static final float HIT_FACTOR = 0.6f;
    private static final int COLOR_NORMAL = 0xFFFFFFFF;
    private static final int COLOR_CORRECT = 0xFF3FA9F5;
    private static final int COLOR_WRONG = Color.RED;

    private final ArrayList<Cell> pattern = new ArrayList<Cell>(9);
    private final boolean[][] patternDrawLookup = new boolean[3][3];
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path linePath = new Path();

    private OnPatternListener onPatternListener;
    private DisplayMode patternDisplayMode = DisplayMode.Correct;
    private boolean patternInProgress;
    private boolean tactileFeedbackEnabled = true;
    private float inProgressX = -1;
    private float inProgressY = -1;
    private float squareWidth;
    private float squareHeight;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStyle(Paint.Style.FILL);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnPatternListener(OnPatternListener onPatternListener) {
        this.onPatternListener = onPatternListener;
    }

    public void setTactileFeedbackEnabled(boolean tactileFeedbackEnabled) {
        this.tactileFeedbackEnabled = tactileFeedbackEnabled;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.patternDisplayMode = displayMode;
        invalidate();
    }

    /** Removes the pattern from the grid and returns to the Correct mode. */
    public void clearPattern() {
        pattern.clear();
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                patternDrawLookup[row][column] = false;
            }
        }
        patternDisplayMode = DisplayMode.Correct;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The grid is square: the smaller side wins.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        squareWidth = (w - getPaddingLeft() - getPaddingRight()) / 3.0f;
        squareHeight = (h - getPaddingTop() - getPaddingBottom()) / 3.0f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            boolean hadPattern = !pattern.isEmpty();
            clearPattern();
            patternInProgress = false;
            inProgressX = event.getX();
            inProgressY = event.getY();
            if (detectAndAddHit(inProgressX, inProgressY) == null && hadPattern) {
                notifyPatternCleared();
            }
            return true;
        case MotionEvent.ACTION_MOVE:
            // The points batched since the last event count too, so a fast stroke misses no cell.
            for (int i = 0; i < event.getHistorySize(); i++) {
                detectAndAddHit(event.getHistoricalX(i), event.getHistoricalY(i));
            }
            inProgressX = event.getX();
            inProgressY = event.getY();
            detectAndAddHit(inProgressX, inProgressY);
            invalidate();
            return true;
        case MotionEvent.ACTION_UP:
            if (patternInProgress) {
                patternInProgress = false;
                invalidate();
                if (onPatternListener != null) {
                    onPatternListener.onPatternDetected(pattern);
                }
            }
            return true;
        case MotionEvent.ACTION_CANCEL:
            if (patternInProgress) {
                patternInProgress = false;
                clearPattern();
                notifyPatternCleared();
            }
            return true;
        default:
            return false;
        }
    }

    /**
     * Adds the cell under x, y if it is not chosen yet, after the cell it jumped over in a straight
     * line, if any. The first cell of a stroke starts the pattern.
     */
    private Cell detectAndAddHit(float x, float y) {
        int row = getHitIndex(y, getPaddingTop(), squareHeight);
        int column = getHitIndex(x, getPaddingLeft(), squareWidth);
        if (row < 0 || column < 0 || patternDrawLookup[row][column]) {
            return null;
        }
        Cell cell = Cell.of(row, column);
        if (!patternInProgress) {
            patternInProgress = true;
            patternDisplayMode = DisplayMode.Correct;
            if (onPatternListener != null) {
                onPatternListener.onPatternStart();
            }
        }
        if (!pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            int rowStep = row - last.row;
            int columnStep = column - last.column;
            // A jump of two rows and/or two columns (not a knight's move) passes the middle cell.
            if ((Math.abs(rowStep) == 2 || Math.abs(columnStep) == 2)
                    && Math.abs(rowStep) != 1 && Math.abs(columnStep) != 1) {
                int middleRow = last.row + rowStep / 2;
                int middleColumn = last.column + columnStep / 2;
                if (!patternDrawLookup[middleRow][middleColumn]) {
                    addCellToPattern(Cell.of(middleRow, middleColumn));
                }
            }
        }
        addCellToPattern(cell);
        if (tactileFeedbackEnabled) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
        }
        return cell;
    }

    private void addCellToPattern(Cell cell) {
        patternDrawLookup[cell.row][cell.column] = true;
        pattern.add(cell);
        if (onPatternListener != null) {
            onPatternListener.onPatternCellAdded(pattern);
        }
    }

    /** The row or column whose hit band holds the coordinate, or -1. */
    private int getHitIndex(float coordinate, int padding, float square) {
        float hitSize = square * HIT_FACTOR;
        float offset = padding + (square - hitSize) / 2f;
        for (int i = 0; i < 3; i++) {
            float start = offset + square * i;
            if (coordinate >= start && coordinate <= start + hitSize) {
                return i;
            }
        }
        return -1;
    }

    private void notifyPatternCleared() {
        if (onPatternListener != null) {
            onPatternListener.onPatternCleared();
        }
    }

    private float getCenterX(int column) {
        return getPaddingLeft() + column * squareWidth + squareWidth / 2f;
    }

    private float getCenterY(int row) {
        return getPaddingTop() + row * squareHeight + squareHeight / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(squareWidth, squareHeight) * 0.3f;
        int color = patternDisplayMode == DisplayMode.Wrong ? COLOR_WRONG : COLOR_CORRECT;

        // The line through the chosen cells, ending at the finger while drawing.
        if (!pattern.isEmpty()) {
            linePath.rewind();
            for (int i = 0; i < pattern.size(); i++) {
                Cell cell = pattern.get(i);
                float x = getCenterX(cell.column);
                float y = getCenterY(cell.row);
                if (i == 0) {
                    linePath.moveTo(x, y);
                } else {
                    linePath.lineTo(x, y);
                }
            }
            if (patternInProgress) {
                linePath.lineTo(inProgressX, inProgressY);
            }
            linePaint.setColor(color);
            linePaint.setAlpha(160);
            linePaint.setStrokeWidth(radius * 0.2f);
            canvas.drawPath(linePath, linePaint);
        }

        circlePaint.setStrokeWidth(Math.max(1f, radius * 0.06f));
        dotPaint.setColor(color);
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                float x = getCenterX(column);
                float y = getCenterY(row);
                boolean chosen = patternDrawLookup[row][column];
                circlePaint.setColor(chosen ? color : COLOR_NORMAL);
                canvas.drawCircle(x, y, radius, circlePaint);
                if (chosen) {
                    canvas.drawCircle(x, y, radius * 0.35f, dotPaint);
                }
            }
        }
    }
}
