/*
 * Reads and writes PassengerInfoChange as JSON using Moshi. fromJson records each field's value
 * and whether its key appeared. It then creates the object with the no-argument constructor and
 * assigns only the fields that were seen, so absent keys keep the class defaults. toJson writes
 * both keys every time and passes any nulls to the shared string adapter.
 */
package com.draviria.android.managemybooking.model

import com.serjltt.moshi.adapters.SerializeNulls
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PassengerInfoChangeJsonAdapter(moshi: Moshi) : JsonAdapter<PassengerInfoChange>() {

    private val options = JsonReader.Options.of("document_expiry", "document_number")

    /**
     * The annotation on this field is read back by name through
     * Types.getFieldJsonQualifierAnnotations, so the string adapter is requested with the
     * SerializeNulls qualifier. Renaming the field breaks that lookup.
     */
    @SerializeNulls
    private val nullableStringAtSerializeNullsAdapter = moshi.adapter<String?>(String::class.java, Types.getFieldJsonQualifierAnnotations(PassengerInfoChangeJsonAdapter::class.java, "nullableStringAtSerializeNullsAdapter"), "documentExpiry")

    override fun toString() = "GeneratedJsonAdapter(${"PassengerInfoChange"})"

    override fun fromJson(reader: JsonReader): PassengerInfoChange {
        var documentExpiry: String? = null
        // The _set flags tell an explicit JSON null apart from a missing key. Both leave the local
        // value null, but only an explicit null is assigned.
        var documentExpiry_set = false
        var documentNumber: String? = null
        var documentNumber_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    documentExpiry = nullableStringAtSerializeNullsAdapter.fromJson(reader)
                    documentExpiry_set = true
                }
                1 -> {
                    documentNumber = nullableStringAtSerializeNullsAdapter.fromJson(reader)
                    documentNumber_set = true
                }
            }
        }
        reader.endObject()
        // Example: {"document_number": null} sets documentNumber to null and leaves documentExpiry
        // at its initializer.
        return PassengerInfoChange().apply {
            if (documentExpiry_set) {
                this.documentExpiry = documentExpiry
            }
            if (documentNumber_set) {
                this.documentNumber = documentNumber
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: PassengerInfoChange?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("document_expiry")
        nullableStringAtSerializeNullsAdapter.toJson(writer, value.documentExpiry)
        writer.name("document_number")
        nullableStringAtSerializeNullsAdapter.toJson(writer, value.documentNumber)
        writer.endObject()
    }
}
