/*
 * Draws a vertical connector centered horizontally in this view: a line between two points, a
 * filled circle at each end and an optional tinted icon bitmap. Sibling views named by resource
 * IDs in the layout attributes set those points. The IDs are read in init, resolved through the
 * parent in onAttachedToWindow, and turned into positions on every onDraw. The helpers subtract
 * this view's own top from each sibling's edges, so the positions line up only when the siblings
 * share this view's parent. Without siblings, the line spans the full height and the icon sits at
 * the vertical center.
 */
package com.evtevia.skypicker.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import com.evtevia.skypicker.R
import com.evtevia.skypicker.extension.loadStyledAttributes

class TimelineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Set in onAttachedToWindow; they stay null when the matching ID attribute is missing or the
     * parent is not a View.
     */
    private var topView1: View? = null
    private var topView2: View? = null
    private var middleView: View? = null
    private var bottomView1: View? = null
    private var bottomView2: View? = null

    /**
     * -1 marks an ID attribute that was not set, and getView skips the lookup for it.
     */
    private var topView1Id: Int = -1
    private var topView2Id: Int = -1
    private var middleViewId: Int = -1
    private var bottomView1Id: Int = -1
    private var bottomView2Id: Int = -1

    private var lineWidth: Int = 6
    private var lineColor: Int = Color.GREEN
    /**
     * When true, the line runs straight behind the icon; when false, it stops at the icon's top
     * edge and resumes at its bottom edge.
     */
    private var lineOverIcon: Boolean = false

    private var circleRadius: Int = 9
    private var circleColor: Int = Color.GREEN

    private var iconWidth: Int = 48
    private var iconHeight: Int = 48
    private var iconDrawable: Drawable? = null
    private var iconColor: Int = Color.WHITE

    private val linePaint: Paint
    private val circlePaint: Paint
    private var iconPaint: Paint
    /**
     * Null means no icon is drawn, though the line still breaks around iconY when lineOverIcon is
     * false.
     */
    private var iconBitmap: Bitmap? = null

    init {
        context.loadStyledAttributes(attrs, R.styleable.TimelineView) {
            topView1Id = getResourceId(R.styleable.TimelineView_topView1, -1)
            topView2Id = getResourceId(R.styleable.TimelineView_topView2, -1)
            middleViewId = getResourceId(R.styleable.TimelineView_middleView, -1)
            bottomView1Id = getResourceId(R.styleable.TimelineView_bottomView1, -1)
            bottomView2Id = getResourceId(R.styleable.TimelineView_bottomView2, -1)

            lineWidth = getDimensionPixelSize(R.styleable.TimelineView_lineWidth, 6)
            lineColor = getColor(R.styleable.TimelineView_lineColor, Color.GREEN)
            lineOverIcon = getBoolean(R.styleable.TimelineView_lineOverIcon, false)

            circleRadius = getDimensionPixelSize(R.styleable.TimelineView_circleRadius, 9)
            circleColor = getColor(R.styleable.TimelineView_circleColor, Color.GREEN)

            iconWidth = getDimensionPixelSize(R.styleable.TimelineView_iconWidth, 48)
            iconHeight = getDimensionPixelSize(R.styleable.TimelineView_iconHeight, 48)
            iconColor = getColor(R.styleable.TimelineView_iconColor, Color.WHITE)
            iconDrawable = getDrawable(R.styleable.TimelineView_iconDrawable)
        }
        linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = lineColor
            strokeWidth = lineWidth.toFloat()
        }
        circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = circleColor
        }
        iconPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // White leaves the icon untinted
            if (iconColor != Color.WHITE) {
                // The tint keeps only the RGB channels and forces full opacity, so 0x80FF0000
                // becomes opaque red; SRC_IN then paints that color only within the icon's own
                // alpha shape.
                val red = (iconColor shr 16) and 0xFF
                val green = (iconColor shr 8) and 0xFF
                val blue = iconColor and 0xFF
                val color = Color.argb(255, red, green, blue)
                colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        }
        iconBitmap = iconDrawable?.toBitmap(iconWidth, iconHeight)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resolved here rather than in init because the parent and its other children are
        // reachable only once the view is attached.
        topView1 = getView(topView1Id)
        topView2 = getView(topView2Id)
        middleView = getView(middleViewId)
        bottomView1 = getView(bottomView1Id)
        bottomView2 = getView(bottomView2Id)
    }

    override fun onDraw(canvas: Canvas) {
        val centerX = width.toFloat() / 2
        val top = getDrawingTop(topView1, topView2, circleRadius)
        val bottom = getDrawingBottom(bottomView1, bottomView2, circleRadius)
        val iconY = getIconTop(middleView, iconHeight)
        if (lineOverIcon) {
            canvas.drawLine(centerX, top, centerX, bottom, linePaint)
        } else {
            val iconBottomY = iconY + iconHeight
            canvas.drawLine(centerX, top, centerX, iconY, linePaint)
            canvas.drawLine(centerX, iconBottomY, centerX, bottom, linePaint)
        }
        // Each circle's center sits one radius inside the line end, which by the helpers' math is
        // the vertical middle of the top or bottom sibling block.
        canvas.drawCircle(centerX, top + circleRadius, circleRadius.toFloat(), circlePaint)
        canvas.drawCircle(centerX, bottom - circleRadius, circleRadius.toFloat(), circlePaint)
        iconBitmap?.let {
            canvas.drawBitmap(it, (width - iconWidth) / 2.toFloat(), iconY, iconPaint)
        }
    }

    private fun getView(viewId: Int): View? {
        return if (viewId != -1 && parent is View) (parent as View).findViewById(viewId) else null
    }

    /**
     * Returns the line start in this view's coordinates, one radius above topView1's middle, or,
     * when topView2 is visible, above topView1.top plus half of both heights. Example:
     * topView1.top 300, this top 200, heights 40 and 20, radius 9 gives 100 + 30 - 9 = 121. If
     * either view is null, the line starts at 0.
     */
    fun getDrawingTop(topView1: View?, topView2: View?, circleRadius: Int): Float {
        return if (topView1 != null && topView2 != null) {
            if (topView2.visibility == View.GONE) {
                ((topView1.top - top) + topView1.height / 2f) - circleRadius
            } else {
                ((topView1.top - top) + (topView1.height + topView2.height) / 2f) - circleRadius
            }
        } else {
            0f
        }
    }

    /**
     * Mirrors getDrawingTop, measured up from a bottom edge and pushed down by the radius: it uses
     * bottomView2.bottom when both heights count, or bottomView1's middle when bottomView2 is
     * GONE. If either view is null, the line ends at this view's height.
     */
    fun getDrawingBottom(bottomView1: View?, bottomView2: View?, circleRadius: Int): Float {
        return if (bottomView1 != null && bottomView2 != null) {
            if (bottomView2.visibility == View.GONE) {
                ((bottomView1.bottom - top) - bottomView1.height / 2f) + circleRadius
            } else {
                ((bottomView2.bottom - top) - (bottomView1.height + bottomView2.height) / 2f) + circleRadius
            }
        } else {
            height.toFloat()
        }
    }

    /**
     * Centers the icon in middleView's vertical span, translated into this view's coordinates:
     * middleView.top 260, this top 200, height 80 and icon 48 give 60 + 16 = 76. An icon taller
     * than middleView gets a negative offset and overhangs it equally on both sides.
     */
    fun getIconTop(middleView: View?, iconHeight: Int): Float {
        return if (middleView == null) {
            (height - iconHeight) / 2f
        } else {
            val maxIconTop = middleView.height - iconHeight
            val baseIconTop = maxIconTop / 2f
            ((middleView.top - top) + baseIconTop)
        }
    }
}
