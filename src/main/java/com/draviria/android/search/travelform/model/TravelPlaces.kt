/*
 * Holds an ordered list of travel places, built directly, from a single RPlace or from one
 * TravelPlace, and answers questions about the list's size and contents.
 */
package com.draviria.android.search.travelform.model

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass
import com.evtevia.skypicker.realm.RPlace

@JsonClass(generateAdapter = true)
data class TravelPlaces(
        val items: List<TravelPlace> = emptyList()
) : JsonObject() {
        /**
         * Computed once at construction: true for an empty list or when the last item is ANYWHERE,
         * so an empty list counts as anywhere.
         */
        val containAnywhere = items.lastOrNull()?.type == TravelPlaceType.ANYWHERE || items.isEmpty()

        constructor(place: RPlace) : this(listOf(TravelPlace.Default.newInstanceFromRPlace(place)))
        constructor(place: TravelPlace) : this(listOf(place))

        fun isValid(): Boolean = items.isNotEmpty()
        fun isSinglePlace(): Boolean = items.size <= 1
        fun isMultiPlace(): Boolean = items.size > 1
        fun getPositionsIds(): String =  items.joinToString(",") { it.apiRepresentation }
        val containGeneralType: Boolean get() = items.any { it.isGeneralType }
        val containCurrentPosition: Boolean get() = items.any { it.isCurrentPosition }
}
