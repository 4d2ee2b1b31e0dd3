/*
 * Builds the display text for a travel status from its date range if present, otherwise from tts,
 * otherwise from a generic anytime label.
 */
package com.draviria.android.feature.search.ui.extensions

import android.annotation.SuppressLint

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.draviria.android.feature.search.base.R
import com.draviria.android.feature.search.travelparams.api.DateRange
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.android.shared.ui.compose.datetime.formatLocalized
import com.draviria.android.shared.utils.datetime.DateStyle

import java.util.Locale

@Composable
fun TravelStatus.format(dateStyle: DateStyle): String {
    // The order of the Elvis chain matters. Dates win over tts even when both are set, and the
    // anytime string appears only when both are null.
    return dates?.format(dateStyle)
        ?: tts?.format()
        ?: stringResource(id = R.string.form_search_anytime)
}

@SuppressLint("DeprecatedFeatureDetector")
private fun DateRange.format(dateStyle: DateStyle): String {
    // A specific range prints only its first date. Any other range is formatted as a whole
    // interval. Both cases use the device's default locale.
    return if (isSpecific) {
        firstDateKotlin.formatLocalized(dateStyle, Locale.getDefault())
    } else {
        toLocalDateInterval().formatLocalized(dateStyle, Locale.getDefault())
    }
}

@Composable
private fun Pair<Int, Int>.format(): String {
    // (1,1) picks the singular string. Equal values such as (3,3) pick the plural string with 3.
    // Any other pair, such as (2,5), picks the range string with both numbers.
    return when {
        first == 1 && second == 1 -> stringResource(id = R.string.mobile_search_calendar_time_of_stay_night)
        first == second -> stringResource(
            id = R.string.mobile_search_calendar_time_of_stay_nights,
            first,
        )
        else -> stringResource(
            id = R.string.mobile_search_calendar_time_of_stay_range,
            first,
            second,
        )
    }
}
