/*
 * Converts TravelDocumentResponse to and from a JSON object with keys "cardno" and "expiration",
 * using a String adapter for the first and a Long adapter for the second. Reading collects values
 * in any key order and constructs the object at the end. Writing emits cardno and then expiration
 * on every call.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingsummary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TravelDocumentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TravelDocumentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cardno", "expiration")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "cardno")

    /**
     * javaObjectType requests the boxed java.lang.Long, so the adapter's type can be Long? rather
     * than a primitive that cannot hold null.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "expiration")

    override fun toString(): String = "GeneratedJsonAdapter(TravelDocumentResponse)"

    override fun fromJson(reader: JsonReader): TravelDocumentResponse? {
        var cardno: String? = null
        var expiration: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cardno = stringAdapter.fromJson(reader)
                // Example: {"cardno":"A1","x":1,"expiration":5} yields indices 0, -1 and 1, so x
                // is skipped and the result has cardno "A1" and expiration 5.
                1 -> expiration = longAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TravelDocumentResponse(
                cardno = cardno,
                expiration = expiration)
    }

    override fun toJson(writer: JsonWriter, value: TravelDocumentResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardno")
        stringAdapter.toJson(writer, value.cardno)
        writer.name("expiration")
        longAdapter.toJson(writer, value.expiration)
        writer.endObject()
    }
}
