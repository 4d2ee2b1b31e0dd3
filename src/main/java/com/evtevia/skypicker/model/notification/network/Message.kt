/*
 * Notification message model read by Moshi's generated adapter. An outer envelope holds the type,
 * id, text, priority, timestamp, target and the seen and attributed flags, and a nested Data
 * object holds the optional payload fields. Every constructor parameter has a default, so absent
 * keys fall back to OTHER, null, false or an empty list.
 */
package com.evtevia.skypicker.model.notification.network

import com.draviria.android.search.watchdog.network.BeSearchForm
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass
import com.evtevia.skypicker.model.GeofenceType
import com.evtevia.skypicker.model.notification.logic.IMessage
import com.evtevia.skypicker.model.notification.logic.aspect.IActionsMessage
import com.evtevia.skypicker.model.notification.logic.aspect.ILinkMessage
import com.evtevia.skypicker.network.adapter.SingleToArray

@JsonClass(generateAdapter = true)
class Message(
        val type: IMessage.Type = IMessage.Type.OTHER,
        var id: Int? = null,
        var title: String? = null,
        var message: String? = null,
        var priority: Int? = null,
        var timestamp: Long? = null,
        var target: String? = null,
        var seen: Boolean = false,
        var attributed: Boolean = false,
        var data: Data = Data()) : JsonObject() {

    /**
     * Copy constructor: the fields are copied one by one, but data is the same Data instance, so
     * the copy and the original share one payload.
     */
    constructor(other: Message) : this(other.type, other.id, other.title, other.message,
            other.priority, other.timestamp, other.target, other.seen, other.attributed, other.data)

    /**
     * Nullable fields default to null and lists default to empty, so the outer default of Data()
     * yields a usable object with no payload.
     */
    @JsonClass(generateAdapter = true)
    class Data(
        val title: String? = null,
        val message: String? = null,
        val url: String? = null,
        val url_type: ILinkMessage.UrlType? = null,
        val bid: Int? = null,
        val booking_token: String? = null,
        val unsubscribe: String? = null,
        val wid: Int? = null,
        @SingleToArray val search_json: List<BeSearchForm> = ArrayList(),
        val affil_id: String? = null,
        val utm_source: String? = null,
        val utm_medium: String? = null,
        val utm_campaign: String? = null,
        val utm_content: String? = null,
        val utm_term: String? = null,
        val mkt_route: String? = null,
        val mkt_origin: String? = null,
        val mkt_agency: String? = null,
        val mkt_postback: String? = null,
        val mkt_form: String? = null,
        val action_id: Long? = null,
        val action: IActionsMessage.ActionType? = null,
        val campaign_id: String? = null,
        val campaign_name: String? = null,
        val images: List<String> = ArrayList(),
        val sounds: List<String> = ArrayList(),
        val actions: List<IActionsMessage.Action> = emptyList(),
        val iata: String? = null,
        val city: String? = null,
        val geofenceType: GeofenceType? = null,
        val routeId: String? = null
    ) : JsonObject()
}
