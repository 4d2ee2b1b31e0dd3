/*
 * Supplies the dimensions, colors, strings, paints and handle bitmaps used to draw a travel
 * calendar. Each value is a lazy property, resolved from ResourcesHelper or built through
 * CalendarPainterHelper on first read and then cached. Many values branch on the
 * isAddressUsabilityIssues lambda, which is called only when such a value is first computed. Its
 * answer at that moment stays fixed in that value for the life of the instance, and values not yet
 * read pick up whatever it returns later. selectedOutlinePaint reads highlightConfig, so touching
 * it also builds that config.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

import android.graphics.Paint
import androidx.core.graphics.drawable.toBitmap
import com.draviria.android.feature.search.calendar.impl.R
import com.draviria.android.orbit.R as OrbitR
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.uiview.R as UiviewR

/**
 * Holds no mutable state beyond the lazy caches, so one instance can be shared by everything that
 * draws the same calendar.
 */
internal class TravelCalendarConfig(
    private val isAddressUsabilityIssues: () -> Boolean,
    private val painterHelper: CalendarPainterHelper,
    private val resources: ResourcesHelper
) {

    /**
     * Passed as defaultTextHeight to every text paint below, so all text paints share one fallback
     * height regardless of their own text size.
     */
    private val textSmall by lazy { resources.getDimension(OrbitR.dimen.orbit_text_small) }

    internal val bottomMargin by lazy { resources.getDimensionPixelSize(UiviewR.dimen.margin_peta) }
    internal val bottomPadding by lazy { resources.getDimensionPixelSize(UiviewR.dimen.margin_medium) }
    internal val cellHeaderPadding by lazy { resources.getDimensionPixelSize(R.dimen.travel_calendar_cell_header_padding) }
    internal val cellLabelHeight by lazy { resources.getDimension(R.dimen.travel_calendar_cell_header_height) }
    /**
     * Reads the same resource as padding but truncates the float with toInt, while padding uses
     * getDimensionPixelSize, which rounds. A value of 23.6 px gives 23 here and 24 there.
     */
    internal val calendarPadding by lazy { resources.getDimension(UiviewR.dimen.margin_huge).toInt() }
    internal val cornerRadius by lazy { resources.getDimension(R.dimen.travel_calendar_cell_round_corners) }
    internal val priceLoadingHeight by lazy { resources.getDimension(R.dimen.travel_calendar_price_loading_height) }
    internal val priceLoadingRadius by lazy { resources.getDimension(R.dimen.travel_calendar_price_loading_radius) }
    internal val priceLoadingWidth by lazy { resources.getDimension(R.dimen.travel_calendar_price_loading_width) }


    internal val padding by lazy { resources.getDimensionPixelSize(UiviewR.dimen.margin_huge) }
    /**
     * Integer twin of cornerRadius, from the same resource, for callers that need whole pixels.
     */
    internal val cornerRadiusPixelSize by lazy { resources.getDimensionPixelSize(R.dimen.travel_calendar_cell_round_corners) }
    internal val strokeWidth by lazy { resources.getDimensionPixelSize(R.dimen.travel_calendar_stroke) }
    internal val topMargin by lazy { resources.getDimensionPixelSize(R.dimen.travel_calendar_month_header_offset) }
    /**
     * Resolves the same resource as bottomPadding, under a separate name.
     */
    internal val headerHeightCorrection by lazy { resources.getDimensionPixelSize(UiviewR.dimen.margin_medium) }
    internal val handlerHeight by lazy { resources.getDimensionPixelSize(R.dimen.travel_calendar_date_range_handler_height) }
    internal val handlerWidth by lazy { resources.getDimensionPixelSize(R.dimen.travel_calendar_date_range_handler_width) }
    /**
     * The flag switches between two different dimension resources, so handle placement differs
     * between the two modes.
     */
    internal val handlerOutside by lazy { resources.getDimensionPixelSize(if (isAddressUsabilityIssues()) R.dimen.travel_calendar_date_range_handler_outside_usability else R.dimen.travel_calendar_date_range_handler_outside) }
    /**
     * In flag mode this uses a dedicated handler padding resource, and otherwise falls back to the
     * shared medium-half margin.
     */
    internal val iconPadding by lazy { resources.getDimensionPixelSize(if (isAddressUsabilityIssues()) R.dimen.travel_calendar_date_range_handler_padding_usibility else UiviewR.dimen.margin_medium_half) }

    /**
     * Same color resource as todayHighlightColor. Also feeds priceIndicatorPaint, so reading that
     * paint initializes this value too.
     */
    internal val priceIndicatorLoading by lazy { resources.getColor(OrbitR.color.orbit_cloud_normal) }
    internal val blueDarkColor by lazy { resources.getColor(OrbitR.color.orbit_blue_dark) }
    internal val dayCodeTextColor by lazy { resources.getColor(OrbitR.color.orbit_ink_dark) }
    internal val daySelectedTextColor by lazy { resources.getColor(OrbitR.color.orbit_ink_dark) }
    internal val todayHighlightColor by lazy { resources.getColor(OrbitR.color.orbit_cloud_normal) }
    /**
     * Resolved once, so a change of locale after first read is not reflected in this instance.
     */
    internal val defaultTodayText by lazy { resources.getString(R.string.mobile_search_calendar_today) }
    internal val priceTextColor by lazy { resources.getColor(OrbitR.color.orbit_ink_normal) }
    internal val averagePriceColor by lazy { resources.getColor(OrbitR.color.orbit_orange_normal) }
    internal val expensivePriceColor by lazy { resources.getColor(OrbitR.color.orbit_red_normal) }
    /**
     * The stayThroughColor, stayOutColor and stayInColor values all resolve to the same white
     * hover color when the flag is set. Otherwise they differ: getColorWithAlpha with 40,
     * getColorWithAlpha with 0, and the plain light-active blue.
     */
    internal val stayThroughColor by lazy {
        if (isAddressUsabilityIssues()) {
            resources.getColor(OrbitR.color.orbit_white_hover)
        } else {
            resources.getColorWithAlpha(OrbitR.color.orbit_blue_light_hover, 40)
        }
    }
    internal val stayOutColor by lazy {
        if (isAddressUsabilityIssues()) {
            resources.getColor(OrbitR.color.orbit_white_hover)
        } else {
            resources.getColorWithAlpha(OrbitR.color.orbit_blue_light_hover, 0)
        }
    }
    internal val stayInColor by lazy {
        if (isAddressUsabilityIssues()) {
            resources.getColor(OrbitR.color.orbit_white_hover)
        } else {
            resources.getColor(OrbitR.color.orbit_blue_light_active)
        }
    }
    /**
     * In flag mode inactive day text uses the light ink color instead of the normal ink color.
     */
    internal val dayInactiveTextColor by lazy {
        if (isAddressUsabilityIssues()) {
            resources.getColor(OrbitR.color.orbit_ink_light)
        } else {
            resources.getColor(OrbitR.color.orbit_ink_normal)
        }
    }
    internal val selectedPriceColor by lazy { resources.getColor(OrbitR.color.orbit_ink_normal) }
    internal val cheapPriceColor by lazy { resources.getColor(OrbitR.color.orbit_green_normal) }

    internal val highlightPaint by lazy { painterHelper.createFillPaint(resources.getColor(OrbitR.color.orbit_product_light)) }
    /**
     * Takes its color from highlightConfig.selectedColors.labelPrimary rather than from resources
     * directly, so its color follows the same flag that CalendarHighlightConfig receives.
     */
    internal val selectedOutlinePaint by lazy {
        painterHelper.createStrokePaint(
            highlightConfig.selectedColors.labelPrimary,
            resources.getDimension(R.dimen.travel_calendar_stroke_new)
        )
    }
    /**
     * Declared with an explicit Paint type. The helper builds it from a separator color and a
     * dedicated stroke dimension.
     */
    internal val monthSeparatorPaint: Paint by lazy {
        painterHelper.monthSeparatorPaint(
            resources.getColor(OrbitR.color.orbit_cloud_normal),
            resources.getDimension(R.dimen.travel_calendar_month_separator_stroke)
        )
    }
    /**
     * Striped paint with the same stroke resource and the same third argument, 45f, as the
     * non-flag branch of selectedPaint. Only the color differs.
     */
    internal val highlightedPaint by lazy {
        painterHelper.createStripedOverlappingPaint(
            resources.getColor(OrbitR.color.orbit_product_light_hover),
            resources.getDimension(R.dimen.travel_calendar_stroke_overlapping),
            45f
        )
    }
    /**
     * The flag picks the paint style: a dotted paint with two colors and a dot radius, or a
     * striped paint with a tinted blue.
     */
    internal val selectedPaint by lazy {
        if (isAddressUsabilityIssues()) {
            painterHelper.createDotedOverlappingPaint(
                resources.getColor(OrbitR.color.orbit_blue_light_active),
                resources.getColor(OrbitR.color.orbit_blue_light),
                resources.getDimension(R.dimen.travel_calendar_dot_overlapping_radius)
            )
        } else {
            painterHelper.createStripedOverlappingPaint(
                resources.getColorWithAlpha(OrbitR.color.orbit_blue_normal, 10),
                resources.getDimension(R.dimen.travel_calendar_stroke_overlapping),
                45f
            )
        }
    }
    /**
     * The dashedPaint and dashedBluePaint values share the stroke width used by
     * selectedOutlinePaint and differ only in color.
     */
    internal val dashedPaint by lazy {
        painterHelper.createDashedLinePaint(
            resources.getColor(OrbitR.color.orbit_cloud_light_active),
            resources.getDimension(R.dimen.travel_calendar_stroke_new)
        )
    }
    internal val dashedBluePaint by lazy {
        painterHelper.createDashedLinePaint(
            resources.getColor(OrbitR.color.orbit_blue_light_active),
            resources.getDimension(R.dimen.travel_calendar_stroke_new)
        )
    }
    /**
     * Created directly rather than through the helper. It only sets anti-aliasing, leaving color
     * and style at Paint defaults for drawing bitmaps.
     */
    internal val iconPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }
    internal val priceIndicatorPaint by lazy { painterHelper.createFillPaint(priceIndicatorLoading) }
    /**
     * The dayCodeTextPaint, monthCodeTextPaint and yearCodeTextPaint values are bold with the
     * helper's default alignment. The day code uses the extra-large size, while month and year use
     * large; year differs from month only in its ink color.
     */
    internal val dayCodeTextPaint by lazy { painterHelper.createTextPaint(resources.getColor(OrbitR.color.orbit_ink_dark), resources.getDimension(OrbitR.dimen.orbit_text_extra_large), resources.boldFont, defaultTextHeight = textSmall) }
    internal val monthCodeTextPaint by lazy { painterHelper.createTextPaint(resources.getColor(OrbitR.color.orbit_ink_dark), resources.getDimension(OrbitR.dimen.orbit_text_large), resources.boldFont, defaultTextHeight = textSmall) }
    internal val yearCodeTextPaint by lazy { painterHelper.createTextPaint(resources.getColor(OrbitR.color.orbit_ink_normal), resources.getDimension(OrbitR.dimen.orbit_text_large), resources.boldFont, defaultTextHeight = textSmall) }
    /**
     * The priceTextPaint and labelTextPaint values are centered, so callers pass the cell's
     * horizontal center as the x coordinate. Price uses the small bold style and labels use the
     * extra-small medium style.
     */
    internal val priceTextPaint by lazy { painterHelper.createTextPaint(resources.getColor(OrbitR.color.orbit_ink_normal), resources.getDimension(OrbitR.dimen.orbit_text_small), resources.boldFont, textAlign = Paint.Align.CENTER, defaultTextHeight = textSmall) }
    internal val labelTextPaint by lazy { painterHelper.createTextPaint(resources.getColor(OrbitR.color.orbit_ink_normal), resources.getDimension(OrbitR.dimen.orbit_text_extra_small), resources.mediumFont, textAlign = Paint.Align.CENTER, defaultTextHeight = textSmall) }
    /**
     * The flag picks both size and weight here: small bold when set, extra-small medium otherwise.
     */
    internal val todayTextPaint by lazy { painterHelper.createTextPaint(resources.getColor(OrbitR.color.orbit_ink_normal), resources.getDimension(if (isAddressUsabilityIssues()) OrbitR.dimen.orbit_text_small else OrbitR.dimen.orbit_text_extra_small), if (isAddressUsabilityIssues()) resources.boldFont else resources.mediumFont, textAlign = Paint.Align.CENTER, defaultTextHeight = textSmall) }

    /**
     * Nullable because of the safe call on getDrawable's result. Reading this forces handlerWidth
     * and handlerHeight, which size the bitmap, and the flag chooses between the dedicated handle
     * drawable and the rounded triangle.
     */
    val iconBitmapLeft by lazy {
        resources.getDrawable(if (isAddressUsabilityIssues()) R.drawable.datepicker_date_range_handler_left else UiviewR.drawable.ic_triangle_rounded_left)
            ?.toBitmap(handlerWidth, handlerHeight)
    }

    /**
     * Mirror of iconBitmapLeft, with the same size and flag rule and the right-facing drawables.
     */
    val iconBitmapRight by lazy {
        resources.getDrawable(if (isAddressUsabilityIssues()) R.drawable.datepicker_date_range_handler_right else UiviewR.drawable.ic_triangle_rounded_right)
            ?.toBitmap(handlerWidth, handlerHeight)
    }

    /**
     * Receives the lambda itself rather than its current result, so CalendarHighlightConfig
     * evaluates the flag on its own schedule.
     */
    val highlightConfig by lazy { CalendarHighlightConfig(resources, isAddressUsabilityIssues) }
}
