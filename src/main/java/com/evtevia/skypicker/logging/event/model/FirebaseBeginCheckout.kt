/*
 * Models a checkout-start event with nullable fields. Several of them (currency, price, dates,
 * nights, passenger count, origin, destination, content type) must be passed because they have no
 * default. The FIREBASE sender names it begin_checkout. getProperties relabels the base class
 * property map to snake_case keys and carries each value over as is.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.sender.base.SenderType

class FirebaseBeginCheckout(
    val quantity: Int? = null,
    val coupon: Boolean? = null,
    val currency: String?,
    val value: Double? = null,
    val flightNumber: String? = null,//flight_number; LH400
    val price: Double?,
    val startDate: String?,
    val endDate: String?,
    val numberOfNights: Int?,
    val numberOfRooms: Int? = null,//number_of_rooms; 1
    val numberOfPassengers: Int?,
    val origin: String?,
    val destination: String?,
    val travelClass: String? = null,//travel_class; "business"
    val contentType: String?,
    val transactionId: String? = null,//transaction_id; "123"
) : BaseLogEvent() {

    override fun getCustomName(senderType: SenderType) = when (senderType) {
        SenderType.FIREBASE -> "begin_checkout"
        else -> super.getCustomName(senderType)
    }

    /**
     * The renaming never looks at senderType, so non-FIREBASE senders also get the snake_case
     * keys.
     */
    override fun getProperties(senderType: SenderType): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        // For example, a base entry "numberOfNights" to 3 ends up as "number_of_nights" to 3. A
        // key missing from the list, such as one the base map holds beyond these fields, passes
        // through under its own name.
        super.getProperties(senderType).forEach { (property, value) ->
            val actualProperty = when (property) {
                "quantity" -> "quantity"
                "coupon" -> "coupon"
                "currency" -> "currency"
                "value" -> "value"
                "flightNumber" -> "flight_number"
                "price" -> "price"
                "startDate" -> "start_date"
                "endDate" -> "end_date"
                "numberOfNights" -> "number_of_nights"
                "numberOfRooms" -> "number_of_rooms"
                "numberOfPassengers" -> "number_of_passengers"
                "origin" -> "origin"
                "destination" -> "destination"
                "travelClass" -> "travel_class"
                "contentType" -> "content_type"
                "transactionId" -> "transaction_id"
                else -> property
            }
            // mutableMapOf keeps insertion order, so the result follows the base map's iteration
            // order. A null value is stored as an entry holding null rather than dropped.
            result[actualProperty] = value
        }
        return result
    }
}
