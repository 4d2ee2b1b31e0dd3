/*
 * Converts a travel document between JSON and UpdateUnfinishedBookingInput.TravelDocument.
 * documentNumber is required and non-null, while expiration and hasNoExpiration are optional;
 * fromJson records any documentNumber problem and throws one JsonDataException only after the
 * object has been fully read. The two optional fields are read independently, so nothing here
 * stops both from being set or both from being null.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateUnfinishedBookingInput_TravelDocumentJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateUnfinishedBookingInput.TravelDocument>() {
    private val options: JsonReader.Options = JsonReader.Options.of("documentNumber", "expiration", "hasNoExpiration")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "documentNumber")

    /**
     * The Date adapter comes from the Moshi instance passed in, so the JSON form of expiration is
     * whatever that instance is set up to read and write.
     */
    private val nullableDateAdapter: JsonAdapter<java.util.Date?> = moshi.adapter(java.util.Date::class.java, emptySet(),
        "expiration")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "hasNoExpiration")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): UpdateUnfinishedBookingInput.TravelDocument {
        // Problems are collected and reported together once the whole object has been read.
        var errors: Set<String?> = emptySet()
        var documentNumber: String? = null
        var expiration: java.util.Date? = null
        var hasNoExpiration: Boolean? = null
        // Separates "documentNumber": null from an absent key, so a bad document number produces
        // only one kind of message below.
        var documentNumberSetToNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("documentNumber", "documentNumber", reader).message
                        documentNumberSetToNull = true
                    } else {
                        documentNumber = result
                    }
                }
                1 -> expiration = nullableDateAdapter.fromJson(reader)
                2 -> hasNoExpiration = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"expiration": null} leaves documentNumber null with the flag false, so a
        // missing-property message is added and thrown; {"documentNumber": null} gets only the
        // unexpected-null message.
        if (documentNumber == null && !documentNumberSetToNull) {
            errors = errors + Util.missingProperty("documentNumber", "documentNumber", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }
        // An empty error set means documentNumber was read as a non-null string, so !! does not
        // throw here.
        return UpdateUnfinishedBookingInput.TravelDocument(documentNumber!!, expiration, hasNoExpiration)
    }

    override fun toJson(writer: JsonWriter, value: UpdateUnfinishedBookingInput.TravelDocument?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("documentNumber")
        stringAdapter.toJson(writer, value.documentNumber)
        writer.name("expiration")
        nullableDateAdapter.toJson(writer, value.expiration)
        writer.name("hasNoExpiration")
        nullableBooleanAdapter.toJson(writer, value.hasNoExpiration)
        writer.endObject()
    }

    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("UpdateUnfinishedBookingInput.TravelDocument").append(')')
    }
}
