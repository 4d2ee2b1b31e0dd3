/*
 * Image view that zooms its drawable and shifts it against the view's position on screen, so the
 * picture seems to move as the view scrolls. Setting the strengths and offsets, from XML in init
 * or from code, invalidates the view. Scroll and global-layout listeners, registered only while
 * attached, also invalidate it. onDraw then combines the on-screen location with the cached
 * display size, refreshed on attach and on configuration change, into a matrix. When both
 * strengths are zero, or the manufacturer name contains "huawei", it draws like a plain image
 * view.
 */
package com.evtevia.skypicker.widget

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Point
import android.os.Build
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.view.WindowManager

import androidx.annotation.IntRange
import androidx.annotation.Px
import androidx.appcompat.widget.AppCompatImageView

import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.orbit.extensions.obtainStyledAttributes
import com.evtevia.skypicker.R

import kotlin.LazyThreadSafetyMode
import kotlin.math.max

import org.koin.android.ext.android.getKoin

/**
 * Scale for both strengths, and also the divisor that turns the stronger one into extra zoom.
 */
private const val MAX_PARALLAX_RANGE = 100f

/**
 * Image view with parallax effect.
 */
open class ParallaxImageView @JvmOverloads constructor(
        context: Context,
        attributes: AttributeSet? = null,
        defaultStyleAttribute: Int = 0)
    : AppCompatImageView(context, attributes, defaultStyleAttribute) {

    /**
     * The activity lookup runs during construction, and !! throws if the context has no activity;
     * the lazy value is read right away by screenSize below, so Koin must supply a WindowManager
     * at construction.
     */
    private val windowManager: WindowManager by getActivity()!!.let { activity ->
        lazy(LazyThreadSafetyMode.NONE) {
            activity.getKoin().get<WindowManager>()
        }
    }

    private var screenSize = getDefaultDisplaySize()

    /// Layout
    private var screenLocation = intArrayOf(0, 0)
    /**
     * Scrolling or relayout anywhere in the window can move this view on screen, so both listeners
     * only request a redraw, and skip it when no parallax is drawn.
     */
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        if (isCustomDrawNeeded()) invalidate()
    }
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (isCustomDrawNeeded()) invalidate()
    }

    /// Parallax
    private val drawMatrix = Matrix()
    /**
     * Evaluated once per instance; where it is false, isCustomDrawNeeded is always false and the
     * image is never scaled or shifted.
     */
    private val isParallaxSupported: Boolean = Build.MANUFACTURER.orEmpty().contains("huawei", true).not()

    /**
     * Parallax strength translating image relative to it's position on screen.
     * Percentage is relative to image's width: 100 percents means image will be translated horizontally
     * by it's entire width. 50 percents means quarter of image's width to the left and to the right.
     */
    @get:IntRange(from = 0, to = MAX_PARALLAX_RANGE.toLong())
    var parallaxHorizontal: Int = 0
        set(@IntRange(from = 0, to = MAX_PARALLAX_RANGE.toLong()) value) {
            field = value
            invalidate()
        }

    /**
     * Parallax strength translating image relative to it's position on screen.
     * Percentage is relative to image's height: 100 percents means image will be translated vertically
     * by it's entire height. 50 percents means quarter of image's height up and down.
     */
    @get:IntRange(from = 0, to = MAX_PARALLAX_RANGE.toLong())
    var parallaxVertical: Int = 0
        set(@IntRange(from = 0, to = MAX_PARALLAX_RANGE.toLong()) value) {
            field = value
            invalidate()
        }

    /**
     * Expected left position of viewport within screen coordinates.
     */
    @get:Px
    var parallaxLeftOffset: Int = 0
        set(@Px value) {
            field = value
            invalidate()
        }

    /**
     * Expected right position of viewport within screen coordinates.
     */
    @get:Px
    var parallaxRightOffset: Int = 0
        set(@Px value) {
            field = value
            invalidate()
        }

    /**
     * Expected top position of viewport within screen coordinates.
     */
    @get:Px
    var parallaxTopOffset: Int = 0
        set(@Px value) {
            field = value
            invalidate()
        }

    /**
     * Expected bottom position of viewport within screen coordinates.
     */
    @get:Px
    var parallaxBottomOffset: Int = 0
        set(@Px value) {
            field = value
            invalidate()
        }

    init {
        attributes?.let { loadAttributes(it) }
    }

    /**
     * Fetches default display size.
     */
    private fun getDefaultDisplaySize(): Point {
        val displaySize = android.graphics.Point()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getSize(displaySize)
        return displaySize
    }

    private fun isCustomDrawNeeded() = (parallaxHorizontal > 0 || parallaxVertical > 0) &&
            isParallaxSupported

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnScrollChangedListener(scrollListener)
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // Refreshed here and in onConfigurationChanged so the ranges used in onDraw match the
        // current display.
        screenSize = getDefaultDisplaySize()
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Paired with the registrations in onAttachedToWindow.
        viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onConfigurationChanged(newConfiguration: Configuration) {
        super.onConfigurationChanged(newConfiguration)
        screenSize = getDefaultDisplaySize()
        invalidate()
    }

    @Suppress("ComplexMethod")
    override fun onDraw(canvas: Canvas) {
        if (isCustomDrawNeeded().not()) {
            super.onDraw(canvas)
            return
        }

        // Zoom follows the stronger axis: strengths 40 and 20 give 40 / 100 + 1 = 1.4, and the
        // largest shift, half of 40% of the width, equals the 0.2-width margin the zoom adds on
        // each side.
        val scaleFactor = max(parallaxHorizontal, parallaxVertical) / MAX_PARALLAX_RANGE + 1

        getLocationOnScreen(screenLocation)
        // contractFactor maps the screen position from start..start+end to -0.5..0.5, giving 0
        // when end is 0. With width 400 and strength 40, the start of the range gives x = -0.5 *
        // 0.4 * 400 = -80, so the image is drawn 80 px right; the end draws it 80 px left.
        val x = contractFactor(
                value = screenLocation[0],
                start = parallaxLeftOffset,
                end = screenSize.x - parallaxLeftOffset - parallaxRightOffset - width) *
                (parallaxHorizontal / 100f) * width
        val y = contractFactor(
                value = screenLocation[1],
                start = parallaxTopOffset,
                end = screenSize.y - parallaxTopOffset - parallaxBottomOffset - height) *
                (parallaxVertical / 100f) * height

        drawMatrix.apply {
            reset()
            postScale(scaleFactor, scaleFactor, width / 2f, height / 2f)
            // Scaling about the center comes first and the translation is applied after it, so the
            // shift is in view pixels and is not enlarged by the zoom.
            postTranslate(-x, -y)
        }

        // save and restore keep the matrix from affecting anything drawn on this canvas
        // afterwards.
        canvas.save()
        canvas.concat(drawMatrix)
        super.onDraw(canvas)
        canvas.restore()
    }

    /**
     * Contracts [value] from [start, end]

     * @return contracted [value] from range [-0.5, 0.5]
     */
    private fun contractFactor(value: Int, start: Int, end: Int) =
            if (end == 0) 0f else (value - start).toFloat() / end - 0.5f

    private fun loadAttributes(attributes: AttributeSet) {
        attributes.obtainStyledAttributes(
                context,
                R.styleable.ParallaxImageView) {
            // Each attribute defaults to the current value, so an absent attribute leaves the
            // field as it was; every assignment still goes through the setter and invalidates.
            parallaxHorizontal = it.getInteger(R.styleable.ParallaxImageView_parallaxHorizontal, parallaxHorizontal)
            parallaxVertical = it.getInteger(R.styleable.ParallaxImageView_parallaxVertical, parallaxVertical)
            parallaxLeftOffset =
                    it.getDimensionPixelOffset(R.styleable.ParallaxImageView_parallaxLeftOffset, parallaxLeftOffset)
            parallaxRightOffset =
                    it.getDimensionPixelOffset(R.styleable.ParallaxImageView_parallaxRightOffset, parallaxRightOffset)
            parallaxTopOffset =
                    it.getDimensionPixelOffset(R.styleable.ParallaxImageView_parallaxTopOffset, parallaxTopOffset)
            parallaxBottomOffset =
                    it.getDimensionPixelOffset(R.styleable.ParallaxImageView_parallaxBottomOffset, parallaxBottomOffset)
        }
    }

}
