/*
 * Converts the TravelerContainer object under addTraveler to and from JSON, and recognises only
 * the travelerEdge key. The value of that key goes to the TravelerEdge adapter from Moshi, which
 * in turn handles node, so parsing descends one level per adapter.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

internal class AddTravelerResponse_TravelerContainerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddTravelerResponse.TravelerContainer>() {
    /**
     * Index 0 is travelerEdge, and selectName gives -1 for every other name.
     */
    private val options = JsonReader.Options.of("travelerEdge")

    private val nullableTravelerEdgeAdapter =
        moshi.adapter<AddTravelerResponse.TravelerEdge>(
            AddTravelerResponse.TravelerEdge::class.java,
            emptySet(),
            "travelerEdge",
        )

    override fun fromJson(reader: JsonReader): AddTravelerResponse.TravelerContainer? {
        var travelerEdge: AddTravelerResponse.TravelerEdge? = null
        val errors = emptySet<String>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If travelerEdge appears twice, the second value replaces the first.
                0 -> travelerEdge = nullableTravelerEdgeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // For input such as {"travelerEdge":{...},"extra":1}, the extra key and its
                    // value are dropped here and only travelerEdge is kept.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return AddTravelerResponse.TravelerContainer(
            travelerEdge = travelerEdge,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AddTravelerResponse.TravelerContainer?,
    ) {
        // Throws for a null container rather than writing JSON null; wrapping the adapter with
        // nullSafe() is the route for nullable values.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("travelerEdge")
        nullableTravelerEdgeAdapter.toJson(writer, value.travelerEdge)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddTravelerResponse.TravelerContainer)"
}
