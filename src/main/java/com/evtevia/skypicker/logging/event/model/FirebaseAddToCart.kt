/*
 * Defines an add-to-cart event with nullable item and trip fields. It gets a Firebase-specific
 * name and snake-case property keys. getCustomName returns a fixed name only for FIREBASE and
 * defers to the base class for every other sender.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.sender.base.SenderType

data class FirebaseAddToCart(
        val itemCategory: String?,
        val itemName: String?,
        val itemId: String?,
        val origin: String?,
        val destination: String?,
        val startDate: String?,
        val endDate: String?
) : BaseLogEvent() {

    /**
     * Any sender other than FIREBASE gets whatever name the base class gives it.
     */
    override fun getCustomName(senderType: SenderType) = when(senderType) {
        SenderType.FIREBASE -> "add_to_cart"
        else -> super.getCustomName(senderType)
    }

    // Renames the camel-case property keys to the snake-case keys Firebase expects
    override fun getProperties(senderType: SenderType): Map<String, Any> = mutableMapOf<String, Any>().apply {
        // The renaming runs for every sender type, not only Firebase. Keys not listed pass through
        // unchanged, and origin and destination map to themselves.
        for (entry in super.getProperties(senderType)) {
            when(entry.key) {
                "itemCategory" -> put("item_category", entry.value)
                "itemName" -> put("item_name", entry.value)
                "itemId" -> put("item_id", entry.value)
                "origin" -> put("origin", entry.value)
                "destination" -> put("destination", entry.value)
                "startDate" -> put("start_date", entry.value)
                "endDate" -> put("end_date", entry.value)
                else -> put(entry.key, entry.value)
            }
        }
    }
}
