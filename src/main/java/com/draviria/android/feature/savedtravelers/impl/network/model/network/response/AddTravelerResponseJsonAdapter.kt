/*
 * Converts the top-level add-traveler JSON object to and from AddTravelerResponse. fromJson hands
 * the addTraveler value to the TravelerContainer adapter obtained from Moshi and skips every other
 * name. toJson writes only that key and lets the same nested adapter write its value.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

internal class AddTravelerResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddTravelerResponse>() {
    /**
     * selectName returns 0 for addTraveler, the only option, and -1 for any other name.
     */
    private val options = JsonReader.Options.of("addTraveler")

    private val nullableTravelerContainerAdapter =
        moshi.adapter<AddTravelerResponse.TravelerContainer>(
            AddTravelerResponse.TravelerContainer::class.java,
            emptySet(),
            "addTraveler",
        )

    override fun fromJson(reader: JsonReader): AddTravelerResponse? {
        // Stays null if the key never appears in the object.
        var addTraveler: AddTravelerResponse.TravelerContainer? = null
        val errors = emptySet<String>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated addTraveler key overwrites the earlier value, so the last one wins.
                0 -> addTraveler = nullableTravelerContainerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects included, so the loop
                    // resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return AddTravelerResponse(
            addTraveler = addTraveler,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AddTravelerResponse?,
    ) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("addTraveler")
        nullableTravelerContainerAdapter.toJson(writer, value.addTraveler)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddTravelerResponse)"
}
