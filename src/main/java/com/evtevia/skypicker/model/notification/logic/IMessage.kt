/*
 * Declares the read-only shape shared by notification messages and the enum of notification kinds
 * they can carry. Each Type constant pairs the wire string Moshi reads through its @Json name with
 * a display label and a boolean flag, and unknown wire strings decode to OTHER through the
 * FallbackEnum annotation. toString turns a constant back into its wire string by reading the
 * @Json annotation reflectively, so both directions stay in step as long as every constant keeps
 * its annotation.
 */
package com.evtevia.skypicker.model.notification.logic

import com.serjltt.moshi.adapters.FallbackEnum
import com.squareup.moshi.Json

/**
 * Being Comparable lets messages be sorted; the ordering itself is defined by implementers.
 */
interface IMessage : Comparable<IMessage> {
    val id: Int

    val timestamp: Long

    val attributed: Boolean

    val type: Type

    val title: String

    val message: String

    @FallbackEnum(name = "OTHER")
    enum class Type constructor(val pushType: String, val isFromExponea: Boolean = false) {
        @Json(name = "marketing")
        MARKETING("Marketing"),

        @Json(name = "verify_payment")
        VERIFY_PAYMENT("Verify Payment"),

        @Json(name = "price_changed")
        PRICE_CHANGED("Price Changed"),

        @Json(name = "technical_issue")
        TECHNICAL_ISSUE("Technical Issue"),

        @Json(name = "technical_issue_alternative")
        TECHNICAL_ISSUE_ALTERNATIVE("Technical Issue Alternative"),

        @Json(name = "technical_issue_alternative_with_payment")
        TECHNICAL_ISSUE_ALTERNATIVE_WITH_PAYMENT("Technical Issue Alternative With Payment"),

        @Json(name = "sold_out")
        SOLD_OUT("Sold Out"),

        @Json(name = "sold_out_alternative")
        SOLD_OUT_ALTERNATIVE("Sold Out Alternative"),

        @Json(name = "sold_out_alternative_with_payment")
        SOLD_OUT_ALTERNATIVE_WITH_PAYMENT("Sold Out Alternative With Payment"),

        @Json(name = "expired_travel_documents_request")
        EXPIRED_TRAVEL_DOCUMENTS_REQUEST("Expired Travel Documents Request"),

        @Json(name = "missing_travel_documents_request")
        MISSING_TRAVEL_DOCUMENTS_REQUEST("Missing Travel Documents Request"),

        @Json(name = "online_checkin_not_available")
        ONLINE_CHECKIN_NOT_AVAILABLE("Online Checkin Not Available"),

        @Json(name = "flight_change_alternatives")
        FLIGHT_CHANGE_ALTERNATIVES("Flight Change Alternatives"),

        @Json(name = "additional_services_payment_ready")
        ADDITIONAL_SERVICES_PAYMENT_READY("Additional Services Payment Ready"),

        @Json(name = "invalid_name_request")
        INVALID_NAME_REQUEST("Invalid Name Request"),

        @Json(name = "invalid_birthday_request")
        INVALID_BIRTHDAY_REQUEST("Invalid Birthday Request"),

        @Json(name = "schedule_change_insignificant_info")
        SCHEDULE_CHANGE_INSIGNIFICANT_INFO("Schedule Change Insignificant Info"),

        @Json(name = "schedule_change_significant_info_pap_decides")
        SCHEDULE_CHANGE_SIGNIFICANT_INFO_PAP_DECIDES("Schedule Change Significant Info Pap Decides"),

        @Json(name = "schedule_change_significant_info_kiwi_decides")
        SCHEDULE_CHANGE_SIGNIFICANT_INFO_KIWI_DECIDES("Schedule Change Significant Info Kiwi Decides"),

        @Json(name = "schedule_change_significant_info_reminder")
        SCHEDULE_CHANGE_SIGNIFICANT_INFO_REMINDER("Schedule Change Significant Info Reminder"),

        @Json(name = "schedule_change_significant_guarantee_void")
        SCHEDULE_CHANGE_SIGNIFICANT_GUARANTEE_VOID("Schedule Change Significant Guarantee Void"),

        @Json(name = "guarantee_hotel_confirmed")
        GUARANTEE_HOTEL_CONFIRMED("Guarantee Hotel Confirmed"),

        /**
         * Wire names and constant names can differ: this constant is read from and written as
         * "confirmation", just as BOARDING_PASS_AVAILABLE uses "bp_available".
         */
        @Json(name = "confirmation")
        E_TICKET("Confirmation"),

        @Json(name = "bp_available")
        BOARDING_PASS_AVAILABLE("BP Available"),

        @Json(name = "watchdog")
        WATCHDOG("Watchdog"),

        @Json(name = "schedule_change")
        SCHEDULE_CHANGE("Schedule Change"),

        @Json(name = "pending_refunds")
        PENDING_REFUNDS("Pending Refunds"),

        @Json(name = "passport_request")
        PASSPORT_REQUEST("Passport Request"),

        @Json(name = "bag_checkin")
        BAG_CHECK_IN("Bag Checkin"),

        @Json(name = "day_before_departure")
        DAY_BEFORE_DEPARTURE("Day Before Departure"),

        @Json(name = "event")
        EVENT("Event"),

        @Json(name = "exponea_marketing")
        EXPONEA_MARKETING("Exponea Marketing", true),

        @Json(name = "exponea_search")
        EXPONEA_SEARCH("Exponea Search", true),

        @Json(name = "exponea_destination")
        EXPONEA_DESTINATION("Exponea Destination", true),

        @Json(name = "exponea_booking")
        EXPONEA_BOOKING("Exponea Booking", true),

        @Json(name = "exponea_booking_info")
        EXPONEA_BOOKING_INFO("Exponea Booking Info", true),

        @Json(name = "exponea_rich_marketing")
        EXPONEA_RICH_MARKETING("Exponea Rich Marketing", true),

        @Json(name = "geofence")
        GEOFENCE("Geofence"),

        /**
         * Target of the FallbackEnum annotation, so any wire value not listed above, including
         * kinds this enum does not know, decodes to this constant instead of failing.
         */
        @Json(name = "")
        OTHER("unknown");

        override fun toString(): String {
            val field = Type::class.java.getField(super.toString())
            val annotation = field.getAnnotation(Json::class.java)
            return annotation?.name ?: super.toString()
        }
    }
}
