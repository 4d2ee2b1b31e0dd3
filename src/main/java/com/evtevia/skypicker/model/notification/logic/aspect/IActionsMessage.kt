/*
 * Declares the action list a notification can carry, with the Action type that Moshi builds from
 * JSON objects and the three action kinds it recognises.
 */
package com.evtevia.skypicker.model.notification.logic.aspect

import com.draviria.mobile.util.extension.hash
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

interface IActionsMessage {
    enum class ActionType {
        @Json(name = "app")
        APP,
        @Json(name = "deeplink")
        DEEPLINK,
        @Json(name = "browser")
        BROWSER;

        /**
         * Lowercasing with Locale.ROOT avoids locale-specific case rules, so each constant prints
         * the same text as its JSON name, for example APP becomes "app".
         */
        override fun toString() = name.lowercase(Locale.ROOT)
    }

    /**
     * When the JSON leaves out a key, the defaults below apply, so an empty object becomes a
     * DEEPLINK action with an empty title and url.
     */
    @JsonClass(generateAdapter = true)
    class Action(
        @Json(name = "action")
        val actionType: ActionType = ActionType.DEEPLINK,
        val title: String = "",
        val url: String = ""
    ) : JsonObject() {
        /**
         * Two Actions are equal only when the action type, title and url all match, and the
         * runtime classes must be identical.
         */
        override fun equals(other: Any?): Boolean {
            return other === this || (other != null &&
                    other is Action && javaClass == other.javaClass &&
                    actionType == other.actionType &&
                    title == other.title &&
                    url == other.url)
        }

        /**
         * Hashes the same three fields that equals compares, so equal Actions always share a hash
         * code in sets and map keys.
         */
        override fun hashCode() = hash(actionType, title, url)
    }

    val actions: List<Action>
}
