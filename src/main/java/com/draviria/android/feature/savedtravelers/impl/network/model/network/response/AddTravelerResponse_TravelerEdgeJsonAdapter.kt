/*
 * Converts the TravelerEdge object to and from JSON, and recognises only the node key, whose value
 * is read and written by the Traveler adapter that Moshi supplies. It is the innermost of the
 * three add-traveler adapters and yields the Traveler the response carries.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.account.Traveler
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

internal class AddTravelerResponse_TravelerEdgeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddTravelerResponse.TravelerEdge>() {
    private val options = JsonReader.Options.of("node")

    private val nullableTravelerAdapter =
        moshi.adapter<Traveler?>(
            Traveler::class.java,
            emptySet(),
            "node",
        )

    override fun fromJson(reader: JsonReader): AddTravelerResponse.TravelerEdge? {
        // Left null when node is missing from the object.
        var node: Traveler? = null
        val errors = emptySet<String>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The Traveler adapter consumes the node value, including its nested fields,
                // before the loop asks for the next name.
                0 -> node = nullableTravelerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are removed with their values, so extra fields in the response
                    // don't stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return AddTravelerResponse.TravelerEdge(
            node = node,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AddTravelerResponse.TravelerEdge?,
    ) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("node")
        // node is written even when its value is null, so the output always contains the key.
        nullableTravelerAdapter.toJson(writer, value.node)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddTravelerResponse.TravelerEdge)"
}
