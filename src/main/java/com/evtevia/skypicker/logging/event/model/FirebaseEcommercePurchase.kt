/*
 * Represents a completed-purchase event that the FIREBASE sender names ecommerce_purchase, while
 * other senders use the base class name. Its property map is the base class map with keys such as
 * transactionId rewritten to transaction_id. The rename step matches the checkout event's in
 * shape, but it lists location instead of flight number and content type.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.sender.base.SenderType

class FirebaseEcommercePurchase(
    val quantity: Int? = null,
    val coupon: Boolean?,
    val currency: String?,
    val value: Double?,//1450.0; total spendings value
    val location: String? = null,//location; TRE
    val startDate: String?,
    val endDate: String?,
    val numberOfNights: Int?,
    val numberOfRooms: Int? = null,
    val numberOfPassengers: Int?,
    val origin: String?,
    val destination: String?,
    val transactionId: String?,//transaction_id; "123"
    val travelClass: String? = null,//travel_class; "business"
) : BaseLogEvent() {

    override fun getCustomName(senderType: SenderType) = when (senderType) {
        SenderType.FIREBASE -> "ecommerce_purchase"
        else -> super.getCustomName(senderType)
    }

    override fun getProperties(senderType: SenderType): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        // The listed targets are all distinct. If the base map held both a camelCase key and its
        // snake_case form, the entry iterated later would overwrite the other.
        super.getProperties(senderType).forEach { (property, value) ->
            val actualProperty = when (property) {
                "quantity" -> "quantity"
                "coupon" -> "coupon"
                "currency" -> "currency"
                "value" -> "value"
                "location" -> "location"
                "startDate" -> "start_date"
                "endDate" -> "end_date"
                "numberOfNights" -> "number_of_nights"
                "numberOfRooms" -> "number_of_rooms"
                "numberOfPassengers" -> "number_of_passengers"
                "origin" -> "origin"
                "destination" -> "destination"
                "transactionId" -> "transaction_id"
                "travelClass" -> "travel_class"
                else -> property
            }
            // A null value, such as numberOfRooms left at its default, is kept as a key mapped to
            // null rather than omitted.
            result[actualProperty] = value
        }
        return result
    }
}
