/*
 * Reads and writes TravelDocument as a JSON object with documentNumber, expiration and
 * hasNoExpiration, each handled by an adapter taken from Moshi. fromJson walks the keys, clears
 * one mask bit for each key found, and passes the values plus the mask to the default-arguments
 * constructor. An omitted key therefore yields the class default, such as an empty documentNumber.
 * Unknown keys are skipped, and toJson writes all three keys in order.
 */
package com.draviria.android.savedtravelers.model.network.response.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TravelDocumentJsonAdapter(moshi: Moshi) : JsonAdapter<TravelDocument>() {
    private val options: JsonReader.Options = JsonReader.Options.of("documentNumber",
            "expiration", "hasNoExpiration")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "documentNumber")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "expiration")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "hasNoExpiration")

    @Volatile
    private var constructorRef: Constructor<TravelDocument>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TravelDocument)"

    override fun fromJson(reader: JsonReader): TravelDocument {
        var documentNumber: String? = null
        var expiration: String? = null
        var hasNoExpiration: Boolean? = null
        // Bits 0, 1 and 2 track documentNumber, expiration and hasNoExpiration, and a bit still
        // set at construction means the default is used. With only expiration present, -1 and
        // 0xfffffffd = -3, so bits 0 and 2 remain: documentNumber becomes empty and
        // hasNoExpiration null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    // documentNumber may be absent but not null; an explicit null fails with an
                    // exception naming the field.
                    documentNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documentNumber", "documentNumber", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    expiration = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    hasNoExpiration = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The reflective constructor lookup happens on first use and is cached in the volatile
        // field for later reads.
        val localConstructor: Constructor<TravelDocument> = this.constructorRef 
                ?: TravelDocument::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        return localConstructor.newInstance(documentNumber, expiration, hasNoExpiration, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: TravelDocument?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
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
