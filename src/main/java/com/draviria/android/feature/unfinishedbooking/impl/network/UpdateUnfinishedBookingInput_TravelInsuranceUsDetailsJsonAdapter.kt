/*
 * Converts UpdateUnfinishedBookingInput.TravelInsuranceUsDetails, made of four optional strings,
 * street, city, state and zip, to and from a JSON object. One shared nullable string adapter
 * handles all four, so no mix of present, null or absent keys is rejected. toJson writes the four
 * names in the same order as options.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("FunctionName", "RedundantVisibilityModifier")
public class UpdateUnfinishedBookingInput_TravelInsuranceUsDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateUnfinishedBookingInput.TravelInsuranceUsDetails>() {
    /**
     * The indices 0 to 3 in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("street", "city", "state", "zip")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "street")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): UpdateUnfinishedBookingInput.TravelInsuranceUsDetails {
        // Example: {"zip": "12345", "note": 1} yields zip "12345", the other three null, and the
        // note key skipped.
        var street: String? = null
        var city: String? = null
        var state: String? = null
        var zip: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> street = nullableStringAdapter.fromJson(reader)
                1 -> city = nullableStringAdapter.fromJson(reader)
                2 -> state = nullableStringAdapter.fromJson(reader)
                3 -> zip = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return UpdateUnfinishedBookingInput.TravelInsuranceUsDetails(
            street = street,
            city = city,
            state = state,
            zip = zip
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateUnfinishedBookingInput.TravelInsuranceUsDetails?): Unit {
        // Null is refused instead of written; after that, all four names are written even when
        // their values are null.
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("street")
        nullableStringAdapter.toJson(writer, value.street)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("zip")
        nullableStringAdapter.toJson(writer, value.zip)
        writer.endObject()
    }

    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(").append("UpdateUnfinishedBookingInput.TravelInsuranceUsDetails").append(')')
    }
}
