/*
 * Ties each IMessage.Type to a notification channel, a priority, an icon and a factory that wraps
 * a network message in the matching logic message class. get scans the entries for the type and
 * falls back to OTHER, and every lookup here and in MessageFactory goes through it, so an unlisted
 * type still gets a channel, an icon and an OtherMessage. The extension members at the end read
 * the same entries to derive an icon and a display title, add the booking number where the message
 * carries one, and strip HTML from the body.
 */
package com.draviria.android.notification.model

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.mobile.util.extension.firstOrDefault
import com.evtevia.skypicker.extension.removeHtml
import com.evtevia.skypicker.model.notification.logic.BookingInfoMessage
import com.evtevia.skypicker.model.notification.logic.BookingMessage
import com.evtevia.skypicker.model.notification.logic.DocumentMessage
import com.evtevia.skypicker.model.notification.logic.GeofenceMessage
import com.evtevia.skypicker.model.notification.logic.IMessage
import com.evtevia.skypicker.model.notification.logic.MarketingMessage
import com.evtevia.skypicker.model.notification.logic.Message
import com.evtevia.skypicker.model.notification.logic.Message as MessageModel
import com.evtevia.skypicker.model.notification.logic.OtherMessage
import com.evtevia.skypicker.model.notification.logic.PriceAlertMessage
import com.evtevia.skypicker.model.notification.logic.RichMessage
import com.evtevia.skypicker.model.notification.logic.SearchMessage
import com.evtevia.skypicker.model.notification.logic.aspect.IBookingMessage
import com.evtevia.skypicker.model.notification.logic.aspect.IDocumentMessage
import com.evtevia.skypicker.model.notification.network.Message as NetworkMessage
import com.skypicker.main.R

/**
 * type is the lookup key used by get; factory stays private and is reached only through create,
 * which casts its result to whatever type the caller asks for.
 */
enum class MessageProperties(
    val type: IMessage.Type,
    val channel: Channel,
    val priority: Priority,
    val iconDrawableId: Int,
    private val factory: (message: NetworkMessage) -> MessageModel
) {
    /**
     * Same factory as EVENT and EXPONEA_MARKETING; of the three, only EVENT is raised to MEDIUM
     * priority.
     */
    MARKETING(
        type = IMessage.Type.MARKETING,
        channel = Channel.ANNOUNCEMENT,
        priority = Priority.LOW,
        iconDrawableId = R.drawable.ic_message_information_circle,
        factory = { MarketingMessage(it) }
    ),
    /**
     * Starts a run, through INVALID_BIRTHDAY_REQUEST, of BOOKING_INFORMATION entries built as
     * BookingInfoMessage at HIGH priority; within that run they differ only in type and icon.
     */
    VERIFY_PAYMENT(
        type = IMessage.Type.VERIFY_PAYMENT,
        channel = Channel.BOOKING_INFORMATION,
        priority = Priority.HIGH,
        iconDrawableId = R.drawable.ic_message_paid,
        factory = { BookingInfoMessage(it) }
    ),
    PRICE_CHANGED(
        type = IMessage.Type.PRICE_CHANGED,
        channel = Channel.BOOKING_INFORMATION,
        priority = Priority.HIGH,
        iconDrawableId = R.drawable.ic_message_alert_circle,
        factory = { BookingInfoMessage(it) }
    ),
    TECHNICAL_ISSUE(
        type = IMessage.Type.TECHNICAL_ISSUE,
        channel = Channel.BOOKING_INFORMATION,
        priority = Priority.HIGH,
        iconDrawableId = R.drawable.ic_message_alert_circle,
        factory = { BookingInfoMessage(it) }
    ),
    TECHNICAL_ISSUE_ALTERNATIVE(
        type = IMessage.Type.TECHNICAL_ISSUE_ALTERNATIVE,
        channel = Channel.BOOKING_INFORMATION,
        priority = Priority.HIGH,
        iconDrawableId = R.drawable.ic_message_alert_circle,
        factory = { BookingInfoMessage(it) }
    ),
    TECHNICAL_ISSUE_ALTERNATIVE_WITH_PAYMENT(
        type = IMessage.Type.TECHNICAL_ISSUE_ALTERNATIVE_WITH_PAYMENT,
        channel = Channel.BOOKING_INFORMATION,
        priority = Priority.HIGH,
        iconDrawableId = R.drawable.ic_message_alert_circle,
        factory = { BookingInfoMessage(it) }
    ),
    SOLD_OUT(
        type = IMessage.Type.SOLD_OUT,
        channel = Channel.BOOKING_INFORMATION,
        priority = Priority.HIGH,
        iconDrawableId = R.drawable.ic_message_alert_circle,
        factory = { BookingInfoMessage(it) }
    ),
    SOLD_OUT_ALTERNATIVE(
        type = IMessage.Type.SOLD_OUT_ALTERNATIVE,
        channel = Channel.BOOKING_INFORMATION,
        priority = Priority.HIGH,
        iconDrawableId = R.drawable.ic_message_alert_circle,
        factory = { BookingInfoMessage(it) }
    ),
    SOLD_OUT_ALTERNATIVE_WITH_PAYMENT(
        type = IMessage.Type.SOLD_OUT_ALTERNATIVE_WITH_PAYMENT,
        channel = Channel.BOOKING_INFORMATION,
        priority = Priority.HIGH,
        iconDrawableId = R.drawable.ic_message_alert_circle,
        factory = { BookingInfoMessage(it) }
    ),
    /**
     * Uses the passport icon, as do MISSING_TRAVEL_DOCUMENTS_REQUEST and PASSPORT_REQUEST.
     */
    EXPIRED_TRAVEL_DOCUMENTS_REQUEST(
        type = IMessage.Type.EXPIRED_TRAVEL_DOCUMENTS_REQUEST,
        channel = Channel.BOOKING_INFORMATION,
        priority = Priority.HIGH,
        iconDrawableId = R.drawable.ic_message_passport,
        factory = { BookingInfoMessage(it) }
    ),
    MISSING_TRAVEL_DOCUMENTS_REQUEST(
        type = IMessage.Type.MISSING_TRAVEL_DOCUMENTS_REQUEST,
        channel = Channel.BOOKING_INFORMATION,
        priority = Priority.HIGH,
        iconDrawableId = R.drawable.ic_message_passport,
        factory = { BookingInfoMessage(it) }
    ),
    ONLINE_CHECKIN_NOT_AVAILABLE(
        type = IMessage.Type.ONLINE_CHECKIN_NOT_AVAILABLE,
        channel = Channel.BOOKING_INFORMATION,
        priority = Priority.HIGH,
        iconDrawableId = R.drawable.ic_message_online_checkin_off,
        factory = { BookingInfoMessage(it) }
    ),
    FLIGHT_CHANGE_ALTERNATIVES(
        type = IMessage.Type.FLIGHT_CHANGE_ALTERNATIVES,
        channel = Channel.BOOKING_INFORMATION,
        priority = Priority.HIGH,
        iconDrawableId = R.drawable.ic_message_alert_circle,
        factory = { BookingInfoMessage(it) }
    ),
    ADDITIONAL_SERVICES_PAYMENT_READY(
        type = IMessage.Type.ADDITIONAL_SERVICES_PAYMENT_READY,
        channel = Channel.BOOKING_INFORMATION,
        priority = Priority.HIGH,
        iconDrawableId = R.drawable.ic_message_paid,
        factory = { BookingInfoMessage(it) }
    ),
    INVALID_NAME_REQUEST(
        type = IMessage.Type.INVALID_NAME_REQUEST,
        channel = Channel.BOOKING_INFORMATION,
        priority = Priority.HIGH,
        iconDrawableId = R.drawable.ic_message_alert_circle,
        factory = { BookingInfoMessage(it) }
    ),
    INVALID_BIRTHDAY_REQUEST(
        type = IMessage.Type.INVALID_BIRTHDAY_REQUEST,
        channel = Channel.BOOKING_INFORMATION,
        priority = Priority.HIGH,
        iconDrawableId = R.drawable.ic_message_alert_circle,
        factory = { BookingInfoMessage(it) }
    ),
    /**
     * One of only two BOOKING_INFORMATION entries below HIGH; the other, EXPONEA_BOOKING_INFO, is
     * LOW.
     */
    SCHEDULE_CHANGE_INSIGNIFICANT_INFO(
        type = IMessage.Type.SCHEDULE_CHANGE_INSIGNIFICANT_INFO,
        channel = Channel.BOOKING_INFORMATION,
        priority = Priority.MEDIUM,
        iconDrawableId = R.drawable.ic_message_information_circle,
        factory = { BookingInfoMessage(it) }
    ),
    /**
     * This entry and the next three share channel, priority, icon and factory and differ only in
     * type.
     */
    SCHEDULE_CHANGE_SIGNIFICANT_INFO_PAP_DECIDES(
        type = IMessage.Type.SCHEDULE_CHANGE_SIGNIFICANT_INFO_PAP_DECIDES,
        channel = Channel.BOOKING_INFORMATION,
        priority = Priority.HIGH,
        iconDrawableId = R.drawable.ic_message_alert_circle,
        factory = { BookingInfoMessage(it) }
    ),
    SCHEDULE_CHANGE_SIGNIFICANT_INFO_KIWI_DECIDES(
        type = IMessage.Type.SCHEDULE_CHANGE_SIGNIFICANT_INFO_KIWI_DECIDES,
        channel = Channel.BOOKING_INFORMATION,
        priority = Priority.HIGH,
        iconDrawableId = R.drawable.ic_message_alert_circle,
        factory = { BookingInfoMessage(it) }
    ),
    SCHEDULE_CHANGE_SIGNIFICANT_INFO_REMINDER(
        type = IMessage.Type.SCHEDULE_CHANGE_SIGNIFICANT_INFO_REMINDER,
        channel = Channel.BOOKING_INFORMATION,
        priority = Priority.HIGH,
        iconDrawableId = R.drawable.ic_message_alert_circle,
        factory = { BookingInfoMessage(it) }
    ),
    SCHEDULE_CHANGE_SIGNIFICANT_GUARANTEE_VOID(
        type = IMessage.Type.SCHEDULE_CHANGE_SIGNIFICANT_GUARANTEE_VOID,
        channel = Channel.BOOKING_INFORMATION,
        priority = Priority.HIGH,
        iconDrawableId = R.drawable.ic_message_alert_circle,
        factory = { BookingInfoMessage(it) }
    ),
    GUARANTEE_HOTEL_CONFIRMED(
        type = IMessage.Type.GUARANTEE_HOTEL_CONFIRMED,
        channel = Channel.BOOKING_INFORMATION,
        priority = Priority.HIGH,
        iconDrawableId = R.drawable.ic_message_check_circle,
        factory = { BookingInfoMessage(it) }
    ),
    /**
     * E_TICKET and BOARDING_PASS_AVAILABLE are the only TICKETS-channel entries and the only ones
     * built as DocumentMessage.
     */
    E_TICKET(
        type = IMessage.Type.E_TICKET,
        channel = Channel.TICKETS,
        priority = Priority.HIGH,
        iconDrawableId = R.drawable.ic_message_ticket,
        factory = { DocumentMessage(it) }
    ),
    BOARDING_PASS_AVAILABLE(
        type = IMessage.Type.BOARDING_PASS_AVAILABLE,
        channel = Channel.TICKETS,
        priority = Priority.HIGH,
        iconDrawableId = R.drawable.ic_message_ticket,
        factory = { DocumentMessage(it) }
    ),
    /**
     * The only entry on the PRICE_ALERTS channel and the only one built as PriceAlertMessage.
     */
    WATCHDOG(
        type = IMessage.Type.WATCHDOG,
        channel = Channel.PRICE_ALERTS,
        priority = Priority.MEDIUM,
        iconDrawableId = R.drawable.ic_message_notification,
        factory = { PriceAlertMessage(it) }
    ),
    /**
     * Unlike the SCHEDULE_CHANGE_* entries above, this one uses the clock icon.
     */
    SCHEDULE_CHANGE(
        type = IMessage.Type.SCHEDULE_CHANGE,
        channel = Channel.BOOKING_INFORMATION,
        priority = Priority.HIGH,
        iconDrawableId = R.drawable.ic_message_clock,
        factory = { BookingInfoMessage(it) }
    ),
    PENDING_REFUNDS(
        type = IMessage.Type.PENDING_REFUNDS,
        channel = Channel.BOOKING_INFORMATION,
        priority = Priority.HIGH,
        iconDrawableId = R.drawable.ic_message_refund,
        factory = { BookingInfoMessage(it) }
    ),
    PASSPORT_REQUEST(
        type = IMessage.Type.PASSPORT_REQUEST,
        channel = Channel.BOOKING_INFORMATION,
        priority = Priority.HIGH,
        iconDrawableId = R.drawable.ic_message_passport,
        factory = { BookingInfoMessage(it) }
    ),
    BAG_CHECK_IN(
        type = IMessage.Type.BAG_CHECK_IN,
        channel = Channel.BOOKING_INFORMATION,
        priority = Priority.HIGH,
        iconDrawableId = R.drawable.ic_message_baggage_checked,
        factory = { BookingInfoMessage(it) }
    ),
    DAY_BEFORE_DEPARTURE(
        type = IMessage.Type.DAY_BEFORE_DEPARTURE,
        channel = Channel.BOOKING_INFORMATION,
        priority = Priority.HIGH,
        iconDrawableId = R.drawable.ic_message_airplane_takeoff,
        factory = { BookingInfoMessage(it) }
    ),
    EVENT(
        type = IMessage.Type.EVENT,
        channel = Channel.ANNOUNCEMENT,
        priority = Priority.MEDIUM,
        iconDrawableId = R.drawable.ic_message_default,
        factory = { MarketingMessage(it) }
    ),
    /**
     * All six EXPONEA_* entries have LOW priority, but they spread over three channels and five
     * message classes.
     */
    EXPONEA_MARKETING(
        type = IMessage.Type.EXPONEA_MARKETING,
        channel = Channel.ANNOUNCEMENT,
        priority = Priority.LOW,
        iconDrawableId = R.drawable.ic_message_information_circle,
        factory = { MarketingMessage(it) }
    ),
    /**
     * EXPONEA_SEARCH and EXPONEA_DESTINATION differ only in type and both yield SearchMessage.
     */
    EXPONEA_SEARCH(
        type = IMessage.Type.EXPONEA_SEARCH,
        channel = Channel.MESSAGES,
        priority = Priority.LOW,
        iconDrawableId = R.drawable.ic_message_information_circle,
        factory = { SearchMessage(it) }
    ),
    EXPONEA_DESTINATION(
        type = IMessage.Type.EXPONEA_DESTINATION,
        channel = Channel.MESSAGES,
        priority = Priority.LOW,
        iconDrawableId = R.drawable.ic_message_information_circle,
        factory = { SearchMessage(it) }
    ),
    EXPONEA_BOOKING(
        type = IMessage.Type.EXPONEA_BOOKING,
        channel = Channel.MESSAGES,
        priority = Priority.LOW,
        iconDrawableId = R.drawable.ic_message_information_circle,
        factory = { BookingMessage(it) }
    ),
    EXPONEA_BOOKING_INFO(
        type = IMessage.Type.EXPONEA_BOOKING_INFO,
        channel = Channel.BOOKING_INFORMATION,
        priority = Priority.LOW,
        iconDrawableId = R.drawable.ic_message_information_circle,
        factory = { BookingInfoMessage(it) }
    ),
    /**
     * MessageFactory's Exponea path always sets this type, so every payload parsed there ends up
     * as a RichMessage on the ANNOUNCEMENT channel.
     */
    EXPONEA_RICH_MARKETING(
        type = IMessage.Type.EXPONEA_RICH_MARKETING,
        channel = Channel.ANNOUNCEMENT,
        priority = Priority.LOW,
        iconDrawableId = R.drawable.ic_message_information_circle,
        factory = { RichMessage(it) }
    ),
    /**
     * Sits on the booking channel at HIGH priority but uses the default icon, which it shares with
     * EVENT and OTHER.
     */
    GEOFENCE(
        type = IMessage.Type.GEOFENCE,
        channel = Channel.BOOKING_INFORMATION,
        priority = Priority.HIGH,
        iconDrawableId = R.drawable.ic_message_default,
        factory = { GeofenceMessage(it) }
    ),
    /**
     * Returned by get for any type with no entry as well as for IMessage.Type.OTHER itself, so its
     * MESSAGES channel name becomes the fallback title for such messages.
     */
    OTHER(
        type = IMessage.Type.OTHER,
        channel = Channel.MESSAGES,
        priority = Priority.MEDIUM,
        iconDrawableId = R.drawable.ic_message_default,
        factory = { OtherMessage(it) }
    );

    /**
     * Unchecked cast: the caller must ask for the class the entry's factory builds, e.g.
     * BookingInfoMessage for VERIFY_PAYMENT, or a ClassCastException surfaces where the result is
     * used.
     */
    fun <T : MessageModel> create(message: NetworkMessage): T = factory(message) as T

    /**
     * get calls values(), which builds a fresh array, and returns the first entry whose type
     * matches; each type appears once above, so the order of entries does not change the result.
     */
    companion object {
        // Falls back to OTHER when no entry matches the given type.
        fun get(type: IMessage.Type): MessageProperties = MessageProperties.values()
            .firstOrDefault(OTHER) { it.type == type }
    }

    /**
     * Declared from highest to lowest, so HIGH has the smallest ordinal.
     */
    enum class Priority {
        HIGH,
        MEDIUM,
        LOW
    }
}

/**
 * Computed on each access; a type with no entry shows OTHER's default icon.
 */
val Message.icon: Int
    get() = MessageProperties.get(type).iconDrawableId

/**
 * A title of only whitespace counts as blank, so "  " is replaced by the channel name of the
 * type's entry.
 */
fun IMessage.getFixedTitle(resources: ResourcesHelper): String {
    return if (title.isNotBlank()) title else resources.getString(MessageProperties.get(type).channel.nameResourceId)
}

/**
 * Appends the booking number only when it is positive: title "Flight changed" with bookingId 42
 * gives "Flight changed (#42)", while 0 gives the bare title. The document branch is tested first,
 * but both branches produce the same text, so a message implementing both interfaces reads the
 * same either way.
 */
fun IMessage.getVisibleTitle(resources: ResourcesHelper): String {
    return when (this) {
        is IDocumentMessage -> if (bookingId > 0) "${getFixedTitle(resources)} (#$bookingId)" else getFixedTitle(resources)
        is IBookingMessage -> if (bookingId > 0) "${getFixedTitle(resources)} (#$bookingId)" else getFixedTitle(resources)
        else -> getFixedTitle(resources)
    }
}

/**
 * A getter with no backing field, so the HTML is stripped again on every read.
 */
val IMessage.visibleMessage: String
    get() = message.removeHtml()
