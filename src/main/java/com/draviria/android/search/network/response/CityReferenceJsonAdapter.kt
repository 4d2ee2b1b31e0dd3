/*
 * Reads and writes CityReference as a JSON object with keys legacyId, name and country. fromJson
 * accepts the keys in any order and checks the required ones only after endObject. toJson writes
 * all three keys in a fixed order, using adapters taken from the given Moshi.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CityReferenceJsonAdapter(moshi: Moshi) : JsonAdapter<CityReference>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is legacyId, 1 is name and 2 is
     * country.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("legacyId", "name", "country")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "legacyId")
    private val nullableDefaultReferenceAdapter: JsonAdapter<DefaultReference> = moshi.adapter(DefaultReference::class.java, emptySet(), "country")

    /**
     * Capacity 35 is the exact length: 21 for the prefix, 13 for CityReference and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = StringBuilder(35).append("GeneratedJsonAdapter(").append("CityReference").append(')').toString()

    override fun fromJson(reader: JsonReader): CityReference {
        var legacyId: String? = null
        var name: String? = null
        var country: DefaultReference? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> legacyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legacyId", "legacyId", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> country = nullableDefaultReferenceAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing legacyId or name throws here, whereas an explicit null already threw while
        // reading.
        return CityReference(legacyId ?: throw Util.missingProperty("legacyId", "legacyId", reader), name ?: throw Util.missingProperty("name", "name", reader), country)
    }

    override fun toJson(writer: JsonWriter, value: CityReference?) {
        @Suppress("KotlinConstantConditions") value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("legacyId")
        stringAdapter.toJson(writer, value.legacyId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("country")
        nullableDefaultReferenceAdapter.toJson(writer, value.country)
        writer.endObject()
    }
}
