/*
 * Serializable event records for a Facebook sender, built by companion factories. Each factory
 * fixes the Type and sets only the fields that type needs. Identify events carry just visitorId,
 * log events a name and a Bundle, and purchase events a Bundle plus valueToSum. Unused fields are
 * null or Bundle.EMPTY.
 */
package com.draviria.android.feature.tracking.event.sender

import android.os.Bundle
import com.draviria.android.feature.tracking.event.base.ISenderEvent
import java.io.Serializable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

data class FacebookEvent(
    val name: String,
    val type: Type,
    val properties: Bundle,
    val valueToSum: Double?,
    val visitorId: String?
) : Serializable, ISenderEvent {

    enum class Type {
        IDENTIFY, LOG, VALUE_TO_SUM, PURCHASE
    }

    companion object {
        /**
         * The pattern gives an eight-digit year-month-day string. Locale.ROOT keeps the output
         * from depending on the device locale.
         */
        val DATE_FORMAT: DateFormat = SimpleDateFormat("yyyyMMdd", Locale.ROOT)

        fun createIdentifyEvent(visitorId: String) = FacebookEvent(
            name = "",
            type = Type.IDENTIFY,
            properties = Bundle.EMPTY,
            valueToSum = null,
            visitorId = visitorId
        )

        @JvmStatic
        fun createLogEvent(name: String, properties: Bundle) = FacebookEvent(
            name = name,
            type = Type.LOG,
            properties = properties,
            valueToSum = null,
            visitorId = null
        )

        /**
         * The purchase amount travels in valueToSum, separately from the Bundle.
         */
        fun createPurchaseEvent(properties: Bundle, valueToSum: Double) = FacebookEvent(
            name = "",
            type = Type.PURCHASE,
            properties = properties,
            valueToSum = valueToSum,
            visitorId = null
        )
    }
}
