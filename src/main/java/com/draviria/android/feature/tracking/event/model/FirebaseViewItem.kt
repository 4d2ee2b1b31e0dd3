package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.sender.base.SenderType

/**
 * A result was opened: Firebase's view_item with its snake_case keys.
 */
data class FirebaseViewItem(
    val origin: String?,
    val destination: String?,
    val itemName: String?,
    val itemCategory: String?,
    val currency: String?,
    val startDate: String?,
    val endDate: String?,
    val numberOfNights: Int?,
    val numberOfPassengers: Int?
) : BaseLogEvent() {

    override fun getCustomName(senderType: SenderType) = when (senderType) {
        SenderType.FIREBASE -> "view_item"
        else -> super.getCustomName(senderType)
    }

    override fun getProperties(senderType: SenderType): Map<String, Any?> =
        super.getProperties(senderType).mapKeys {
            when (it.key) {
                "itemName" -> "item_name"
                "itemCategory" -> "item_category"
                "startDate" -> "start_date"
                "endDate" -> "end_date"
                "numberOfNights" -> "number_of_nights"
                "numberOfPassengers" -> "number_of_passengers"
                else -> it.key
            }
        }
}
