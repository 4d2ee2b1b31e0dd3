/*
 * Reads and writes the AllowSegment object found under allowed_to_change. It has five optional
 * integer keys (bags, flights, insurance_add, insurance_change and other), all parsed by one
 * shared nullable Int adapter. fromJson walks the object key by key, dispatching on the index that
 * selectName returns, then constructs the result. toJson emits the same five keys in the same
 * order.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConfigResponse_AllowSegmentJsonAdapter(moshi: Moshi) :
        JsonAdapter<ConfigResponse.AllowSegment>() {
    /**
     * Positions 0 to 4 line up with the when branches below; reordering one list without the other
     * would store values in the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bags", "flights",
            "insurance_add", "insurance_change", "other")

    /**
     * Shared by all five properties. A JSON number such as 2 becomes 2, while a value with a
     * fractional part, such as 1.5, makes the Int adapter throw.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "bags")

    /**
     * Each property stays null unless its key appears; for input {"bags": 1} the result has bags =
     * 1 and the other four null.
     */
    override fun fromJson(reader: JsonReader): ConfigResponse.AllowSegment {
        var bags: Int? = null
        var flights: Int? = null
        var insuranceAdd: Int? = null
        var insuranceChange: Int? = null
        var other: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    bags = nullableIntAdapter.fromJson(reader)
                1 ->
                    flights = nullableIntAdapter.fromJson(reader)
                2 ->
                    insuranceAdd = nullableIntAdapter.fromJson(reader)
                3 ->
                    insuranceChange = nullableIntAdapter.fromJson(reader)
                4 ->
                    other = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConfigResponse.AllowSegment(
            bags = bags,
            flights = flights,
            insuranceAdd = insuranceAdd,
            insuranceChange = insuranceChange,
            other = other
        )
    }

    /**
     * All five keys are written every time. Null properties are passed to the Int adapter as null,
     * so the writer's null handling decides whether they appear.
     */
    override fun toJson(writer: JsonWriter, value: ConfigResponse.AllowSegment?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bags")
        nullableIntAdapter.toJson(writer, value.bags)
        writer.name("flights")
        nullableIntAdapter.toJson(writer, value.flights)
        writer.name("insurance_add")
        nullableIntAdapter.toJson(writer, value.insuranceAdd)
        writer.name("insurance_change")
        nullableIntAdapter.toJson(writer, value.insuranceChange)
        writer.name("other")
        nullableIntAdapter.toJson(writer, value.other)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConfigResponse.AllowSegment)"
}
