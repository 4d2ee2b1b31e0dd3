/*
 * A scrollable calendar view that draws twelve months of day cells starting from the month of the
 * date read at construction, with optional prices, highlighted and selected sections, and their
 * labels. One TravelCalendarState, config, drawing helper and cell matrix are shared by lazily
 * built renderers, so a change made by one is seen by all. Measuring sets the cell sizes, and a
 * size change builds the cells and marks the state initialized. Calls to scrollTo, highlightDays
 * and selectDays made before that only store their data in the state, and cell setup replays it
 * later. Touches go to the touch helper, which reports date changes to the registered listener.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.draviria.android.feature.search.base.utils.Clock
import com.draviria.android.feature.search.calendar.api.CalendarSectionType
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarDateRange
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.PriceColorCoding
import com.draviria.android.shared.base.helper.ResourcesHelper
import org.joda.time.LocalDate
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

internal class TravelCalendar @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defaultStyleAttribute: Int = 0
) : View(context, attributes, defaultStyleAttribute), KoinComponent {

    private val clock: Clock by inject()
    private val drawBounds: Rect = Rect()
    private val resourcesHelper: ResourcesHelper by inject()
    /**
     * One state object is handed to every renderer and to the touch helper, so selection, scroll
     * date, price visibility and initialization are read and written in one place.
     */
    private val state = TravelCalendarState()

    /**
     * Read once, so the twelve months built in setupCells are always counted from the same date,
     * even if the clock moves on while the view exists.
     */
    private val initialLocalDate = clock.nowLocalDate()

    val calendarMatrix: CalendarMatrix = CalendarMatrix(12, 6, 7)

    private var dateListener: OnDateChangedListener? = null

    private var isAddressUsabilityIssuesAbTest: Boolean = false
    /**
     * A lambda rather than a value: collaborators built once still read the current flag on each
     * call, so the setter below takes effect after construction.
     */
    internal val isAddressUsabilityIssues: () -> Boolean = { isAddressUsabilityIssuesAbTest }

    private var priceColorCodingAbTest: PriceColorCoding = PriceColorCoding.None
    /**
     * Passed as a lambda for the same reason, so the day renderer sees the latest coding set
     * through setPriceColorCodingAbTest.
     */
    private val priceColorCoding: () -> PriceColorCoding = { priceColorCodingAbTest }

    private var cellWidth: Int = 0

    private val painterHelper: CalendarPainterHelper = CalendarPainterHelper()
    private val config: TravelCalendarConfig = TravelCalendarConfig(isAddressUsabilityIssues, painterHelper, resourcesHelper)
    private val drawingHelper: CalendarDrawingHelper = CalendarDrawingHelper(config, isAddressUsabilityIssues)

    /**
     * labelOffset is taken from the label paint on first access, which happens in
     * setSizesAndCounts when canvasWidth is assigned.
     */
    private val sectionVerticesFactory: SectionVerticesFactory by lazy {
        SectionVerticesFactory(
            isAddressUsabilityIssues = isAddressUsabilityIssues,
            labelOffset = drawingHelper.getTextBaseline(config.labelTextPaint),
            matrix = calendarMatrix,
            strokeWidth = config.strokeWidth
        )
    }

    private val calendarDayRenderer: CalendarDayRenderer by lazy {
        CalendarDayRenderer(
            config = config,
            drawingHelper = drawingHelper,
            isAddressUsabilityIssues = isAddressUsabilityIssues,
            priceColorCoding = priceColorCoding,
            state = state
        )
    }

    /**
     * The scroll view lookup is deferred to a lambda because the parent is not attached during
     * construction; it yields null when the parent is not a TravelCalendarScrollable.
     */
    private val calendarMonthRenderer: CalendarMonthRenderer by lazy {
        CalendarMonthRenderer(
            calendarDayRenderer = calendarDayRenderer,
            config = config,
            drawingHelper = drawingHelper,
            getScrollView = {
                parent as? TravelCalendarScrollable
            },
            isAddressUsabilityIssues = isAddressUsabilityIssues,
            matrix = calendarMatrix,
            state = state
        )
    }

    /**
     * The listener lambda reads dateListener at call time, so a listener registered after this
     * helper exists still receives changes.
     */
    private val calendarTouchUtils: CalendarTouchUtils by lazy {
        CalendarTouchUtils(
            calendarMatrix = calendarMatrix,
            dateListener = { mode, dateRange, sectionType ->
                dateListener?.onDateChanged(mode, dateRange, sectionType)
            },
            getScrollable = {
                parent as? TravelCalendarScrollable
            },
            state = state
        )
    }

    private val highlightedSectionRenderer: HighlightedSectionRenderer by lazy {
        HighlightedSectionRenderer(
            calendarMatrix = calendarMatrix,
            config = config,
            drawingHelper = drawingHelper,
            sectionVerticesFactory = sectionVerticesFactory,
            state = state
        )
    }

    private val selectedSectionRenderer: SelectedSectionRenderer by lazy {
        SelectedSectionRenderer(
            calendarMatrix = calendarMatrix,
            config = config,
            drawingHelper = drawingHelper,
            isAddressUsabilityIssues = isAddressUsabilityIssues,
            sectionVerticesFactory = sectionVerticesFactory,
            state = state
        )
    }

    private val overlappingSectionRenderer: OverlappingSectionRenderer by lazy {
        OverlappingSectionRenderer(
            config = config,
            drawingHelper = drawingHelper,
            isAddressUsabilityIssues = isAddressUsabilityIssues,
            sectionVerticesFactory = sectionVerticesFactory,
            state = state
        )
    }

    private val sectionLabelRenderer: SectionLabelRenderer by lazy {
        SectionLabelRenderer(
            config = config,
            drawingHelper = drawingHelper,
            matrix = calendarMatrix,
            sectionVerticesFactory = sectionVerticesFactory,
            state = state
        )
    }

    /**
     * Touching calendarMonthRenderer here builds it, and through it the day renderer, at
     * construction time.
     */
    init {
        calendarMonthRenderer.init(initialLocalDate)
    }

    /**
     * Draws the visible part of the calendar - cells, sections, labels, etc.
     */
    override fun onDraw(canvas: Canvas) {
        (parent as? TravelCalendarScrollView)?.getDrawingRect(drawBounds)
        // Drawing is limited to the parent scroll view's visible rectangle. If the parent is not a
        // TravelCalendarScrollView, drawBounds keeps whatever it last held.
        canvas.clipRect(drawBounds)
        // Order matters: each pass paints over the previous ones, so months come first, then
        // sections and handles, and day text is drawn last so it stays on top.
        calendarMonthRenderer.drawMonths(canvas)
        calendarDayRenderer.drawTodayHighlight(canvas)
        selectedSectionRenderer.drawStaySection(canvas)
        // Section labels and highlighted sections are drawn only when the flag is off.
        if (!isAddressUsabilityIssues()) {
            sectionLabelRenderer.drawHighlightedLabels(canvas)
            sectionLabelRenderer.drawSelectedLabels(canvas)
            highlightedSectionRenderer.drawHighlightedSections(canvas)
        }
        selectedSectionRenderer.drawSelectedSections(canvas)
        overlappingSectionRenderer.drawOverlappingSections(canvas)
        selectedSectionRenderer.drawSelectedHandlers(canvas)
        drawDays(canvas)
    }

    /**
     * Called to make a measurement from the parent.
     */
    @SuppressLint("SwitchIntDef")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val specWidthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val specWidthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val specHeightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val specHeightSize = View.MeasureSpec.getSize(heightMeasureSpec)

        // This must run before the desired sizes are read, because the month renderer derives them
        // from the cell sizes set here.
        setSizesAndCounts(specWidthSize)
        val desiredWidth = calendarMonthRenderer.getDesiredWidth()
        val desiredHeight = calendarMonthRenderer.getDesiredHeight()

        val width = when (specWidthMode) {
            View.MeasureSpec.EXACTLY -> specWidthSize
            // For example, an AT_MOST spec of 1080 with a desired width of 1200 yields 1080, while
            // a desired width of 900 yields 900.
            View.MeasureSpec.AT_MOST -> Math.min(desiredWidth, specWidthSize)
            else -> desiredWidth
        }

        val height = when (specHeightMode) {
            View.MeasureSpec.EXACTLY -> specHeightSize
            View.MeasureSpec.AT_MOST -> Math.min(desiredHeight, specHeightSize)
            else -> desiredHeight
        }

        setMeasuredDimension(width, height)
    }

    /**
     * Called by the parent when the size is known.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // true re-centres on state.scrollDate after the cells are rebuilt for the new size.
        setupCells(true)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The selection, label and overlap passes rerun only when the touch helper reports a
        // change. The method always returns true, so this view consumes every touch event.
        if (calendarTouchUtils.onTouchEvent(event)) {
            Timber.d("Redrawing")
            selectedSectionRenderer.findStaySection()
            selectedSectionRenderer.prepareForDrawing()
            overlappingSectionRenderer.findSelectionSections()
            sectionLabelRenderer.updateHighlightedPositions()
            sectionLabelRenderer.updateSelectedPositions()
            invalidate()
        }

        return true
    }

    fun scrollTo(date: LocalDate) {
        // Stored first, so a call made before initialization is still applied by setupCells.
        state.scrollDate = date
        if (state.isInitialized) {
            calendarMonthRenderer.setScrollDay(date)
            // Uses the height of drawBounds as last filled in onDraw.
            calendarMonthRenderer.scrollToSelectedMonth(drawBounds.height())
        }
    }

    fun showLoadingPrices() {
        state.isPriceVisible = true
        // false rebuilds the cells without changing the scroll position.
        setupCells(false)
        invalidate()
    }

    fun addPrices(newPrices: Map<LocalDate, TravelCalendarPrice>, redrawCanvas: Boolean) {
        // Prices are always stored; with redrawCanvas false they only appear after a later cell
        // rebuild.
        calendarDayRenderer.setPrices(newPrices)
        if (redrawCanvas) {
            setupCells(false)
            invalidate()
        }
    }

    fun highlightDays(sections: List<HighlightedSection>) {
        // Replaces any earlier list, pairing each section with the highlight colours from the
        // config.
        state.highlightedSections = sections.map { section ->
            HighlightSection.create(config.highlightConfig.highlightColors, section)
        }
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
        // Replaces any earlier selection, pairing each section with the selected colours from the
        // config.
        state.selectedSections = sections.map { section ->
            SelectSection.create(config.highlightConfig.selectedColors, section)
        }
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

    /**
     * Example: with a width of 1080 and a padding of 24, 1032 / 7 gives a cellWidth of 147,
     * leaving 3 px over from integer division. cellHeight is then 147 × 1.1 = 161 after
     * truncation, or 147 × 0.96 = 141 when the flag is on.
     */
    private fun setSizesAndCounts(screenWidth: Int) {
        val cellWidthWithMargin = screenWidth - 2 * config.calendarPadding
        cellWidth = cellWidthWithMargin / 7
        val cellHeight = (cellWidth * getCellAspectRatio()).toInt()

        calendarDayRenderer.cellWidth = cellWidth
        calendarDayRenderer.cellHeight = cellHeight

        calendarMonthRenderer.cellWidth = cellWidth
        calendarMonthRenderer.cellHeight = cellHeight
        // With the flag on, the month header is taller than a cell by headerHeightCorrection.
        calendarMonthRenderer.headerHeight = when (isAddressUsabilityIssues()) {
            true -> cellHeight + config.headerHeightCorrection
            else -> cellHeight
        }

        selectedSectionRenderer.setCellWidth(cellWidth)

        // The first access here creates sectionVerticesFactory, so config and drawingHelper must
        // already be usable.
        sectionVerticesFactory.canvasWidth = screenWidth
    }

    private fun getCellAspectRatio(): Float {
        return when {
            isAddressUsabilityIssues() -> 0.96f
            else -> 1.1f
        }
    }

    /**
     * Draw days to the canvas.
     */
    private fun drawDays(canvas: Canvas) {
        calendarMatrix.forEachCell(
            callback = { cell, column ->
                calendarDayRenderer.drawDateText(canvas, cell)
                if (cell.price != TravelCalendarPrice.Empty && (isAddressUsabilityIssues() || column != state.secondaryLabelDay - 7)) {
                    calendarDayRenderer.drawPrice(canvas, cell)
                }
            },
            weekFilter = { cell, _ ->
                drawingHelper.isInsideVisibleArea(canvas, cell.rectangle)
            },
            dateFilter = { cell, _ ->
                cell.isInCurrentMonth()
            }
        )
    }

    /**
     * Calculates bounds for the dates and creates the cells representing days inside the view.
     */
    private fun setupCells(centerPosition: Boolean) {
        // The old cells are cleared first, so repeated size changes or price refreshes rebuild the
        // twelve months instead of adding more.
        calendarMonthRenderer.clearCells()
        var localDate = initialLocalDate
        repeat(12) {
            calendarMonthRenderer.createMonth(it, localDate)
            localDate = localDate.plusMonths(1)
        }
        // This must be set before setupHighlightSections, which does nothing until the state is
        // initialized.
        state.isInitialized = true
        setupHighlightSections()
        if (centerPosition) {
            calendarMonthRenderer.setScrollDay(state.scrollDate)
            calendarMonthRenderer.scrollToSelectedMonth(drawBounds.height())
        }
    }

    private fun setupHighlightSections() {
        // Always true when reached from setupCells; it runs the same passes as highlightDays and
        // selectDays together, in the same order.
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

    fun setOnDateChangedListener(listener: OnDateChangedListener) {
        // Only one listener is kept; a new call replaces the previous one.
        this.dateListener = listener
    }

    internal fun setAddressUsabilityIssuesAbTest(isEnabled: Boolean) {
        isAddressUsabilityIssuesAbTest = isEnabled
    }

    internal fun setPriceColorCodingAbTest(priceColorCoding: PriceColorCoding) {
        priceColorCodingAbTest = priceColorCoding
    }

    companion object

    interface OnDateChangedListener {
        /**
         * Receives the edit mode, the affected date range and the section type each time a touch
         * changes the selection.
         */
        fun onDateChanged(editMode: TravelCalendarState.EditMode, dateRange: CalendarDateRange, sectionType: CalendarSectionType)
    }

}
