/*
 * Reads and writes CityReference objects as JSON through Moshi: three required string fields plus
 * an optional nested country object. Parsing walks the object key by key and gathers every null or
 * absent required field into one set of messages. It then throws a single JsonDataException that
 * lists them all. Writing emits the four keys in a fixed order and hands the country value to the
 * DefaultReference adapter obtained from Moshi.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CityReferenceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CityReference>() {
    /**
     * Key order fixes the indexes selectName returns in fromJson (0 id, 1 legacyId, 2 name, 3
     * country), so reordering these strings means reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "legacyId", "name", "country")

    /**
     * One String adapter serves id, legacyId and name; the trailing argument only labels the field
     * in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableDefaultReferenceAdapter: JsonAdapter<DefaultReference?> =
            moshi.adapter(DefaultReference::class.java, emptySet(), "country")

    override fun fromJson(reader: JsonReader): CityReference {
        var id: String? = null
        var legacyId: String? = null
        var name: String? = null
        var country: DefaultReference? = null
        // A Set, so identical messages are kept once; problems from all fields collect here and
        // are thrown together after the object ends.
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        // These flags record that a key was present but null, so the missing-property checks after
        // endObject do not report the same field twice.
        var idUnexpectedNull = false
        var legacyIdUnexpectedNull = false
        var nameUnexpectedNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val idResult = stringAdapter.fromJson(reader)
                    if (idResult == null) {
                        idUnexpectedNull = true
                        // A repeated key overwrites the earlier value, and a later null still sets
                        // the flag, so {"id":"a","id":null} fails even though id holds "a".
                        errors = errors + Util.unexpectedNull("id", "id", reader).message
                    } else id = idResult
                }
                1 -> {
                    val legacyIdResult = stringAdapter.fromJson(reader)
                    if (legacyIdResult == null) {
                        legacyIdUnexpectedNull = true
                        errors = errors + Util.unexpectedNull("legacyId", "legacyId", reader).message
                    } else legacyId = legacyIdResult
                }
                2 -> {
                    val nameResult = stringAdapter.fromJson(reader)
                    if (nameResult == null) {
                        nameUnexpectedNull = true
                        errors = errors + Util.unexpectedNull("name", "name", reader).message
                    } else name = nameResult
                }
                // country is optional: a JSON null or an absent key both leave it null without
                // adding an error.
                3 -> country = nullableDefaultReferenceAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and then its value
                    // are skipped to put the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result: CityReference? = null;
        // Example: {"name":null} yields three messages (unexpected null for name, missing id,
        // missing legacyId), joined by newlines in one exception.
        if(!idUnexpectedNull && id == null) errors = errors + Util.missingProperty("id", "id", reader).message
        if(!legacyIdUnexpectedNull && legacyId == null) errors = errors + Util.missingProperty("legacyId", "legacyId", reader).message
        if(!nameUnexpectedNull && name == null) errors = errors + Util.missingProperty("name", "name", reader).message
        if (errors.size != 0) throw JsonDataException(errors.joinToString("\n"))
        // Reached only with an empty error set, which means every required field is non-null and
        // the !! assertions hold.
        if(errors.isEmpty()) result = CityReference(
            id = id!!,
            legacyId = legacyId!!,
            name = name!!,
            country = country)
        return result!!
    }

    override fun toJson(writer: JsonWriter, value: CityReference?) {
        // A null value is rejected; callers writing a nullable CityReference need the nullSafe
        // wrapper named in the message.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("legacyId")
        stringAdapter.toJson(writer, value.legacyId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("country")
        nullableDefaultReferenceAdapter.toJson(writer, value.country)
        writer.endObject()
    }

    /**
     * 35 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("CityReference").append(')')
        }
}
