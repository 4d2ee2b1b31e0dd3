package com.draviria.android.hotels.domain.model.network

import com.draviria.android.hotels.domain.model.network.HotelDetailData.HotelData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * JsonAdapter for Amenity
 */
class HotelDetailData_HotelData_AmenityJsonAdapter(moshi: Moshi) : JsonAdapter<HotelData.Amenity>() {


    /**
     * Reads one object into an Amenity and requires both id and name. For example, {"id":"a1"}
     * fails with missingProperty for name once the object ends.
     */
    @Suppress("RedundantNullableReturnType")
    override fun fromJson(reader: JsonReader): HotelData.Amenity {
        reader.beginObject()

        // A slot still null after the loop means that key was absent.
        var id: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either field throws immediately.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is skipped together with its whole value, so the loop
                    // continues at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HotelData.Amenity(
                id = id ?: throw missingProperty("id", "id", reader),
                name = name ?: throw missingProperty("name", "name", reader)
        )
    }

    /**
     * Writes the id key then the name key. A null Amenity is rejected unless the adapter is
     * wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: HotelData.Amenity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    /**
     * Index 0 is id and index 1 is name, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "name")

    /**
     * Used for both id and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    override fun toString(): String {
        return "GeneratedJsonAdapter(HotelDetailData.HotelData.Amenity)"
    }
}
