/*
 * Draws a three-bar menu icon that morphs into a left-pointing arrow as progress moves from 0 to
 * 1. The constructor reads color, thickness, gap, sizes and spin mode from the theme's
 * drawer-arrow style. Each setter stores a value and requests a redraw only when the value
 * changes. draw() rebuilds one reused Path around the origin by blending the bar and arrow
 * geometry, then moves the canvas to the vertical middle of the bounds and rotates it by spin,
 * flip and layout direction.
 */
package android.support.v7.d.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.appcompat.R;

public class DrawerArrowDrawable extends Drawable {
    private static final float ARROW_ANGLE;
    private final int mSize;
    private float mArrowHeadLength;
    private float mArrowShaftLength;
    private float mBarLength;
    private float mGap;
    private float mProgress;
    private final Paint mPaint;
    private boolean mSpin;
    /**
     * Half the stroke width times cos(45°); a 2px stroke gives about 0.707. draw() uses it to trim
     * the shaft ends and to pull the angled strokes together at full progress.
     */
    private float mStrokeOffset;
    private final Path mPath;
    private boolean mFlipped;
    /**
     * Chooses how draw() sets reversal: 0 never, 1 always, 3 when the layout is left-to-right, and
     * any other value when it is right-to-left; the constructor sets 2.
     */
    private int mDirection;
    
    public DrawerArrowDrawable(final Context context) {
        this.mPaint = new Paint();
        this.mPath = new Path();
        this.mFlipped = false;
        this.mDirection = 2;
        this.mPaint.setStyle(Paint.Style.STROKE);
        this.mPaint.setStrokeJoin(Paint.Join.MITER);
        this.mPaint.setStrokeCap(Paint.Cap.BUTT);
        this.mPaint.setAntiAlias(true);
        // Attributes resolve through the theme's drawerArrowStyle, falling back to the base
        // AppCompat style. Gap, bar length and arrow head length are rounded to whole pixels,
        // while thickness and shaft length keep fractions.
        final TypedArray array = context.getTheme().obtainStyledAttributes(null, R.styleable.DrawerArrowToggle, R.attr.drawerArrowStyle, R.style.Base_Widget_AppCompat_DrawerArrowToggle);
        this.setColor(array.getColor(R.styleable.DrawerArrowToggle_color, 0));
        this.setBarThickness(array.getDimension(R.styleable.DrawerArrowToggle_thickness, 0.0f));
        this.setSpinBars(array.getBoolean(R.styleable.DrawerArrowToggle_spinBars, true));
        this.setGapBetweenBars((float)Math.round(array.getDimension(R.styleable.DrawerArrowToggle_gapBetweenBars, 0.0f)));
        this.mSize = array.getDimensionPixelSize(R.styleable.DrawerArrowToggle_drawableSize, 0);
        this.mBarLength = (float)Math.round(array.getDimension(R.styleable.DrawerArrowToggle_barLength, 0.0f));
        this.mArrowHeadLength = (float)Math.round(array.getDimension(R.styleable.DrawerArrowToggle_arrowHeadLength, 0.0f));
        this.mArrowShaftLength = array.getDimension(R.styleable.DrawerArrowToggle_arrowShaftLength, 0.0f);
        array.recycle();
    }
    
    /**
     * Linear blend with no clamping: interpolate(10, 20, 0.5) gives 15, and a fraction of 1.5
     * gives 25.
     */
    private static float interpolate(final float from, final float to, final float fraction) {
        return (to - from) * fraction + from;
    }
    
    public void setBarThickness(final float strokeWidth) {
        if (this.mPaint.getStrokeWidth() != strokeWidth) {
            this.mPaint.setStrokeWidth(strokeWidth);
            this.mStrokeOffset = (float)(strokeWidth / 2.0f * Math.cos(DrawerArrowDrawable.ARROW_ANGLE));
            this.invalidateSelf();
        }
    }
    
    public void setColor(final int color) {
        if (color != this.mPaint.getColor()) {
            this.mPaint.setColor(color);
            this.invalidateSelf();
        }
    }
    
    public void setSpinBars(final boolean mSpin) {
        if (this.mSpin != mSpin) {
            this.mSpin = mSpin;
            this.invalidateSelf();
        }
    }
    
    public void setGapBetweenBars(final float mGap) {
        if (mGap != this.mGap) {
            this.mGap = mGap;
            this.invalidateSelf();
        }
    }
    
    public void setFlipped(final boolean mFlipped) {
        if (this.mFlipped != mFlipped) {
            this.mFlipped = mFlipped;
            this.invalidateSelf();
        }
    }
    
    /**
     * Not clamped, so values outside 0 to 1 extrapolate the geometry beyond the bar and arrow
     * shapes.
     */
    public void setProgress(final float mProgress) {
        if (this.mProgress != mProgress) {
            this.mProgress = mProgress;
            this.invalidateSelf();
        }
    }
    
    @Override
    public void draw(final Canvas canvas) {
        final Rect bounds = this.getBounds();
        final boolean reversed;
        switch (this.mDirection) {
            case 0:
                reversed = false;
                break;
            case 1:
                reversed = true;
                break;
            case 3:
                reversed = DrawableCompat.getLayoutDirection(this) == 0;
                break;
            default:
                reversed = DrawableCompat.getLayoutDirection(this) == 1;
                break;
        }
        // Diagonal of a square whose side is mArrowHeadLength, that is side times √2; a side of 8
        // gives about 11.31.
        final float arrowHeadDiagonal = (float)Math.sqrt(this.mArrowHeadLength * this.mArrowHeadLength * 2.0f);
        final float arrowHeadLength = interpolate(this.mBarLength, arrowHeadDiagonal, this.mProgress);
        final float arrowShaftLength = interpolate(this.mBarLength, this.mArrowShaftLength, this.mProgress);
        final float arrowShaftCut = Math.round(interpolate(0.0f, this.mStrokeOffset, this.mProgress));
        final float rotation = interpolate(0.0f, DrawerArrowDrawable.ARROW_ANGLE, this.mProgress);
        // In degrees for canvas.rotate, unlike the radian rotation above. When not reversed it
        // runs from -180 at progress 0 to 0 at progress 1; when reversed, from 0 to 180.
        final float canvasRotation = interpolate(reversed ? 0.0f : -180.0f, reversed ? 180.0f : 0.0f, this.mProgress);
        final float arrowWidth = Math.round(arrowHeadLength * Math.cos(rotation));
        final float arrowHeight = Math.round(arrowHeadLength * Math.sin(rotation));
        // rewind clears the Path but keeps its storage, so each frame reuses it.
        this.mPath.rewind();
        // Offset of the outer strokes from the middle bar. At progress 0 it is one gap plus one
        // stroke; at 1 it is -mStrokeOffset, so the two angled strokes overlap where they start.
        final float y = interpolate(this.mGap + this.mPaint.getStrokeWidth(), -this.mStrokeOffset, this.mProgress);
        final float arrowEdge = -arrowShaftLength / 2.0f;
        // The middle bar is centered on x = 0 and shortened by arrowShaftCut at each end.
        this.mPath.moveTo(arrowEdge + arrowShaftCut, 0.0f);
        this.mPath.rLineTo(arrowShaftLength - arrowShaftCut * 2.0f, 0.0f);
        // The upper and lower strokes start at the left edge and run by (arrowWidth,
        // ±arrowHeight). At progress 0 the angle is zero, so they are flat bars of length
        // mBarLength.
        this.mPath.moveTo(arrowEdge, y);
        this.mPath.rLineTo(arrowWidth, arrowHeight);
        this.mPath.moveTo(arrowEdge, -y);
        this.mPath.rLineTo(arrowWidth, -arrowHeight);
        this.mPath.close();
        canvas.save();
        final float strokeWidth = this.mPaint.getStrokeWidth();
        // Vertical offset is truncated to whole pixels and kept even
        final float yOffset = (int)(bounds.height() - 3.0f * strokeWidth - this.mGap * 2.0f) / 4 * 2;
        // Example: height 24, stroke 2 and gap 3 give (24 - 6 - 6) / 4 * 2 = 6, so the origin
        // lands at y = 3 + 3 + 6 = 12, the middle. A height of 25 also gives 6 because of the
        // integer division.
        canvas.translate((float)bounds.centerX(), strokeWidth * 1.5f + this.mGap + yOffset);
        // With spin on, the canvas turns by canvasRotation, negated when exactly one of reversed
        // and mFlipped is true. Without spin, the shape is only turned 180 degrees when reversed.
        if (this.mSpin) {
            int sign;
            if (reversed ^ this.mFlipped) {
                sign = -1;
            }
            else {
                sign = 1;
            }
            canvas.rotate(sign * canvasRotation);
        }
        else {
            if (reversed) {
                canvas.rotate(180.0f);
            }
        }
        canvas.drawPath(this.mPath, this.mPaint);
        canvas.restore();
    }
    
    @Override
    public int getIntrinsicHeight() {
        return this.mSize;
    }
    
    @Override
    public int getIntrinsicWidth() {
        return this.mSize;
    }
    
    @Override
    public int getOpacity() {
        // Translucent, since the strokes cover only part of the bounds.
        return PixelFormat.TRANSLUCENT;
    }
    
    @Override
    public void setAlpha(final int alpha) {
        if (alpha != this.mPaint.getAlpha()) {
            this.mPaint.setAlpha(alpha);
            this.invalidateSelf();
        }
    }
    
    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
        this.mPaint.setColorFilter(colorFilter);
        this.invalidateSelf();
    }
    
    static {
        ARROW_ANGLE = (float)Math.toRadians(45.0);
    }
}
