/*
 * Converts a TravelDocument to and from a two-key JSON object. fromJson collects the values into
 * locals in one pass and then builds the document, and toJson writes both keys in a fixed order.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.passengerdetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi's adapter for [TravelDocument], which asks for a generated one: identification_number is
 * required, expiration_date may be null or absent, other names are skipped.
 */
class TravelDocumentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TravelDocument>() {

    /**
     * selectName returns 0 for identification_number and 1 for expiration_date, so this order must
     * match the branches of the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identification_number", "expiration_date")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(TravelDocument)"

    override fun fromJson(reader: JsonReader): TravelDocument {
        var identificationNumber: String? = null
        var expirationDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, and the error names both the Kotlin
                // and the JSON key.
                0 -> identificationNumber = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("identificationNumber", "identification_number", reader)
                // A null is kept. If the key repeats, the later value overwrites the earlier one.
                1 -> expirationDate = nullableStringAdapter.fromJson(reader)
                else -> {
                    // selectName leaves an unknown name unconsumed, so the name and then its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TravelDocument(
            identificationNumber = identificationNumber
                ?: throw Util.missingProperty("identificationNumber", "identification_number", reader),
            expirationDate = expirationDate,
        )
    }

    /**
     * A null expirationDate goes through value(null), so the writer's serializeNulls setting
     * decides whether that key is written.
     */
    override fun toJson(writer: JsonWriter, value: TravelDocument?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("identification_number").value(value.identificationNumber)
        writer.name("expiration_date").value(value.expirationDate)
        writer.endObject()
    }
}
