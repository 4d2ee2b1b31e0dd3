/*
 * Describes a viewed item for analytics, with route, travel dates, counts and price fields. For
 * the FIREBASE sender it reports under the fixed name "view_item", and other senders get their
 * name from BaseLogEvent. getProperties takes the map that BaseLogEvent builds and copies it into
 * a new map. Along the way it turns each known camelCase key into its snake_case form, and any
 * other key passes through as it is.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.sender.base.SenderType

/**
 * Only origin, destination, itemName, itemCategory, currency, startDate, endDate, numberOfNights
 * and numberOfPassengers must be passed, though each of them may be null; the other fields default
 * to null.
 */
data class FirebaseViewItem(val origin: String?,
                            val destination: String?,
                            val flightNumber: String? = null,
                            val travelClass: String? = null,
                            val contentType: String? = null,
                            val itemId: String? = null,
                            val itemName: String?,
                            val itemCategory: String?,
                            val currency: String?,
                            val value: Double? = null,
                            val searchTerm: String? = null,
                            val startDate: String?,
                            val endDate: String?,
                            val numberOfNights: Int?,
                            val numberOfRooms: Int? = null,
                            val numberOfPassengers: Int?) : BaseLogEvent() {

    override fun getCustomName(senderType: SenderType) = when (senderType) {
        SenderType.FIREBASE -> "view_item"
        else -> super.getCustomName(senderType)
    }

    override fun getProperties(senderType: SenderType): Map<String, Any?> {
        val properties = super.getProperties(senderType)
        val propertiesFirebase = mutableMapOf<String, Any?>()
        for (entry in properties) {
            // Each value, null included, is copied without change, and only the key is renamed:
            // for example "numberOfNights" to 3 becomes "number_of_nights" to 3. If the base map
            // held both a camelCase key and its snake_case form, the one that comes later in the
            // map's iteration order wins.
            when (entry.key) {
                "origin" -> propertiesFirebase["origin"] = entry.value
                "destination" -> propertiesFirebase["destination"] = entry.value
                "flightNumber" -> propertiesFirebase["flight_number"] = entry.value
                "travelClass" -> propertiesFirebase["travel_class"] = entry.value
                "contentType" -> propertiesFirebase["content_type"] = entry.value
                "itemId" -> propertiesFirebase["item_id"] = entry.value
                "itemName" -> propertiesFirebase["item_name"] = entry.value
                "itemCategory" -> propertiesFirebase["item_category"] = entry.value
                "currency" -> propertiesFirebase["currency"] = entry.value
                "value" -> propertiesFirebase["value"] = entry.value
                "searchTerm" -> propertiesFirebase["search_term"] = entry.value
                "startDate" -> propertiesFirebase["start_date"] = entry.value
                "endDate" -> propertiesFirebase["end_date"] = entry.value
                "numberOfNights" -> propertiesFirebase["number_of_nights"] = entry.value
                "numberOfRooms" -> propertiesFirebase["number_of_rooms"] = entry.value
                "numberOfPassengers" -> propertiesFirebase["number_of_passengers"] = entry.value
                else -> propertiesFirebase[entry.key] = entry.value
            }
        }
        // The result is always a newly built map, and this method never writes to the map returned
        // by super.
        return propertiesFirebase
    }
}
