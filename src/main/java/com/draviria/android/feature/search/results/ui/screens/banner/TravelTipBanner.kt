/*
 * Shows a closeable banner that suggests changing the search, with its title, illustration, button
 * label and body text all chosen from the kind of TravelTip given. The two private flags
 * isPriceSaving and isDurationSaving decide the title, image and button, and they are checked in
 * that order. Any tip matching neither flag gets the empty-results resources. getContent builds
 * the body text separately from the tip's exact subtype and wraps key values in strong tags before
 * handing the string to formatAnnotatedString.
 */
package com.draviria.android.feature.search.results.ui.screens.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.search.results.api.domain.TravelTip
import com.draviria.android.feature.search.results.ui.R
import com.draviria.android.shared.money.ui.format
import com.draviria.android.shared.ui.compose.datetime.formatLocalized
import com.draviria.android.shared.ui.compose.utils.formatAnnotatedString
import com.draviria.android.shared.units.compose.formatWithUnits
import com.draviria.android.shared.units.length.Length
import com.draviria.android.shared.units.length.LengthFormatter
import com.draviria.android.shared.utils.datetime.DateStyle
import com.draviria.android.shared.utils.datetime.KotlinLocalDateInterval
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.controls.Text
import kotlin.time.Duration

@Composable
fun TravelTipBanner(
    travelTip: TravelTip,
    onAdjustSearchClick: () -> Unit,
    onClose: () -> Unit,
    bottomPadding: Dp = 0.dp
) {
    // The banner tag is a fixed string, so every travel tip banner carries the same tag whatever
    // its variant.
    CloseableBanner(
        bannerTag = "TravelTipBanner",
        firstRow = { modifier ->
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f lets the title take all width left beside the fixed 85dp illustration,
                // so long titles wrap rather than squeeze the image.
                Text(
                    text = stringResource(getTitle(travelTip)),
                    modifier = Modifier.weight(1f)
                )
                Image(
                    painter = getImage(travelTip),
                    contentDescription = null,
                    modifier = Modifier.width(85.dp)
                )
            }
        },
        secondRow = {
            Text(
                text = formatAnnotatedString(getContent(travelTip)),
            )
        },
        actionButtonContent = {
            Text(
                text = stringResource(getButtonText(travelTip)),
            )
        },
        onActionButtonClick = onAdjustSearchClick,
        bottomPadding = bottomPadding,
        onClose = onClose
    )
}

/**
 * Price saving is tested before duration saving. So DatesPrice or RadiusPrice gives the save-money
 * header, DatesDuration or RadiusDuration gives save-time, and anything else, such as Dates or
 * Radius, gives the lets-try-this header.
 */
private fun getTitle(travelTip: TravelTip): Int =
    when {
        travelTip.isPriceSaving -> {
            R.string.mobile_search_results_travel_tip_save_money_banner_header_save_money
        }

        travelTip.isDurationSaving -> {
            R.string.mobile_search_results_travel_tip_save_time_banner_header_save_time
        }

        else -> {
            R.string.mobile_search_results_travel_tip_empty_results_banner_header_lets_try_this
        }
    }

/**
 * Uses the same branch order as getTitle and getButtonText, so the title, image and button always
 * describe the same kind of saving.
 */
@Composable
private fun getImage(tip: TravelTip): Painter = when {
    tip.isPriceSaving -> Illustrations.Money
    tip.isDurationSaving -> Illustrations.Time
    else -> Illustrations.PlaneAndMoney
}

/**
 * Mirrors getTitle's branches. The save-money case uses the show-me label, while both other cases
 * use adjust-search labels from different resources.
 */
private fun getButtonText(travelTip: TravelTip): Int =
    when {
        travelTip.isPriceSaving -> {
            R.string.mobile_search_results_travel_tip_save_money_banner_button_show_me
        }

        travelTip.isDurationSaving -> {
            R.string.mobile_search_results_travel_tip_save_time_banner_button_adjust_search
        }

        else -> {
            R.string.mobile_search_results_travel_tip_empty_results_banner_button_adjust_search
        }
    }

/**
 * True only for the two price-saving subtypes, DatesPrice and RadiusPrice; every other TravelTip
 * gives false.
 */
private val TravelTip.isPriceSaving: Boolean
    get() = when (this) {
        is TravelTip.DatesPrice -> true
        is TravelTip.RadiusPrice -> true
        else -> false
    }

/**
 * True only for DatesDuration and RadiusDuration. No variant is both price and duration saving, so
 * the order of the checks never hides a match.
 */
private val TravelTip.isDurationSaving: Boolean
    get() = when (this) {
        is TravelTip.DatesDuration -> true
        is TravelTip.RadiusDuration -> true
        else -> false
    }

/**
 * Each subtype fills its own format string. Date variants pass a localized date range, radius
 * variants pass the distance and the place name, and saving variants add the saving last. Plain
 * Radius bolds the distance, but the saving variants bold only the saving. Any other subtype
 * throws IllegalStateException while composing.
 */
@Composable
private fun getContent(tip: TravelTip): String =
    when (tip) {
        is TravelTip.Dates -> stringResource(
            R.string.mobile_search_results_travel_tip_empty_results_banner_text_depart_between,
            formatDateInterval(
                KotlinLocalDateInterval(
                    dateFrom = tip.dateFrom,
                    dateTo = tip.dateTo
                )
            )
        )

        is TravelTip.DatesDuration -> stringResource(
            R.string.mobile_search_results_travel_tip_save_time_banner_text_depart_between_hours,
            formatDateInterval(
                KotlinLocalDateInterval(
                    dateFrom = tip.dateFrom,
                    dateTo = tip.dateTo
                )
            ),
            bold(formatHours(tip.saving))
        )

        is TravelTip.DatesPrice -> stringResource(
            R.string.mobile_search_results_travel_tip_save_money_banner_text_depart_between,
            formatDateInterval(
                KotlinLocalDateInterval(
                    dateFrom = tip.dateFrom,
                    dateTo = tip.dateTo
                )
            ),
            bold(tip.saving.format(signed = true))
        )

        is TravelTip.Radius -> stringResource(
            R.string.mobile_search_results_travel_tip_empty_results_banner_text_single_place_depart_from,
            bold(formatDistance(tip.radius)),
            tip.place.name
        )

        is TravelTip.RadiusDuration -> stringResource(
            R.string.mobile_search_results_travel_tip_save_time_banner_text_single_place_depart_from_hours,
            formatDistance(tip.radius),
            tip.place.name,
            bold(formatHours(tip.saving))
        )

        is TravelTip.RadiusPrice -> stringResource(
            R.string.mobile_search_results_travel_tip_save_money_banner_text_single_place_depart_from,
            formatDistance(tip.radius),
            tip.place.name,
            bold(tip.saving.format(signed = true))
        )

        else -> error("Unsupported Travel Tip $tip")
    }

/**
 * Truncates to whole hours, so a 90-minute saving shows as 1 and a 59-minute saving shows as 0.
 */
private fun formatHours(duration: Duration) = duration.inWholeHours.toString()

/**
 * The length is passed in centimeters, and formatWithUnits chooses the displayed unit for the
 * Distance kind.
 */
@Composable
private fun formatDistance(radius: Length) =
    formatWithUnits(radius.centimeters, unit = LengthFormatter.Unit.Distance)

@Composable
private fun formatDateInterval(interval: KotlinLocalDateInterval) =
    interval.formatLocalized(DateStyle.ItineraryPresent)

/**
 * Wraps the text in strong tags as markup for formatAnnotatedString. The text itself is inserted
 * unchanged.
 */
private fun bold(text: String) = "<strong>$text</strong>"
