/*
 * Turns a network MessageRequest into a HelpdeskMessageVisual for display. A missing id, type name
 * or trip becomes an empty string. The state type chooses both the status label and its colour
 * from resources, with a neutral default when the type is null or unmatched. The trip text depends
 * on the booking subtype: each subtype yields destination and origin city ids, PlacesCache turns
 * them into city names, and the names are formatted into a string resource.
 */
package com.draviria.android.helpdesk.model.visual.factory

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.helpdesk.model.network.BookingInterfaceUnion
import com.draviria.android.helpdesk.model.network.MessageRequest
import com.draviria.android.helpdesk.model.visual.HelpdeskMessageVisual
import com.skypicker.main.R
import com.evtevia.skypicker.cache.PlacesCache

class MessageRequestVisualFactory(
    private val resources: ResourcesHelper,
    private val placesCache: PlacesCache
) {
    fun from(messageRequest: MessageRequest): HelpdeskMessageVisual {
        return HelpdeskMessageVisual(
            id = messageRequest.id ?: "",
            title = messageRequest.type?.name ?: "",
            subtitle = getTypeName(messageRequest.state?.type),
            trip = messageRequest.booking?.getTrip() ?: "",
            subtitleColor = getTypeColor(messageRequest.state?.type)
        )
    }

    /**
     * A null state or an unlisted type falls back to the primary text colour; for example,
     * ACTION_REQUIRED gives the red colour and RESOLVED the green one.
     */
    private fun getTypeColor(type: MessageRequest.State.Type?) = resources.getColor(
        when (type) {
            MessageRequest.State.Type.PENDING -> R.color.orbit_orange_normal
            MessageRequest.State.Type.IN_PROGRESS -> R.color.orbit_blue_normal
            MessageRequest.State.Type.ACTION_REQUIRED -> R.color.orbit_red_normal
            MessageRequest.State.Type.RESOLVED -> R.color.orbit_green_normal
            else -> R.color.text_color_primary
        }
    )

    /**
     * This uses the same branches as getTypeColor, so a label and its colour always match; a null
     * or unlisted type gives the empty-string resource, leaving the subtitle blank.
     */
    private fun getTypeName(type: MessageRequest.State.Type?) = resources.getString(
        when (type) {
            MessageRequest.State.Type.PENDING -> R.string.mobile_helpdesk_messages_helpdesk_label_pending
            MessageRequest.State.Type.IN_PROGRESS -> R.string.mobile_helpdesk_messages_helpdesk_label_in_progress
            MessageRequest.State.Type.ACTION_REQUIRED -> R.string.mobile_helpdesk_messages_helpdesk_label_action_required
            MessageRequest.State.Type.RESOLVED -> R.string.mobile_helpdesk_messages_helpdesk_label_resolved
            else -> R.string.empty_string
        }
    )

    // Destination city goes first in the formatted trip text, origin second
    private fun BookingInterfaceUnion.getTrip(): String {
        // The when has no else, so it must cover every BookingInterfaceUnion subtype to compile;
        // adding a subtype forces a new branch here.
        val (to, from) = when (this) {
            is BookingInterfaceUnion.BookingOneWay -> getTo(this) to getFrom(this)
            is BookingInterfaceUnion.BookingReturn -> getTo(this) to getFrom(this)
            is BookingInterfaceUnion.BookingMulticity -> getTo(this) to getFrom(this)
        }
        // Both ids are looked up by place id in PlacesCache before formatting, and an empty id
        // from a getter is still passed to that lookup.
        return resources.getString(
            R.string.mobile_helpdesk_messages_helpdesk_text_trip_to,
            placesCache.getCityNameByPlaceId(to),
            placesCache.getCityNameByPlaceId(from)
        )
    }

    /**
     * Each getter returns an empty string when any link of its nullable chain is null.
     */
    private fun getFrom(way: BookingInterfaceUnion.BookingOneWay) = way.trip?.departure?.cityId ?: ""

    private fun getTo(way: BookingInterfaceUnion.BookingOneWay) = way.trip?.arrival?.cityId ?: ""

    /**
     * A return booking uses only its outbound leg, so the origin and destination shown are those
     * of the outward journey.
     */
    private fun getFrom(br: BookingInterfaceUnion.BookingReturn) = br.outbound?.departure?.cityId ?: ""

    private fun getTo(br: BookingInterfaceUnion.BookingReturn) = br.outbound?.arrival?.cityId ?: ""

    /**
     * For a multicity booking, the origin is the first leg's departure and the destination is the
     * last leg's arrival; legs A to B and B to C give from A, to C, while a null or empty list
     * gives empty ids.
     */
    private fun getFrom(multicity: BookingInterfaceUnion.BookingMulticity) =
        multicity.trips?.firstOrNull()?.departure?.cityId ?: ""

    private fun getTo(multicity: BookingInterfaceUnion.BookingMulticity) =
        multicity.trips?.lastOrNull()?.arrival?.cityId ?: ""
}
