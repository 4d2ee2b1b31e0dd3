/*
 * Converts the container under deleteTraveler to and from JSON, and recognises only
 * removedTravelerID. That value goes through Moshi's String adapter, and every other key is
 * skipped along with its value.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.DeleteTravelerResponse.TravelerContainer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

internal class DeleteTravelerResponse_TravelerContainerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TravelerContainer>() {
    /**
     * selectName returns 0 only for removedTravelerID; any other name gives -1.
     */
    private val options = JsonReader.Options.of("removedTravelerID")

    /**
     * Resolved once per adapter instance and shared by fromJson and toJson.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "removedTravelerID")

    override fun fromJson(reader: JsonReader): TravelerContainer? {
        // Stays null if the key is absent, so {} parses to TravelerContainer(removedTravelerID =
        // null).
        var removedTravelerID: String? = null
        val errors = emptySet<String>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // With two removedTravelerID keys, the later value is the one returned.
                0 -> removedTravelerID = nullableStringAdapter.fromJson(reader)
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
        return TravelerContainer(
            removedTravelerID = removedTravelerID,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: TravelerContainer?,
    ) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // The key is written even when removedTravelerID is null, which passes null to the String
        // adapter.
        writer.name("removedTravelerID")
        nullableStringAdapter.toJson(writer, value.removedTravelerID)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeleteTravelerResponse.TravelerContainer)"
}
