/*
 * Converts Stop objects to and from JSON objects for Moshi. Every field is optional, so fromJson
 * keeps what the delegates return, null or absent alike, and raises no errors of its own. Nested
 * station objects go to the Station adapter from the same Moshi instance, so a station missing a
 * required field still makes this parse throw.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StopJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Stop>() {
    /**
     * Index order must match the when branches: 0 station, 1 localTime, 2 utcTime.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("station", "localTime",
            "utcTime")

    private val nullableStationAdapter: JsonAdapter<Station?> =
            moshi.adapter(Station::class.java, emptySet(), "station")

    /**
     * One nullable String delegate serves both time fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "localTime")

    override fun toString(): String = "GeneratedJsonAdapter(Stop)"

    /**
     * An absent key and an explicit null both leave the field null, so {} gives Stop(null, null,
     * null).
     */
    override fun fromJson(reader: JsonReader): Stop {
        reader.beginObject()
        var station: Station? = null
        var localTime: String? = null
        var utcTime: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                station = nullableStationAdapter.fromJson(reader)
            }
            1 -> {
                localTime = nullableStringAdapter.fromJson(reader)
            }
            2 -> {
                utcTime = nullableStringAdapter.fromJson(reader)
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // Skipping the whole value, nested or not, keeps the reader positioned on the next
                // name.
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        return Stop(
            station = station,
            localTime = localTime,
            utcTime = utcTime
        )
    }

    /**
     * All three keys are written every time; whether null values appear in the output depends on
     * the writer's null setting.
     */
    override fun toJson(writer: JsonWriter, value: Stop?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("station")
        nullableStationAdapter.toJson(writer, value.station)
        writer.name("localTime")
        nullableStringAdapter.toJson(writer, value.localTime)
        writer.name("utcTime")
        nullableStringAdapter.toJson(writer, value.utcTime)
        writer.endObject()
    }
}
