/*
 * Describes an optional-field wishlist event as a data class. Under the FIREBASE sender it takes
 * the fixed name add_to_wishlist. For any sender, it returns the base class property map with its
 * camelCase keys renamed to snake_case.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.sender.base.SenderType

data class FirebaseAddToWishlist(
    val quantity: Int? = null,
    val itemCategory: String? = null,
    val itemName: String? = null,
    val itemId: String? = null,
    val value: Double? = null,
    val price: Double? = null,
    val currency: String? = null
) : BaseLogEvent() {

    /**
     * Every other sender type keeps the name the base class gives.
     */
    override fun getCustomName(senderType: SenderType) = when (senderType) {
        SenderType.FIREBASE -> "add_to_wishlist"
        else -> super.getCustomName(senderType)
    }

    override fun getProperties(senderType: SenderType): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        // A key of "itemCategory" is stored as "item_category". Keys outside the list keep their
        // name unchanged.
        super.getProperties(senderType).forEach { (property, value) ->
            val actualProperty = when (property) {
                "quantity" -> "quantity"
                "itemCategory" -> "item_category"
                "itemName" -> "item_name"
                "itemId" -> "item_id"
                "value" -> "value"
                "price" -> "price"
                "currency" -> "currency"
                else -> property
            }
            result[actualProperty] = value
        }
        return result
    }
}
