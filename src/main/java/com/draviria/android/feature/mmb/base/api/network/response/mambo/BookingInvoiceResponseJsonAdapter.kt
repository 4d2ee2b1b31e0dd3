/*
 * Parses and writes BookingInvoiceResponse JSON, where type must be present and non-null but
 * extraId and url may be absent or null. fromJson reads keys by their index in a fixed Options
 * list and collects each type problem as a message in a set. After the whole object is read, it
 * throws one JsonDataException that joins those messages with newlines. toJson writes all three
 * keys in fixed order and refuses a null value.
 */
package com.draviria.android.feature.mmb.base.api.network.response.mambo

import com.draviria.android.feature.mmb.base.api.network.response.mambo.BookingInvoiceResponse.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BookingInvoiceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BookingInvoiceResponse>()
        {
    public override fun toString(): String = "GeneratedJsonAdapter(BookingInvoiceResponse)"

    /**
     * Indexes 0, 1 and 2 here match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("extra_id", "type", "url",
        )
    /**
     * Looked up by the boxed Integer class rather than primitive int, matching the nullable Int?
     * property.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "extraId")
    private val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java,
        emptySet(), "type")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "url")

    public override fun fromJson(reader: JsonReader): BookingInvoiceResponse {
        var errors: Set<String?> = emptySet()
        var extraId: Int? = null
        var type: Type? = null
        var url: String? = null
        var typeIsUnexpectedNull: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> extraId = nullableIntAdapter.fromJson(reader)
                1 -> {
                    val _type = typeAdapter.fromJson(reader)
                    // A later non-null type after an earlier null one still fails, because the
                    // error already recorded is never removed.
                    if (_type != null) {
                        type = _type
                    }
                    else {
                        // An explicit null does not stop parsing; the error waits until the whole
                        // object is read so that all problems surface together.
                        errors = errors + Util.unexpectedNull("type", "type", reader).message
                        typeIsUnexpectedNull = true
                    }
                }
                2 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing property is only reported when no explicit null was already reported.
        if (type == null && !typeIsUnexpectedNull) {
            errors = errors + Util.missingProperty("type", "type", reader).message
        }
        // For example, {"extra_id": 5} has no type, reaches here with one missing-property message
        // and throws.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        return BookingInvoiceResponse(
            extraId = extraId,
            type = type!!,
            url = url
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: BookingInvoiceResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("extra_id")
        nullableIntAdapter.toJson(writer, value.extraId)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
