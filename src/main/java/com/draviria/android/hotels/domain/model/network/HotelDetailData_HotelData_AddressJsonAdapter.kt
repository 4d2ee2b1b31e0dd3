/*
 * Converts a street address between JSON and HotelData.Address. fromJson collects city, street and
 * zip from one object and ignores unknown keys. It throws unexpectedNull on an explicit null and
 * missingProperty on an absent key, because all three fields are required. toJson writes the three
 * keys back in the same order through one shared String adapter.
 */
package com.draviria.android.hotels.domain.model.network

import com.draviria.android.hotels.domain.model.network.HotelDetailData.HotelData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * JsonAdapter for Address
 */
class HotelDetailData_HotelData_AddressJsonAdapter(moshi: Moshi) : JsonAdapter<HotelData.Address>() {


    /**
     * The three slots stay null until their key is read, and any slot still null after the loop
     * triggers missingProperty.
     */
    @Suppress("RedundantNullableReturnType")
    override fun fromJson(reader: JsonReader): HotelData.Address {
        reader.beginObject()

        var city: String? = null
        var street: String? = null
        var zip: String? = null
        while (reader.hasNext()) {
            // The indices 0, 1 and 2 come from the order in options, for example "zip" gives 2.
            when (reader.selectName(options)) {
                0 -> city = stringAdapter.fromJson(reader) ?: throw unexpectedNull("city", "city",
                        reader)
                1 -> street = stringAdapter.fromJson(reader) ?: throw unexpectedNull("street",
                        "street", reader)
                2 -> zip = stringAdapter.fromJson(reader) ?: throw unexpectedNull("zip", "zip",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key and its value are both skipped, so extra server fields never
                    // cause a failure.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value, since each match overwrites the slot.
        return HotelData.Address(
                city = city ?: throw missingProperty("city", "city", reader),
                street = street ?: throw missingProperty("street", "street", reader),
                zip = zip ?: throw missingProperty("zip", "zip", reader)
        )
    }

    /**
     * A null value is rejected, and the nullSafe wrapper is needed to write null.
     */
    override fun toJson(writer: JsonWriter, value: HotelData.Address?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("street")
        stringAdapter.toJson(writer, value.street)
        writer.name("zip")
        stringAdapter.toJson(writer, value.zip)
        writer.endObject()
    }

    /**
     * These names must stay in the same order as the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city",
            "street",
            "zip")

    /**
     * Shared by all three fields, and the "city" label does not limit it to that field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "city")

    override fun toString(): String {
        return "GeneratedJsonAdapter(HotelDetailData.HotelData.Address)"
    }
}
