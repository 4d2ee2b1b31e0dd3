/*
 * Reads and writes FareLockCheckFlightsResponse JSON through Moshi by hand. The constructor
 * fetches one nullable adapter per field type from the Moshi instance it is given. fromJson
 * matches keys against a prebuilt options table and fills local variables before building the
 * object. toJson writes all four keys in a fixed order.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class FareLockCheckFlightsResponseJsonAdapter : JsonAdapter<FareLockCheckFlightsResponse> {

    /**
     * The position of each name is the index selectName returns, so this order must match the
     * branches in fromJson: 0 msg, 1 errors, 2 total, 3 flights_invalid.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "msg",
            "errors",
            "total",
            "flights_invalid"
        )

    /**
     * The last argument of each lookup is the Kotlin property name, which Moshi uses when it
     * reports an error for that field.
     */
    constructor(moshi: Moshi) : super() {
        nullableStringAdapter = moshi.adapter(
            String::class.java,
            emptySet(),
            "errorMessage"
        )
        nullableListOfStringAdapter = moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(),
            "errors"
        )
        // javaObjectType asks for java.lang.Double rather than the primitive double, so a JSON
        // null can be read as null. The Boolean lookup below does the same.
        nullableDoubleAdapter = moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "total"
        )
        nullableBooleanAdapter = moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "flightsInvalid"
        )
    }

    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?>
    private val nullableDoubleAdapter: JsonAdapter<Double?>
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>

    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(")
        append("FareLockCheckFlightsResponse")
        append(')')
    }

    /**
     * A key absent from the object leaves its field null. A key that appears twice keeps its last
     * value, because each match overwrites the local variable.
     */
    override fun fromJson(reader: JsonReader): FareLockCheckFlightsResponse? {
        var errorMessage: String? = null
        var errors: List<String>? = null
        var total: Double? = null
        var flightsInvalid: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> errorMessage = nullableStringAdapter.fromJson(reader)
                1 -> errors = nullableListOfStringAdapter.fromJson(reader)
                2 -> total = nullableDoubleAdapter.fromJson(reader)
                3 -> flightsInvalid = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so parsing continues
                    // past fields this class does not model.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return FareLockCheckFlightsResponse(
            errorMessage,
            errors,
            total,
            flightsInvalid
        )
    }

    override fun toJson(writer: JsonWriter, value: FareLockCheckFlightsResponse?) {
        // A null top-level value is rejected here. The caller must wrap the adapter with
        // nullSafe() to write null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // Null fields are still handed to the nullable adapters. Whether the key is written with
        // null or left out depends on the writer's serializeNulls setting.
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value.errorMessage)

        writer.name("errors")
        nullableListOfStringAdapter.toJson(writer, value.errors)

        writer.name("total")
        nullableDoubleAdapter.toJson(writer, value.total)

        writer.name("flights_invalid")
        nullableBooleanAdapter.toJson(writer, value.flightsInvalid)

        writer.endObject()
    }
}
