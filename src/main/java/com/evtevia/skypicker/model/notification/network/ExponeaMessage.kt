/*
 * Model of a push notification payload read and written with Moshi. It holds optional text, media,
 * link and action fields, a list of actions that defaults to empty when the key is absent, and a
 * nested object of campaign attributes.
 */
package com.evtevia.skypicker.model.notification.network

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass
import com.evtevia.skypicker.model.notification.logic.aspect.IActionsMessage

@JsonClass(generateAdapter = true)
class ExponeaMessage(
        val title: String?,
        val message: String?,
        val image: String?,
        val sound: String?,
        val url: String?,
        val action: IActionsMessage.ActionType?,
        val actions: List<IActionsMessage.Action> = emptyList(),
        val attributes: Attributes?) : JsonObject() {

    @JsonClass(generateAdapter = true)
    class Attributes(
            val action_id: Long?,
            val campaign_id: String?,
            val campaign_name: String?) : JsonObject()
}
