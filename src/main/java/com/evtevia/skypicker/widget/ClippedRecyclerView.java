/*
 * Hides a top strip of a RecyclerView by clipping drawing above mClipTop and pushing content down
 * with matching top padding.
 */
package com.evtevia.skypicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ClippedRecyclerView extends RecyclerView {

    private int mOriginalPaddingTop;
    private int mClipTop;

    public ClippedRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(final @NonNull Canvas canvas) {
        // The clip is not saved and restored, so it stays on the canvas for everything drawn after
        // it in this pass.
        canvas.clipRect(0, mClipTop, canvas.getWidth(), canvas.getHeight());
        super.onDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(final @NonNull MotionEvent event) {
        final int clipTop = mClipTop;
        // A finger lifted inside the hidden strip is intercepted, so children under it do not
        // receive that ACTION_UP.
        return event.getY() <= clipTop && event.getAction() == MotionEvent.ACTION_UP
                || super.onInterceptTouchEvent(event);
    }

    public int getOriginalPaddingTop() {
        return mOriginalPaddingTop;
    }

    public int getClipTop() {
        return mClipTop;
    }

    public void setClipTop(final int clipTop) {
        // The padding is recorded only while no clip is applied, so the padding the clip itself
        // adds is never mistaken for the original. Example: with padding 16, setClipTop(40) gives
        // padding 56, and setClipTop(-5) clamps to 0 and restores 16.
        if (mClipTop == 0 && getPaddingTop() > 0) {
            mOriginalPaddingTop = getPaddingTop();
        }
        mClipTop = Math.max(clipTop, 0);

        final int paddingTop = mClipTop + mOriginalPaddingTop;
        if (paddingTop != getPaddingTop()) {
            setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), getPaddingBottom());
        }
    }
}
