/*
 * Firebase add-to-cart event whose seven fields are all nullable strings. getCustomName gives
 * Firebase the name add_to_cart and gives other senders the inherited one. getProperties renames
 * the keys it matches for every sender type, so itemId becomes item_id, while origin, destination
 * and any unmatched key pass through unchanged.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.sender.base.SenderType

class FirebaseAddToCart(
    val itemCategory: String?,
    val itemName: String?,
    val itemId: String?,
    val origin: String?,
    val destination: String?,
    val startDate: String?,
    val endDate: String?
) : BaseLogEvent() {
    override fun getCustomName(senderType: SenderType): String {
        return when (senderType) {
            SenderType.FIREBASE -> "add_to_cart"
            else -> super.getCustomName(senderType)
        }
    }

    // Renames the camel-case property keys to the snake-case keys Firebase expects
    override fun getProperties(senderType: SenderType): Map<String, Any?> =
        super.getProperties(senderType).mapKeys { (key, _) ->
            when (key) {
                "itemCategory" -> "item_category"
                "itemName" -> "item_name"
                "itemId" -> "item_id"
                "startDate" -> "start_date"
                "endDate" -> "end_date"
                else -> key
            }
        }
}
