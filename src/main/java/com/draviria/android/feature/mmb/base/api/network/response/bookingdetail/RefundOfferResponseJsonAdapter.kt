/*
 * Reads and writes RefundOfferResponse, where both "id" and "type" are required. fromJson reads
 * each known key through its adapter and skips unknown keys. It records a message for each key
 * that holds null and for each key that is missing. It then throws one JsonDataException that
 * lists every message, or it builds the object when there are none.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class RefundOfferResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefundOfferResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "type"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "id")

    private val typeAdapter: JsonAdapter<RefundOfferResponse.Type> = moshi.adapter(RefundOfferResponse.Type::class.java,
        emptySet(), "type")


    override fun fromJson(reader: JsonReader): RefundOfferResponse {
        var errors = emptySet<String>()

        var id: Int? = null
        // These flags are set only after a null has been reported, so the later missing-property
        // check does not add a second message for the same key.
        var idIsSet = false
        var type: RefundOfferResponse.Type? = null
        var typeIsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        // unexpectedNull builds its message from the property name, the JSON name
                        // and the reader's current path.
                        errors += Util.unexpectedNull("id", "id", reader).message!!
                        idIsSet = true
                    }
                }
                1 -> {
                    type = typeAdapter.fromJson(reader)
                    if (type == null) {
                        errors += Util.unexpectedNull("type", "type", reader).message!!
                        typeIsSet = true
                    }
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves the value null and its flag false, so only then is it
        // reported as missing; for {"type":"out_of_pocket"} this adds one message, for id.
        if (id == null && !idIsSet) {
            errors += Util.missingProperty("id", "id", reader).message!!
        }
        if (type == null && !typeIsSet) {
            errors += Util.missingProperty("type", "type", reader).message!!
        }
        // Messages are joined with newlines, so a body with neither key gives one exception that
        // reports both.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Every path that leaves id or type null adds a message and throws above, so these
        // assertions hold.
        return RefundOfferResponse(
            id = id!!,
            type = type!!
        )
    }

    /**
     * Both keys are always written, id first and then type.
     */
    override fun toJson(writer: JsonWriter, value: RefundOfferResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefundOfferResponse)"
}
