/*
 * Turns a domain conversation summary into the text-only model a conversation list shows. The from
 * method takes one message for the preview and time, strips markdown-style links from its text,
 * formats its timestamp relative to the current clock, and builds a trip line from the booking
 * through a string resource. Missing values become empty strings or false, never null.
 */
package com.draviria.android.feature.helpdesk.ui.model

import android.icu.text.RelativeDateTimeFormatter
import android.icu.text.RelativeDateTimeFormatter.AbsoluteUnit.NOW
import android.icu.text.RelativeDateTimeFormatter.Direction.PLAIN
import android.text.format.DateUtils
import android.text.format.DateUtils.SECOND_IN_MILLIS
import android.text.format.DateUtils.WEEK_IN_MILLIS
import com.draviria.android.feature.helpdesk.R
import com.draviria.android.feature.helpdesk.domain.model.HelpdeskData
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.utils.datetime.DateStyle
import com.draviria.android.shared.utils.datetime.formatLocalized
import com.draviria.android.shared.utils.extension.toDateTime
import kotlinx.datetime.Instant
import org.joda.time.DateTime

class HelpdeskConversationVisualFactory(
    private val resources: ResourcesHelper
) {

    fun from(conversationSummary: HelpdeskData.ConversationSummary): HelpdeskConversationVisual {
        // The first entry is treated as the latest message; an empty list gives an empty preview
        // and an empty time.
        val lastMessage = conversationSummary.messages.firstOrNull()

        return HelpdeskConversationVisual(
            id = conversationSummary.id,
            title = conversationSummary.topic.orEmpty(),
            preview = lastMessage?.content?.removeLinks() ?: "",
            time = formatRelativeTime(lastMessage?.createdAt),
            tripInfo = conversationSummary.booking?.getTripInfo() ?: "",
            hasUnreadMessages = conversationSummary.hasUnreadMessages ?: false,
        )
    }

    private fun formatRelativeTime(dateTime: Instant?): String = if (dateTime != null) {
        val helpdeskMessageDateTime = dateTime.toEpochMilliseconds().toDateTime()
        val nowDateTime = DateTime.now()
        when {
            // Anything newer than one minute, future timestamps included, shows as the locale's
            // word for now; a message exactly 60 s old falls through to the next branch.
            helpdeskMessageDateTime.isAfter(nowDateTime.minusMinutes(1)) -> {
                RelativeDateTimeFormatter.getInstance().format(PLAIN, NOW)
            }

            // Under seven days, e.g. 3 hours old, DateUtils gives a span such as "3 hours ago" at
            // second resolution; anything older shows a localized date.
            nowDateTime.millis - helpdeskMessageDateTime.millis < WEEK_IN_MILLIS -> {
                DateUtils.getRelativeTimeSpanString(
                    helpdeskMessageDateTime.millis,
                    nowDateTime.millis,
                    SECOND_IN_MILLIS
                ).toString()
            }

            else -> {
                helpdeskMessageDateTime.toLocalDate().formatLocalized(DateStyle.Message)
            }
        }
    } else {
        ""
    }

    /**
     * Fills the trip string resource with the arrival name and the departure date; either one
     * missing becomes an empty argument, and an unparseable departure time makes DateTime.parse
     * throw.
     */
    private fun HelpdeskData.ConversationSummary.Booking.getTripInfo(): String {
        val arrivalName = arrival?.name.orEmpty()
        val departureDate = departure?.time?.let {
            DateTime.parse(it).toLocalDate().formatLocalized(DateStyle.Itinerary)
        }.orEmpty()

        return resources.getString(
            R.string.mobile_helpdesk_messages_helpdesk_text_trip_to,
            arrivalName,
            departureDate
        )
    }

    private fun String.removeLinks(): String {
        // Matches [text](target) where text holds no ']' and target no ')'; replacing with group 1
        // turns "[terms](page)" into "terms".
        val pattern = Regex("""\[([^\]]*)\]\(([^\)]*)\)""")
        return replace(pattern, "$1")
    }
}
