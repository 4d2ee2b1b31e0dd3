/*
 * Draws small rounded bars on the left and right edges of the first cell of each exact-date
 * selection section. prepareForDrawing must run before draw: it rebuilds the shared handler list
 * from the sections and skips any edge that touches a range selection. Draw then paints only the
 * handlers inside the visible area.
 */
package com.draviria.android.search.calendar.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R

/**
 * Holds logic for rendering exact date handlers.
 */
class ExactDateHandlerDrawer(
    private val calendarMatrix: CalendarMatrix,
    private val drawingHelper: CalendarDrawingHelper,
    highlightConfig: CalendarHighlightConfig,
    resources: ResourcesHelper
) {
    private val handlers = mutableListOf<RectF>()
    private val handlerHalfWidth: Float = resources.getDimension(R.dimen.travel_calendar_exact_date_handler_width) / 2
    private val handlerHeight: Float = resources.getDimension(R.dimen.travel_calendar_exact_date_handler_height)
    private val cornerRadius: Float = resources.getDimension(R.dimen.travel_calendar_exact_date_handler_round_corners)

    private val backgroundPaint: Paint = drawingHelper.createFillPaint(resources.getColor(R.color.orbit_cloud_dark))
    private val borderPaint: Paint = drawingHelper.createStrokePaint(
        highlightConfig.selectedColors.labelPrimary,
        resources.getDimension( R.dimen.travel_calendar_exact_date_handler_stroke)
    )

    fun prepareForDrawing(
        sections: List<SelectSection>,
        rangeSections: List<SelectSection>
    ) {
        // do not draw handlers over cells that are a part
        // of a range selection
        val firstSelectedDays = rangeSections.map { listOf(it.firstSelectedDay, it.lastSelectedDay + 1) }.flatten()
        // A day loses its left bar if it starts a range or follows one, and loses its right bar if
        // it ends a range or precedes one. For a range over days 10..14, firstSelectedDays is {10,
        // 15} and lastSelectedDays is {14, 9}, so a section on day 9 keeps only its left bar.
        val lastSelectedDays = rangeSections.map { listOf(it.lastSelectedDay, it.firstSelectedDay - 1) }.flatten()

        handlers.clear()
        // Only the first cell of each section gets handlers.
        val cells = sections.mapNotNull { it.cells.firstOrNull() }
        cells.forEach { coordinates ->
            val day = calendarMatrix.getDayIndex(coordinates)
            calendarMatrix.getRectangle(coordinates)?.let {
                // The vertical inset centres the bar: a cell 40 high with handlerHeight 24 gives
                // top 8, so the bar spans rect.top+8 to rect.bottom-8.
                val top = (it.height() - handlerHeight) / 2

                if (!firstSelectedDays.contains(day)) {
                    handlers.add(createLeftHandler(it, top))
                }
                if (!lastSelectedDays.contains(day)) {
                    handlers.add(createRightHandler(it, top))
                }
            }
        }
    }

    fun draw(canvas: Canvas) {
        // The border is drawn after the fill so it stays on top.
        handlers.filter { drawingHelper.isInsideVisibleArea(canvas, it) }
            .forEach {
                // draw fill
                canvas.drawRoundRect(it, cornerRadius, cornerRadius, backgroundPaint)
                // draw border
                canvas.drawRoundRect(it, cornerRadius, cornerRadius, borderPaint)
            }
    }

    /**
     * The bar is centred on the cell's left edge and is 2 × handlerHalfWidth wide.
     */
    fun createLeftHandler(rect: Rect, top: Float): RectF {
        val left = rect.left
        return RectF(left - handlerHalfWidth, rect.top + top, left + handlerHalfWidth, rect.bottom - top)
    }

    fun createRightHandler(rect: Rect, top: Float): RectF {
        val right = rect.right
        return RectF(right - handlerHalfWidth, rect.top + top, right + handlerHalfWidth, rect.bottom - top)
    }
}
