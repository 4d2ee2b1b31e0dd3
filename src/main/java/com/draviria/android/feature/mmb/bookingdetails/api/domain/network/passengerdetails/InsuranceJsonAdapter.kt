/*
 * Converts Insurance to and from a JSON object with the keys type and is_change_available.
 * fromJson loops over the object's names, reading type as an optional string and
 * is_change_available as a required boolean. It skips any unknown key along with its value. Errors
 * for a null or missing is_change_available are collected and thrown as one JsonDataException only
 * after endObject, so by then the reader has consumed the whole object. toJson writes both keys in
 * order and throws on a null Insurance.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.passengerdetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InsuranceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Insurance>() {

    /**
     * Index 0 is type and index 1 is is_change_available; the when branches in fromJson rely on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "is_change_available",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isChangeAvailable",
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"Insurance"})"

    override fun fromJson(reader: JsonReader): Insurance {
        var type: String? = null
        var isChangeAvailable: Boolean? = null
        var isChangeAvailableWasNull = false
        var _errors: Set<String?> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> isChangeAvailable = booleanAdapter.fromJson(reader) ?: run {
                    _errors += Util.unexpectedNull(
                        "isChangeAvailable",
                        "is_change_available",
                        reader
                    ).message
                    isChangeAvailableWasNull = true
                    null
                } ?: continue

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // isChangeAvailableWasNull separates an explicit null from an absent key. So {"type": "x"}
        // gets the missing-property message, while {"is_change_available": null} gets only the
        // null message.
        if (isChangeAvailable == null && !isChangeAvailableWasNull) {
            _errors += Util.missingProperty(
                "isChangeAvailable",
                "is_change_available",
                reader
            ).message
        }

        if (_errors.size > 0) {
            throw JsonDataException(_errors.joinToString("\n"))
        }

        // The !! holds because a null isChangeAvailable always left a message in _errors, which
        // threw above.
        return Insurance(
            type = type,
            isChangeAvailable = isChangeAvailable!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: Insurance?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("is_change_available")
        booleanAdapter.toJson(writer, value.isChangeAvailable)
        writer.endObject()
    }
}
