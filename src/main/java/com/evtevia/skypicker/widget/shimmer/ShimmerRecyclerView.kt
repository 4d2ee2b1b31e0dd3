/*
 * A RecyclerView that paints a ShimmerDrawable over its children after they are drawn, but only
 * while isShimmerVisible is set. The drawable is sized to the whole view on each layout, asked to
 * start when the view is attached, and stopped on detach. In init, the drawable is configured from
 * the ShimmerFrameLayout XML attributes, or from a default alpha highlight when no attributes are
 * given. The same setShimmer call also chooses a hardware layer or no layer.
 */
package com.evtevia.skypicker.widget.shimmer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtevia.skypicker.R

class ShimmerRecyclerView(context: Context, attributeSet: AttributeSet?): RecyclerView(context, attributeSet) {

    /**
     * This flag controls only whether dispatchDraw paints the drawable. Animation is started and
     * stopped separately, including on attach and detach.
     */
    private var isShimmerVisible = false
    private val mContentPaint = Paint()
    private val mShimmerDrawable = ShimmerDrawable()

    init {
        init(context, attributeSet)
    }

    fun setShimmerVisible(value: Boolean) {
        // Setting the current value again does nothing, so repeated calls do not restart or stop
        // the shimmer.
        if (isShimmerVisible != value) {
            isShimmerVisible = value
            if (isShimmerVisible) {
                startShimmer()
            } else {
                stopShimmer()
            }
        }
    }

    // When disabled, touches are consumed without being handled.
    fun setTouchEnabled(enabled: Boolean) {
        // Each call replaces the previous touch listener. When enabled, the event is handed to
        // RecyclerView's own onTouchEvent through the super reference.
        setOnTouchListener(object: View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                return !enabled || super@ShimmerRecyclerView.onTouchEvent(event)
            }
        })
    }

    fun setShimmer(shimmer: Shimmer): ShimmerRecyclerView {
        mShimmerDrawable.setShimmer(shimmer)
        // When clipToChildren is set, the view is drawn into a hardware layer using mContentPaint;
        // otherwise the layer type is cleared.
        if (shimmer.clipToChildren) {
            setLayerType(LAYER_TYPE_HARDWARE, mContentPaint)
        } else {
            setLayerType(LAYER_TYPE_NONE, null)
        }
        // This returns the view itself so calls can be chained.
        return this
    }

    fun startShimmer() {
        mShimmerDrawable.startShimmer()
    }

    fun stopShimmer() {
        mShimmerDrawable.stopShimmer()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val width = getWidth()
        val height = getHeight()

        // The bounds are set after the parent's layout so the drawable always covers the view's
        // current full width and height.
        mShimmerDrawable.setBounds(0, 0, width, height)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mShimmerDrawable.maybeStartShimmer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopShimmer()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The drawable is painted after the children so it appears on top of them.
        super.dispatchDraw(canvas)

        if (isShimmerVisible) {
            mShimmerDrawable.draw(canvas)
        }
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // Accepting the drawable here lets the invalidations it triggers through its callback
        // cause this view to redraw.
        return super.verifyDrawable(who) || who === mShimmerDrawable
    }

    private fun init(context: Context, attributeSet: AttributeSet?) {
        // View groups may skip their own drawing by default, so that is turned off here.
        setWillNotDraw(false)
        mShimmerDrawable.setCallback(this)

        if (attributeSet == null) {
            // When the view is built without XML attributes, it falls back to a default
            // alpha-highlight shimmer.
            setShimmer(Shimmer.AlphaHighlightBuilder().build())
            return
        }

        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ShimmerFrameLayout, 0, 0)
        try {
            val shimmer = (
                if (typedArray.getBoolean(R.styleable.ShimmerFrameLayout_shimmer_colored, false)) {
                    Shimmer.ColorHighlightBuilder()
                } else {
                    Shimmer.AlphaHighlightBuilder()
                }
                ).consumeAttributes(typedArray).build()
            setShimmer(shimmer)
        } finally {
            // The typed array is recycled in finally, so it is released even if reading the
            // attributes or building the shimmer throws.
            typedArray.recycle()
        }
    }
}
