/*
 * Draws a scrollable twelve-month travel calendar as one custom View, starting from the clock's
 * date, and turns touches into date-range edits. Construction reads XML attributes into sizes and
 * colors, builds paints from them and then creates the month renderer. The lazy renderers and
 * touch helper share one TravelCalendarState, one CalendarMatrix and the same paints. Measuring
 * derives cell sizes from the offered width, and a size change rebuilds every month cell. The
 * public setters store sections, prices or a scroll target in the state and recompute renderer
 * geometry only once the state is initialized. Drawing clips to the parent's visible rectangle and
 * paints layers bottom to top.
 */
package com.draviria.android.search.calendar.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.orbit.extensions.obtainStyledAttributes
import com.draviria.android.search.calendar.viewmodel.CellPrice
import com.draviria.android.search.travelform.model.DateRange
import com.draviria.android.search.utils.Clock
import com.evtevia.skypicker.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class TravelCalendar
@JvmOverloads
constructor(
        context: Context,
        attributes: AttributeSet? = null,
        defaultStyleAttribute: Int = 0
) : View(context, attributes, defaultStyleAttribute), KoinComponent {

    private val clock: Clock by inject()
    internal val resources: ResourcesHelper by inject()
    internal val unitsHelper: UnitsHelper by inject()
    // Captured once at construction, so a view that stays alive across days or months still builds
    // its twelve months from the creation date; setupCells always starts from this value.
    private val initialLocalDate = clock.nowLocalDate()

    // Single mutable state shared by every renderer and by the touch helper; public setters write
    // into it before the renderers read it.
    internal val state = TravelCalendarState()

    // Grid geometry for 12 months, each laid out as 6 rows of 7 day cells; setupCells builds
    // exactly 12 months to match.
    val calendarMatrix = CalendarMatrix(
            months = 12,
            rowsInMonth = 6,
            daysInWeek = 7
    )

    // textBaseLine and strokeWidth are read once, on first use, so strokeWidth must already hold
    // its attribute value and the label paint must exist; later changes to either do not reach the
    // factory.
    private val sectionVerticesFactory by lazy { SectionVerticesFactory(
            calendarMatrix = calendarMatrix,
            textBaseLine = drawingHelper.getTextBaseline(labelTextPaint),
            strokeWidth = strokeWidth
    ) }

    // Lazy, but created during init() because the month renderer takes it as its day drawer, so
    // the paints it captures must be assigned before calendarMonthRenderer is first touched.
    internal val calendarDayRenderer by lazy { CalendarDayRenderer(
            resources = resources,
            state = state,
            drawingHelper = drawingHelper,
            dayCodeTextPaint = dayCodeTextPaint,
            highlightPaint = highlightPaint,
            todayTextPaint = todayTextPaint,
            costTextPaint = costTextPaint
    ) }

    // The scrollable parent is looked up through a lambda at each use rather than captured,
    // because parent is still null while the constructor runs.
    private val calendarMonthRenderer by lazy { CalendarMonthRenderer(
            resources = resources,
            unitsHelper = unitsHelper,
            state = state,
            calendarMatrix = calendarMatrix,
            drawingHelper = drawingHelper,
            canvasDayDrawer = calendarDayRenderer,
            monthCodeTextPaint = monthCodeTextPaint,
            yearCodeTextPaint = yearCodeTextPaint,
            findScrollableView = { parent as? TravelCalendarScrollable }
    ) }

    // Touch results go to dateListener as read at call time, so a listener set after construction
    // still receives them, and results are dropped while it is null.
    private val calendarTouchUtils by lazy { CalendarTouchUtils(
            state = state,
            calendarMatrix = calendarMatrix,
            dateListener = { editMode, dateRange, pos -> dateListener?.onDateChanged(editMode, dateRange, pos) },
            scrollableView = { parent as? TravelCalendarScrollable }
    ) }

    private val highlightedSectionRenderer by lazy { HighlightedSectionRenderer(
            state = state,
            calendarMatrix = calendarMatrix,
            sectionVerticesFactory = sectionVerticesFactory,
            drawingHelper = drawingHelper,
            highlightPaint = highlightPaint
    ) }

    private val selectedSectionRenderer by lazy { SelectedSectionRenderer(
            resources = resources,
            state = state,
            calendarMatrix = calendarMatrix,
            sectionVerticesFactory = sectionVerticesFactory,
            drawingHelper = drawingHelper,
            highlightConfig = calendarHighlightConfig,
            highlightPaint = highlightPaint
    ) }

    private val overlappingSectionRenderer by lazy { OverlappingSectionRenderer(
            resources = resources,
            state = state,
            sectionVerticesFactory = sectionVerticesFactory,
            drawingHelper = drawingHelper,
            highlightConfig = calendarHighlightConfig
    ) }

    private val sectionLabelRenderer by lazy { SectionLabelRenderer(
            resources = resources,
            state = state,
            calendarMatrix = calendarMatrix,
            sectionVerticesFactory = sectionVerticesFactory,
            drawingHelper = drawingHelper,
            highlightConfig = calendarHighlightConfig,
            highlightPaint = highlightPaint,
            labelTextPaint = labelTextPaint
    ) }

    // Declared after the renderers that use it; this works because both sides are lazy and
    // resolved on first access.
    private val calendarHighlightConfig by lazy {  CalendarHighlightConfig(resources) }

    private var textHeight: Float = 0.toFloat()
    private var calendarPadding: Float = 0.toFloat()

    private var cellPadding: Float = 0.toFloat()
    private var cellHeaderPadding: Int = 0

    private var cellWidth: Float = 0.toFloat()
    private var cellLabelHeight: Float = 0.toFloat()

    private var cornerRadius: Float = 0.toFloat()

    private var strokeWidth: Int = 0
    private var cellOverlappingStrokeWidth: Float = 0.toFloat()
    private var monthHeaderTopMargin: Int = 0

    private var cellTodayHighlightColor: Int = 0
    private var cellHighlightedColor: Int = 0

    private var dayCodeTextColor: Int = 0
    private var inactiveDayCodeTextColor: Int = 0
    private var dayCodeSelectedTextColor: Int = 0
    private var dayCodeTextSize: Float = 0.toFloat()

    private var monthCodeTextColor: Int = 0
    private var yearCodeTextColor: Int = 0
    private var monthCodeTextSize: Float = 0.toFloat()

    private var costTextColor: Int = 0
    private var lowCostTextColor: Int = 0
    private var costSelectedTextColor: Int = 0
    private var costTextSize: Float = 0.toFloat()

    private lateinit var typeFaceBold: Typeface
    private lateinit var typeFaceNormal: Typeface
    private lateinit var typeFaceMedium: Typeface

    private lateinit var highlightPaint: Paint

    private lateinit var dayCodeTextPaint: TextPaint
    private lateinit var monthCodeTextPaint: TextPaint
    private lateinit var yearCodeTextPaint: TextPaint
    private lateinit var costTextPaint: TextPaint
    private lateinit var labelTextPaint: TextPaint
    private lateinit var todayTextPaint: TextPaint

    // Reused by every onDraw to avoid allocating; it keeps its last value, starting as an empty
    // rectangle, when the parent is not a TravelCalendarScrollView.
    private val drawBounds = Rect()

    // Attributes are read before init() because init() builds the paints from the sizes and colors
    // they set; without attributes every size and color stays 0, and a color of 0 is fully
    // transparent.
    init {
        if (attributes != null) {
            manageAttributes(attributes)
        }

        init()
    }

    internal var dateListener: OnDateChangedListener? = null

    private lateinit var drawingHelper: CalendarDrawingHelper

    override fun onDraw(canvas: Canvas) {
        // getDrawingRect gives the parent's visible area offset by its scroll position, so
        // clipping to it limits drawing to the part of the calendar on screen.
        val scrollView = parent as? TravelCalendarScrollView

        scrollView?.getDrawingRect(drawBounds)

        // don't draw outside of visible area
        canvas.clipRect(drawBounds)

        // Layers are painted in order, each over the previous: month headers, today's highlight,
        // section labels, highlighted sections, the stay section, selected sections, overlaps,
        // selection handles, and last the day numbers and prices so they sit on top.
        calendarMonthRenderer.drawMonths(canvas)

        calendarDayRenderer.drawTodayHighlight(canvas)

        sectionLabelRenderer.drawHighlightedLabels(canvas)
        sectionLabelRenderer.drawSelectedLabels(canvas)

        highlightedSectionRenderer.drawHighlightedSections(canvas)

        selectedSectionRenderer.drawStaySection(canvas)
        selectedSectionRenderer.drawSelectedSections(canvas)
        overlappingSectionRenderer.drawOverlappingSections(canvas)
        selectedSectionRenderer.drawSelectedHandlers(canvas)

        drawDays(canvas)
    }

    @SuppressLint("SwitchIntDef")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Cell sizes are set from the offered width before the month renderer reports its desired
        // width and height; with an UNSPECIFIED width the size may be 0, which gives negative cell
        // sizes when padding is positive.
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        setSizesAndCounts(widthSize)
        val desiredWidth = calendarMonthRenderer.getDesiredWidth()
        val desiredHeight = calendarMonthRenderer.getDesiredHeight()

        val width: Int
        val height: Int

        //Measure Width
        when (widthMode) {
            MeasureSpec.EXACTLY -> //Must be this size
                width = widthSize
            // Example: AT_MOST with 1080 offered and a desired width of 900 yields 900; with 800
            // offered it yields 800. The remaining mode, UNSPECIFIED, takes the desired size.
            MeasureSpec.AT_MOST ->
                width = Math.min(desiredWidth, widthSize)
            else ->
                width = desiredWidth
        }

        //Measure Height
        when (heightMode) {
            MeasureSpec.EXACTLY -> //Must be this size
                height = heightSize
            MeasureSpec.AT_MOST ->
                height = Math.min(desiredHeight, heightSize)
            else ->
                height = desiredHeight
        }

        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Every size change rebuilds all month cells against the new cell sizes and scrolls to the
        // stored scroll timestamp, which is how a scrollTo made before layout takes effect.
        setupCells(true)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returns true for every event so this view keeps receiving the rest of the gesture;
        // geometry is recomputed and the view redrawn only when the touch helper reports a change,
        // and the highlighted-section renderer is not re-run here.
        if (calendarTouchUtils.onTouchEvent(event)) {
            Timber.d("Redrawing")

            // Order matters: the stay section and selected drawing data are found before overlaps
            // are recomputed, and label positions are placed last.
            selectedSectionRenderer.findStaySection()
            selectedSectionRenderer.prepareForDrawing()
            overlappingSectionRenderer.findSelectionSections()

            sectionLabelRenderer.updateHighlightedPositions()
            sectionLabelRenderer.updateSelectedPositions()

            invalidate()
        }

        return true
    }

    fun setOnDateChangedListener(listener: OnDateChangedListener) {
        dateListener = listener
    }

    interface OnDateChangedListener {
        fun onDateChanged(editMode: TravelCalendarState.EditMode, dateRange: DateRange, cursorPosition: Int)
    }

    fun scrollTo(timestamp: Long) {
        // The timestamp is always stored; before the first setupCells the renderer has no cells,
        // so scrolling waits for setupCells, which reads it back from the state.
        state.setScrollTimestamp(timestamp)

        if (state.isInitialized) {
            calendarMonthRenderer.setScrollDay(timestamp)
            calendarMonthRenderer.scrollToSelectedMonth()
        }
    }

    fun showLoadingPrices() {
        state.setPriceVisible(true)

        calendarDayRenderer.setPricesLoading()
        // Rebuilds cells without scrolling so the loading state appears without moving the user's
        // scroll position.
        setupCells(false)
        invalidate()
    }

    fun addPrices(newPrices: Map<Long, CellPrice>, redrawCanvas: Boolean) {
        calendarDayRenderer.setPrices(newPrices)

        // Passing false lets a caller add several batches and rebuild cells and redraw only once,
        // on the last call.
        if (redrawCanvas) {
            setupCells(false)
            invalidate()
        }
    }

    fun highlightDays(sections: List<HighlightedSection>) {
        // Each section is wrapped with the configured highlight colors and stored even before
        // layout; setupHighlightSections applies stored sections once cells exist, so calls before
        // the first size change are not lost.
        state.setHighlightedSections(sections.map { HighlightSection.create(
                sectionColors = calendarHighlightConfig.getHighlightColors(),
                highlightedSection = it
        ) })

        if (state.isInitialized) {
            highlightedSectionRenderer.highlightDays()
            highlightedSectionRenderer.prepareForDrawing()
            overlappingSectionRenderer.findSections()

            sectionLabelRenderer.updateHighlightedPositions()
            sectionLabelRenderer.updateSelectedPositions()

            invalidate()
        }
    }

    fun selectDays(sections: List<SelectedSection>) {
        // Same pattern as highlightDays but for selected sections; setup() runs before
        // findStaySection and prepareForDrawing, and the overlap pass runs after the selected data
        // is prepared.
        state.setSelectedSections(sections.map { SelectSection.create(
                sectionColors = calendarHighlightConfig.getSelectedColors(),
                selectedSection = it
        ) })

        if (state.isInitialized) {
            selectedSectionRenderer.setup()
            selectedSectionRenderer.findStaySection()
            selectedSectionRenderer.prepareForDrawing()
            overlappingSectionRenderer.findSections()

            sectionLabelRenderer.updateHighlightedPositions()
            sectionLabelRenderer.updateSelectedPositions()

            invalidate()
        }
    }

    private fun setSizesAndCounts(width: Int) {
        // Seven columns share the width left after padding on both sides; height is 10% larger
        // than width and truncated. Example: width 1080 and padding 48 give cellWidth (1080 - 96)
        // / 7 ≈ 140.57, passed on as 140, and cellHeight 154. The month header uses the same
        // height as a cell.
        cellWidth = (width - calendarPadding * 2) / 7
        val cellHeight = (cellWidth * 1.1f).toInt()

        calendarDayRenderer.setCellWidth(cellWidth.toInt())
        calendarDayRenderer.setCellHeight(cellHeight)

        calendarMonthRenderer.setCellWidth(cellWidth.toInt())
        calendarMonthRenderer.setCellHeight(cellHeight)
        calendarMonthRenderer.setHeaderHeight(cellHeight)

        selectedSectionRenderer.setCellWidth(cellWidth.toInt())

        // The vertices factory gets the full width, padding included.
        sectionVerticesFactory.setCanvasWidth(width)
    }

    private fun manageAttributes(attributes: AttributeSet) {
        // Each value falls back to a resources dimension or color when the attribute is absent
        // from the XML.
        attributes.obtainStyledAttributes(context, R.styleable.TravelCalendar) {
            textHeight = it.getDimension(
                    R.styleable.TravelCalendar_android_textSize,
                    resources.getDimension(R.dimen.text_size_medium)
            )
            calendarPadding = it.getDimension(
                    R.styleable.TravelCalendar_calendar_padding,
                    resources.getDimension(R.dimen.margin_huge)
            )
            cellPadding = it.getDimension(
                    R.styleable.TravelCalendar_cell_padding,
                    resources.getDimension(R.dimen.travel_calendar_cell_padding)
            )
            cellHeaderPadding = resources.getDimensionPixelSize(R.dimen.travel_calendar_cell_header_padding)
            cellLabelHeight = it.getDimension(
                    R.styleable.TravelCalendar_cell_label_height,
                    resources
                            .getDimension(R.dimen.travel_calendar_cell_header_height)
            )
            strokeWidth = it.getDimensionPixelSize(
                    R.styleable.TravelCalendar_stroke_width,
                    resources.getDimensionPixelSize(R.dimen.travel_calendar_stroke)
            )
            cellOverlappingStrokeWidth = resources.getDimension(
                    R.dimen.travel_calendar_stroke_overlapping
            )

            cellTodayHighlightColor = it.getColor(
                    R.styleable.TravelCalendar_cell_today_highlight_color,
                    resources.getColor(R.color.cloud_dark)
            )
            cellHighlightedColor = it.getColor(
                    R.styleable.TravelCalendar_cell_highlighted_color,
                    resources.getColor(R.color.product_light)
            )

            dayCodeTextColor = it.getColor(
                    R.styleable.TravelCalendar_date_code_text_color,
                    resources.getColor(R.color.text_color_headline)
            )
            inactiveDayCodeTextColor = it.getColor(
                    R.styleable.TravelCalendar_date_code_inactive_text_color,
                    resources.getColor(R.color.text_color_secondary)
            )
            dayCodeSelectedTextColor = it.getColor(
                    8,
                    resources.getColor(R.color.text_color_headline)
            )
            dayCodeTextSize = it.getDimension(
                    R.styleable.TravelCalendar_text_size,
                    resources.getDimension(R.dimen.text_size_huge)
            )

            // Month and year colors read the same attributes as the active and inactive day
            // colors, so one XML value sets both.
            monthCodeTextColor = it.getColor(
                    R.styleable.TravelCalendar_date_code_text_color,
                    resources.getColor(R.color.text_color_headline)
            )
            yearCodeTextColor = it.getColor(
                    R.styleable.TravelCalendar_date_code_inactive_text_color,
                    resources.getColor(R.color.text_color_secondary)
            )
            monthCodeTextSize = it.getDimension(
                    R.styleable.TravelCalendar_cell_month_text_size,
                    resources.getDimension(R.dimen.text_size_larger)
            )

            // The regular price color also comes from the inactive day-code attribute.
            costTextColor = it.getColor(
                    R.styleable.TravelCalendar_date_code_inactive_text_color,
                    resources.getColor(R.color.text_color_secondary)
            )
            lowCostTextColor = it.getColor(
                    R.styleable.TravelCalendar_low_cost_text_color,
                    resources.getColor(R.color.product_normal)
            )
            costSelectedTextColor = it.getColor(
                    R.styleable.TravelCalendar_cost_text_selected_color,
                    resources.getColor(R.color.text_color_headline)
            )
            costTextSize = it.getDimension(
                    R.styleable.TravelCalendar_cost_text_size,
                    resources.getDimension(R.dimen.text_size_small)
            )
            monthHeaderTopMargin = it.getDimensionPixelSize(
                    R.styleable.TravelCalendar_cell_month_header_top_margin,
                    resources
                            .getDimensionPixelSize(R.dimen.travel_calendar_month_header_offset)
            )
        }
    }

    // Order is required: drawingHelper needs textHeight and cornerRadius, the paints need
    // drawingHelper, and calendarMonthRenderer.init creates the lazy month and day renderers,
    // which capture the lateinit paints and would throw if they were not yet assigned.
    private fun init() {
        resources.getString(R.string.mobile_search_calendar_today)
        typeFaceBold = resources.boldFont
        typeFaceNormal = resources.bookFont
        typeFaceMedium = resources.mediumFont

        cornerRadius = resources.getDimension(R.dimen.travel_calendar_cell_round_corners)

        drawingHelper = CalendarDrawingHelper(textHeight, cornerRadius)

        initPaints()
        initTextPaints()

        calendarMonthRenderer.init(initialLocalDate)
    }

    private fun initPaints() {
        highlightPaint = drawingHelper.createFillPaint(cellHighlightedColor)
    }

    private fun initTextPaints() {
        dayCodeTextPaint = drawingHelper.createTextPaint(dayCodeTextColor, dayCodeTextSize, typeFaceBold)
        monthCodeTextPaint = drawingHelper.createTextPaint(monthCodeTextColor, monthCodeTextSize, typeFaceBold)
        yearCodeTextPaint = drawingHelper.createTextPaint(yearCodeTextColor, monthCodeTextSize, typeFaceBold)
        // Price, section label and today paints share the price text size and are center-aligned;
        // the label paint reuses the price color with the medium face, and its metrics later give
        // the vertices factory its text baseline.
        costTextPaint = drawingHelper.createTextPaint(costTextColor, costTextSize, typeFaceNormal, Paint.Align.CENTER)
        labelTextPaint = drawingHelper.createTextPaint(costTextColor, costTextSize, typeFaceMedium, Paint.Align.CENTER)
        todayTextPaint = drawingHelper.createTextPaint(inactiveDayCodeTextColor, costTextSize, typeFaceMedium, Paint.Align.CENTER)
    }

    private fun drawDays(canvas: Canvas) {
        // Only cells that belong to their current month and overlap the clipped visible area are
        // drawn.
        calendarMatrix.forEachCell(
                action = { cell, index ->
                    calendarDayRenderer.drawDateText(canvas, cell)
                    if (cell.price.isNotEmpty() && state.getSecondaryLabelDay() - 7 != index) {
                        calendarDayRenderer.drawPriceText(canvas, cell)
                    }
                },
                visibilityFilter = { cell, _ ->
                    drawingHelper.isInsideVisibleArea(canvas, cell.rectangle)
                },
                cellFilter = { cell, _ ->
                    cell.isInCurrentMonth
                }
        )
    }

    private fun setupCells(scroll: Boolean) {
        // Cells are cleared before all twelve months are created again, on every size change and
        // price update.
        calendarMonthRenderer.clearCells()

        var firstDayOfMonth = initialLocalDate
        // Month n is built from initialLocalDate advanced n times by plusMonths(1), for n from 0
        // through 11, matching the matrix's 12 months.
        for (monthNumber in 0..11) {
            calendarMonthRenderer.createMonth(monthNumber, firstDayOfMonth)
            firstDayOfMonth = firstDayOfMonth.plusMonths(1)
        }

        // Must be set before setupHighlightSections, which does nothing until the state is
        // initialized; from here on the public setters also recompute geometry immediately.
        state.setInitialized(true)
        setupHighlightSections()

        // Only size changes pass true, so price updates leave the scroll position alone.
        if (scroll) {
            calendarMonthRenderer.setScrollDay(state.getScrollTimestamp())
            calendarMonthRenderer.scrollToSelectedMonth()
        }
    }

    // Recomputes all section geometry from the stored state: highlighted sections first, then the
    // selected setup, stay section and drawing data, then overlaps, then label positions for both
    // kinds.
    private fun setupHighlightSections() {
        if (state.isInitialized) {
            highlightedSectionRenderer.highlightDays()
            highlightedSectionRenderer.prepareForDrawing()

            selectedSectionRenderer.setup()
            selectedSectionRenderer.findStaySection()
            selectedSectionRenderer.prepareForDrawing()
            overlappingSectionRenderer.findSections()

            sectionLabelRenderer.updateHighlightedPositions()
            sectionLabelRenderer.updateSelectedPositions()
        }
    }
}
