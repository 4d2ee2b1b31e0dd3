/*
 * Converts TravelDocument to and from a JSON object with Moshi, using one delegate adapter per
 * field. fromJson matches each name against the options table, decodes the values it knows, skips
 * the rest and builds the object at the end. toJson writes all three fields in a fixed order.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class TravelDocumentJsonAdapter(moshi: Moshi) : JsonAdapter<TravelDocument>() {
    /**
     * The order here fixes the indexes that selectName returns: 0 for documentNumber, 1 for
     * expiration and 2 for hasNoExpiration. Any reordering must be mirrored in the branches of
     * fromJson.
     */
    private val options = JsonReader.Options.of("documentNumber", "expiration", "hasNoExpiration")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "documentNumber")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "expiration")

    private val nullableBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasNoExpiration")

    override fun toString(): String = "GeneratedJsonAdapter(TravelDocument)"

    @Suppress("EmptyFunctionBlock")
    override fun fromJson(reader: JsonReader): TravelDocument {
        // Null values are collected and reported once the whole object has been read
        var errors = emptySet<String?>()
        var documentNumber: String? = null

        var expiration: String? = null
        var hasNoExpiration: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    // A null value adds a message to errors instead of throwing at once, so the
                    // reader goes on to consume the rest of the object.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("documentNumber", "documentNumber", reader).message
                    } else {
                        documentNumber = value
                    }
                }
                1 -> {
                    expiration = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    hasNoExpiration = nullableBooleanAdapter.fromJson(reader)
                }
                -1 -> {
                    // For an unknown name, both the name and its value are skipped so that the
                    // reader stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check comes after endObject, so the whole object has been read. Each collected
        // message becomes one line of the exception text.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // If the documentNumber key is missing, the local stays null and falls back to an empty
        // string. For example, an object holding only expiration yields an empty documentNumber.
        return TravelDocument(
            documentNumber = documentNumber ?: "",
            expiration = expiration,
            hasNoExpiration = hasNoExpiration,
        )
    }

    override fun toJson(writer: JsonWriter, value: TravelDocument?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("documentNumber")
        stringAdapter.toJson(writer, value.documentNumber)
        writer.name("expiration")
        nullableStringAdapter.toJson(writer, value.expiration)
        writer.name("hasNoExpiration")
        nullableBooleanAdapter.toJson(writer, value.hasNoExpiration)
        writer.endObject()
    }
}
