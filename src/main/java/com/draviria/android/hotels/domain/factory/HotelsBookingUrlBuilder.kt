/*
 * Builds the final booking link from a base payment URL by adding a tracking label, the check-in
 * date, the number of nights, the language code and the selected currency code as query
 * parameters, and joins them with UrlBuilder.buildUrl.
 */
package com.draviria.android.hotels.domain.factory

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.evtevia.skypicker.extension.millis
import com.evtevia.skypicker.extension.toInterval
import com.evtevia.skypicker.utils.urlbuilder.UrlBuilder
import org.joda.time.LocalDateTime
import java.util.Locale

class HotelsBookingUrlBuilder(
    private val unitsHelper: UnitsHelper,
    private val localesHelper: LocalesHelper,
    private val currencyHelper: ICurrencyHelper
) {
    fun getBookUrl(
        baseUrl: String,
        checkInDate: LocalDateTime,
        checkOutDate: LocalDateTime,
        source: String?,
        bookingId: String?
    ): String {
        // Formatting with Locale.ROOT keeps the date digits independent of the device locale. The
        // interval value is the nights count that unitsHelper derives from the check-in and
        // check-out millis.
        val params = mutableMapOf(
            Pair("label", getLabel(source, bookingId)),
            Pair("checkin", unitsHelper.formatTimeWithPattern(checkInDate, "yyyy-MM-dd", Locale.ROOT)),
            Pair("interval", unitsHelper.convertIntervalToNights(Pair(checkInDate.millis, checkOutDate.millis).toInterval()).toString()),
            Pair("lang", localesHelper.getLanguageCode()),
            Pair("selected_currency", currencyHelper.selectedCurrencyCode)
        )
        return UrlBuilder.buildUrl(baseUrl, params)
    }

    private fun getLabel(source: String?, bookingId: String?): String {
        // listOfNotNull leaves out absent parts. For example, source "x" with no bookingId gives
        // "appnavtab-link-1178571-click_platform-android_source-x".
        return listOfNotNull(
            "appnavtab-link-1178571-click",
            "platform-android",
            source?.let { "source-$it" },
            bookingId?.let { "bid-$it" }
        ).joinToString ("_")
    }
}
