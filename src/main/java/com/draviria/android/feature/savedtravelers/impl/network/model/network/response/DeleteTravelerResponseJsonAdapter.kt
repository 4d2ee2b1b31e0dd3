/*
 * Converts the top-level delete-traveler JSON object to and from DeleteTravelerResponse, and
 * recognises only the deleteTraveler key. Its value is parsed and written by the TravelerContainer
 * adapter from Moshi, and any other key is skipped, so a body like
 * {"deleteTraveler":{...},"other":true} yields just the container.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

internal class DeleteTravelerResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeleteTravelerResponse>() {
    private val options = JsonReader.Options.of("deleteTraveler")

    /**
     * Looked up once when this adapter is built and reused for every read and write.
     */
    private val nullableTravelerContainerAdapter =
        moshi.adapter<DeleteTravelerResponse.TravelerContainer>(
            DeleteTravelerResponse.TravelerContainer::class.java,
            emptySet(),
            "deleteTraveler",
        )

    override fun fromJson(reader: JsonReader): DeleteTravelerResponse? {
        // Remains null if deleteTraveler is absent, which gives
        // DeleteTravelerResponse(deleteTraveler = null).
        var deleteTraveler: DeleteTravelerResponse.TravelerContainer? = null
        val errors = emptySet<String>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A duplicate deleteTraveler key overwrites the earlier value.
                0 -> deleteTraveler = nullableTravelerContainerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return DeleteTravelerResponse(
            deleteTraveler = deleteTraveler,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DeleteTravelerResponse?,
    ) {
        // Null input is rejected; writing a nullable response needs the nullSafe() wrapper named
        // in the message.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("deleteTraveler")
        nullableTravelerContainerAdapter.toJson(writer, value.deleteTraveler)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeleteTravelerResponse)"
}
