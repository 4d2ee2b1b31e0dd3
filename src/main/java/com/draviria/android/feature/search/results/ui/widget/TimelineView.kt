/*
 * Draws a vertical timeline down the horizontal centre of this view: a line, a filled circle at
 * each end and an optional tinted icon between them. Styled attributes name sibling view ids.
 * These are resolved through the parent when the view is attached, and their positions decide
 * where the circles and the icon sit on each draw. Before the siblings are resolved, the drawing
 * falls back to the top edge, the view's own height and a centred icon.
 */
package com.draviria.android.feature.search.results.ui.widget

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
import com.draviria.android.feature.search.results.ui.R
import com.evtevia.skypicker.extension.loadStyledAttributes

class TimelineView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attributeSet, defStyle) {

    /**
     * Filled in by onAttachedToWindow and left null when no id was given or the parent holds no
     * such view, which sends the drawing helpers to their fallbacks.
     */
    private var topView1: View? = null
    private var topView2: View? = null
    private var middleView: View? = null
    private var bottomView1: View? = null
    private var bottomView2: View? = null

    private var topView1Id: Int = View.NO_ID
    private var topView2Id: Int = View.NO_ID
    private var middleViewId: Int = View.NO_ID
    private var bottomView1Id: Int = View.NO_ID
    private var bottomView2Id: Int = View.NO_ID
    /**
     * Pixel defaults, replaced by the styled attributes in init.
     */
    private var lineWidth = 6
    private var lineColor: Int = Color.GREEN
    /**
     * When true, one line runs straight through the icon; otherwise the line is split and skips
     * the iconHeight span that the icon covers.
     */
    private var lineOverIcon: Boolean = false
    private var circleRadius = 9
    private var circleColor: Int = Color.GREEN
    private var iconWidth = 48
    private var iconHeight = 48
    private var iconColor = Color.WHITE
    private var iconDrawable: Drawable? = null

    private val linePaint: Paint
    private val circlePaint: Paint
    private var iconPaint: Paint
    /**
     * Rendered once at iconWidth by iconHeight; null when no iconDrawable attribute is set, and
     * then no icon is drawn.
     */
    private var iconBitmap: Bitmap?

    init {

        context.loadStyledAttributes(attributeSet, R.styleable.TimelineView) {
            topView1Id = it.getResourceId(R.styleable.TimelineView_topView1, View.NO_ID)
            topView2Id = it.getResourceId(R.styleable.TimelineView_topView2, View.NO_ID)
            middleViewId = it.getResourceId(R.styleable.TimelineView_middleView, View.NO_ID)
            bottomView1Id = it.getResourceId(R.styleable.TimelineView_bottomView1, View.NO_ID)
            bottomView2Id = it.getResourceId(R.styleable.TimelineView_bottomView2, View.NO_ID)
            lineWidth = it.getDimensionPixelSize(R.styleable.TimelineView_lineWidth, 6)
            lineColor = it.getColor(R.styleable.TimelineView_lineColor, Color.GREEN)
            lineOverIcon = it.getBoolean(R.styleable.TimelineView_lineOverIcon, false)
            circleRadius = it.getDimensionPixelSize(R.styleable.TimelineView_circleRadius, 9)
            circleColor = it.getColor(R.styleable.TimelineView_circleColor, Color.GREEN)
            iconWidth = it.getDimensionPixelSize(R.styleable.TimelineView_iconWidth, 48)
            iconHeight = it.getDimensionPixelSize(R.styleable.TimelineView_iconHeight, 48)
            iconColor = it.getColor(R.styleable.TimelineView_iconTint, Color.WHITE)
            iconDrawable = it.getDrawable(R.styleable.TimelineView_iconDrawable)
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
            // White means no tint, so the icon keeps its own colours.
            if (iconColor != Color.WHITE) {
                // Alpha is forced to 255, so a tint of 0x80FF0000 is applied as opaque red; SRC_IN
                // keeps the bitmap's own alpha and replaces its colour.
                val a = 255
                val r = (iconColor shr 16) and 0xFF
                val g = (iconColor shr 8) and 0xFF
                val b = iconColor and 0xFF
                colorFilter = PorterDuffColorFilter(
                    Color.argb(a, r, g, b),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }

        iconBitmap = iconDrawable?.toBitmap(iconWidth, iconHeight)

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The parent is only known once the view is attached, so the lookups happen here and not
        // in init.
        topView1 = getView(topView1Id)
        topView2 = getView(topView2Id)
        middleView = getView(middleViewId)
        bottomView1 = getView(bottomView1Id)
        bottomView2 = getView(bottomView2Id)
    }

    override fun onDraw(canvas: Canvas) {
        val xCenter = width.toFloat() / 2

        val dTop = getDrawingTop(topView1, topView2, circleRadius)
        val dBottom = getDrawingBottom(bottomView1, bottomView2, circleRadius)
        val iTop = getIconTop(middleView, iconHeight)
        val iBottom = iTop + iconHeight

        // The line ends are the outer edges of the circles, so the circles cover the line's ends.
        if (lineOverIcon) {
            canvas.drawLine(xCenter, dTop, xCenter, dBottom, linePaint)
        } else {
            canvas.drawLine(xCenter, dTop, xCenter, iTop, linePaint)
            canvas.drawLine(xCenter, iBottom, xCenter, dBottom, linePaint)
        }
        // dTop + radius undoes the radius subtracted in getDrawingTop, which centres the circle on
        // the midpoint of the top views.
        canvas.drawCircle(xCenter, dTop + circleRadius, circleRadius.toFloat(), circlePaint)
        canvas.drawCircle(
            xCenter,
            dBottom - circleRadius,
            circleRadius.toFloat(),
            circlePaint
        )
        if (iconBitmap != null) {
            // Centred horizontally; the top comes from getIconTop.
            canvas.drawBitmap(
                iconBitmap!!,
                (width - iconWidth) / 2.0f,
                iTop,
                iconPaint
            )
        }
    }

    /**
     * Searches only the direct parent's subtree, and returns null when the id is NO_ID or the
     * parent is not a View.
     */
    private fun getView(viewId: Int): View? {
        val parent = parent
        if (viewId != View.NO_ID && parent is View) {
            return parent.findViewById(viewId)
        }
        return null
    }

    /**
     * Both views are needed, otherwise the line starts at 0. Positions are taken relative to this
     * view's top, so all the views are assumed to share a parent. Example: topView1.top 100, this
     * top 80, heights 40 and 20, radius 9 gives 20 + 30 - 9 = 41, and the circle centre lands at
     * 50.
     */
    fun getDrawingTop(topView1: View?, topView2: View?, circleRadius: Int): Float {
        if (topView1 == null || topView2 == null) {
            return 0F
        }
        var viewTop: Int
        var viewHeight: Float
        if (topView2.visibility == View.GONE) {
            viewTop = topView1.top - top
            viewHeight = topView1.height / 2.0F
        } else {
            viewTop = topView1.top - top
            viewHeight = (topView1.height + topView2.height) / 2.0F
        }
        return viewTop + viewHeight - circleRadius
    }

    /**
     * Mirrors getDrawingTop upward, starting from bottomView2's bottom, or from bottomView1's
     * bottom when bottomView2 is GONE. Example: bottomView2.bottom 300, top 80, heights 40 and 20,
     * radius 9 gives 220 - 30 + 9 = 199, with the circle centre at 190.
     */
    fun getDrawingBottom(bottomView1: View?, bottomView2: View?, circleRadius: Int): Float {
        if (bottomView1 == null || bottomView2 == null) {
            return height.toFloat()
        }

        var viewTop: Int
        var viewHeight: Float
        if (bottomView2.visibility == View.GONE) {
            viewTop = bottomView1.bottom - top
            viewHeight = bottomView1.height / 2.0F
        } else {
            viewTop = bottomView2.bottom - top
            viewHeight = (bottomView1.height + bottomView2.height) / 2.0F
        }
        return viewTop - viewHeight + circleRadius
    }

    /**
     * Centres the icon on middleView in this view's coordinates. Example: middleView.top 150, this
     * top 80, height 60, icon 48 gives 70 + 6 = 76.
     */
    fun getIconTop(middleView: View?, iconHeight: Int): Float {
        if (middleView == null) {
            return (height - iconHeight) / 2.0F
        }

        val iconTop = (middleView.height - iconHeight) / 2.0F

        return middleView.top - top + iconTop
    }

    companion object
}
