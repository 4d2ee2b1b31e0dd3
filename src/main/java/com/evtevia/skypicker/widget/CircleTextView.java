/*
 * Draws a TextView's text over a circle whose diameter is the larger of the view's width and
 * height, and resizes the view to that square. ALWAYS_FILL fills the circle with the solid color
 * and leaves the text colors alone. FILL_STROKE_CONTRAST, depending on mDrawStroke, draws either a
 * solid disc with white text or a white disc ringed in the solid color with text in that color.
 * Each setter stores its value and invalidates the view so the next draw uses it.
 */
package com.evtevia.skypicker.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CircleTextView extends AppCompatTextView {

    public enum Mode {
        ALWAYS_FILL,
        FILL_STROKE_CONTRAST
    }

    private Mode mMode = Mode.ALWAYS_FILL;
    /**
     * Starts at 0, which as an ARGB color is fully transparent, until setSolidColor is called.
     */
    private int mSolidColor;
    private boolean mDrawStroke;

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Mode getMode() {
        return mMode;
    }

    public void setMode(final Mode mode) {
        mMode = mode;
        invalidate();
    }

    @Override
    public int getSolidColor() {
        return mSolidColor;
    }

    public void setSolidColor(final int color) {
        mSolidColor = color;
        invalidate();
    }

    public boolean getDrawStroke() {
        return mDrawStroke;
    }

    public void setDrawStroke(final boolean drawStroke) {
        mDrawStroke = drawStroke;
        invalidate();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // Example: a 40x30 view gives max 40 and radius 20, so the circle is centred at (20, 20)
        // and the height is set to 40.
        int max = Math.max(getWidth(), getHeight());
        float radius = max / 2f;

        // keep the view square
        if (getWidth() != max) {
            setWidth(max);
        }
        if (getHeight() != max) {
            setHeight(max);
        }

        // A null mode matches neither branch, so nothing is drawn, not even the text.
        if(mMode == Mode.ALWAYS_FILL) {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(mSolidColor);
            canvas.drawCircle(radius, radius, radius, paint);

            super.onDraw(canvas);
        } else if (mMode == Mode.FILL_STROKE_CONTRAST) {
            // draw circle
            if(mDrawStroke) {
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                canvas.drawCircle(radius, radius, radius, paint);

                paint = new Paint();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(mSolidColor);
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                // A stroke straddles its path. With radius 16 the stroke is 2 wide and is drawn at
                // radius 15, so the ring spans 14 to 16 and sits flush with the disc's edge.
                paint.setStrokeWidth(radius / 8f);
                canvas.drawCircle(radius, radius, radius - radius / 16f, paint);
            } else {
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(mSolidColor);
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                canvas.drawCircle(radius, radius, radius, paint);
            }

            // The configured text colors are saved, replaced only for this super.onDraw, and
            // restored afterwards, so the view's own text color is unchanged between frames.
            ColorStateList textColor = getTextColors();

            // draw text
            setTextColor(mDrawStroke ? mSolidColor : Color.WHITE);
            super.onDraw(canvas);

            setTextColor(textColor);
        }
    }
}
