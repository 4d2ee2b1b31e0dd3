/*
 * Converts DefaultReference to and from a JSON object with keys legacyId and name, both read and
 * written through one shared String adapter. Fields are held in nullable locals during the loop,
 * and the object is built only after endObject.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DefaultReferenceJsonAdapter(moshi: Moshi) : JsonAdapter<DefaultReference>() {
    /**
     * Position in this list is the index that selectName returns: 0 for legacyId and 1 for name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("legacyId", "name")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "legacyId")

    /**
     * Capacity 38: 21 prefix characters, 16 for DefaultReference and 1 closing parenthesis.
     */
    override fun toString(): String = StringBuilder(38).append("GeneratedJsonAdapter(").append("DefaultReference").append(')').toString()

    override fun fromJson(reader: JsonReader): DefaultReference {
        var legacyId: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> legacyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legacyId", "legacyId", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
            }
        }
        reader.endObject()
        // Absent keys throw here, once the whole object has been read, and the error names the
        // missing property.
        return DefaultReference(legacyId ?: throw Util.missingProperty("legacyId", "legacyId", reader), name ?: throw Util.missingProperty("name", "name", reader))
    }

    override fun toJson(writer: JsonWriter, value: DefaultReference?) {
        @Suppress("KotlinConstantConditions") value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("legacyId")
        stringAdapter.toJson(writer, value.legacyId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
