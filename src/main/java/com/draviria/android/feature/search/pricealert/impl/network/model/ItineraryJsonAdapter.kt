/*
 * Reads and writes any Itinerary through a Moshi polymorphic adapter that picks the subtype from
 * the "__typename" string and then lets that subtype's adapter handle the object. A label that is
 * not registered decodes to null instead of failing.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Polymorphic adapter choosing the [Itinerary] subtype by the "__typename" field.
 */
class ItineraryJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {

    /**
     * Each label must match the JSON text exactly: for example, "ItineraryReturn" selects
     * Itinerary.ItineraryReturn.
     */
    @Suppress("UNCHECKED_CAST")
    private val runtimeAdapter: JsonAdapter<Itinerary> =
        PolymorphicJsonAdapterFactory.of(Itinerary::class.java, "__typename")
            .withSubtype(Itinerary.ItineraryMulticity::class.java, "ItineraryMulticity")
            .withSubtype(Itinerary.ItineraryNomad::class.java, "ItineraryNomad")
            .withSubtype(Itinerary.ItineraryOneWay::class.java, "ItineraryOneWay")
            .withSubtype(Itinerary.ItineraryReturn::class.java, "ItineraryReturn")
            .withDefaultValue(null)
            .create(Itinerary::class.java, emptySet(), moshi) as JsonAdapter<Itinerary>

    override fun fromJson(reader: JsonReader): Any? = runtimeAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: Any?) {
        // The adapter is widened to Any? to match this class's type, and the polymorphic adapter
        // still checks the value's class at runtime.
        @Suppress("UNCHECKED_CAST")
        (runtimeAdapter as JsonAdapter<Any?>).toJson(writer, value)
    }

    override fun toString(): String = "GeneratedSealedJsonAdapter(Itinerary)"
}
