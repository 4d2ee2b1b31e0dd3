/*
 * Turns bookings and timestamps into display text for messages: spaced booking numbers, a "trip to
 * place with date" subtitle, coarse relative times, and absolute date-times. It uses the app's
 * string resources and localized date styles.
 */
package com.draviria.android.feature.messages.impl.ui

import android.annotation.SuppressLint
import android.icu.text.RelativeDateTimeFormatter
import android.text.format.DateUtils
import com.draviria.android.feature.messages.impl.R
import com.draviria.android.feature.mmb.bookinglist.api.domain.model.Booking
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.ui.compose.datetime.formatLocalized
import com.draviria.android.shared.utils.datetime.DateStyle
import com.draviria.android.shared.utils.datetime.DateTimeStyle
import com.draviria.android.shared.utils.datetime.formatLocalized
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class MessageFormatter(private val resources: ResourcesHelper) {

    fun formatBookingNumber(bookingId: Int): String {
        // Digits are grouped in threes from the left, so 1234567 becomes "# 123 456 7"; trimEnd
        // drops the trailing space left when the digit count is a multiple of three.
        return "# " + String.format("%d", bookingId)
            .replace("...".toRegex(), "$0 ")
            .trimEnd()
    }

    @SuppressLint("DeprecatedFeatureDetector")
    fun formatTripInfo(booking: Booking): String {
        val place = booking.itinerary.destination.name
        // Only the local departure date is shown, not the time.
        val date = booking.itinerary.localDepartureAt.date

        return resources.getString(
            R.string.mobile_core_notification_subtitle_trip_to_with_date,
            place,
            date.formatLocalized(style = DateStyle.Itinerary, locale = resources.locale),
        )
    }

    fun formatRelativeTime(time: DateTime): String {
        val now = DateTime.now()
        return when {
            // Any time later than one minute ago, including a future time, is rendered as "now".
            time.isAfter(now.minusMinutes(1)) -> {
                RelativeDateTimeFormatter.getInstance().format(
                    RelativeDateTimeFormatter.Direction.PLAIN,
                    RelativeDateTimeFormatter.AbsoluteUnit.NOW,
                )
            }

            // A gap of up to seven days (604,800,000 ms, which fits in an Int) uses Android's
            // relative span, such as "3 hours ago"; anything older shows only a localized date.
            now.millis - time.millis < 7 * 24 * 60 * 60 * 1000 -> {
                DateUtils.getRelativeTimeSpanString(
                    time.millis,
                    now.millis,
                    DateUtils.SECOND_IN_MILLIS,
                ).toString()
            }

            else -> time.toLocalDate().formatLocalized(DateStyle.Message)
        }
    }

    fun formatDateAndTime(time: DateTime): String {
        // The time is shifted to the device's default zone before the zone is dropped, so the
        // shown wall-clock time is local.
        return time.withZone(DateTimeZone.getDefault())
            .toLocalDateTime()
            .formatLocalized(DateTimeStyle.Message)
    }
}
