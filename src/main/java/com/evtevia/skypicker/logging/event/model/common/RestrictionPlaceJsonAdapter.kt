/*
 * Converts RestrictionPlace to and from a JSON object with three required string fields. Reading
 * matches names against an options table and decodes each value through one string adapter. It
 * throws if a value comes back null, or if a key never appeared by the time the object ends, and
 * it skips unknown keys. Writing emits the three names in fixed order, and a null root value
 * throws.
 */
package com.evtevia.skypicker.logging.event.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED
 */
class RestrictionPlaceJsonAdapter(moshi: Moshi) : JsonAdapter<RestrictionPlace>() {

    /**
     * The index of each name must match the branch numbers in fromJson; "restrictionType" is index
     * 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("restrictionPlace", "restrictionPlaceType", "restrictionType")

    /**
     * All three properties share this adapter. Each branch in fromJson still checks its result for
     * null, so a null turns into an error that names the property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "restrictionPlace")

    /**
     * A capacity of 38 fits the result exactly: 21 + 16 characters of "RestrictionPlace" + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RestrictionPlace").append(')')
    }

    override fun fromJson(reader: JsonReader): RestrictionPlace {
        reader.beginObject()

        // These locals are nullable even though the properties are not, so that after the loop a
        // null marks a key that never appeared.
        var restrictionPlace: String? = null
        var restrictionPlaceType: String? = null
        var restrictionType: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                restrictionPlace = stringAdapter.fromJson(reader)
                if (restrictionPlace == null) {
                    // unexpectedNull receives the Kotlin property name and then the JSON key; here
                    // they are identical.
                    throw Util.unexpectedNull("restrictionPlace", "restrictionPlace", reader)
                }
            }
            1 -> {
                restrictionPlaceType = stringAdapter.fromJson(reader)
                if (restrictionPlaceType == null) {
                    throw Util.unexpectedNull("restrictionPlaceType", "restrictionPlaceType",
                            reader)
                }
            }
            2 -> {
                restrictionType = stringAdapter.fromJson(reader)
                if (restrictionType == null) {
                    throw Util.unexpectedNull("restrictionType", "restrictionType", reader)
                }
            }
            -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
            }
            }
        }

        // The object is closed before the required keys are checked, so a missing-property error
        // is raised only after the whole object has been read.
        reader.endObject()
        // Named arguments are evaluated in order, so only the first absent key is reported. For
        // example, {"restrictionType":"x"} fails on restrictionPlace, and restrictionPlaceType is
        // never checked.
        return RestrictionPlace(
                restrictionPlace = restrictionPlace
                    ?: throw Util.missingProperty("restrictionPlace", "restrictionPlace", reader),
                restrictionPlaceType = restrictionPlaceType
                    ?: throw Util.missingProperty("restrictionPlaceType", "restrictionPlaceType",
                    reader),
                restrictionType = restrictionType
                    ?: throw Util.missingProperty("restrictionType", "restrictionType", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null. To allow nulls, wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RestrictionPlace?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("restrictionPlace")
        stringAdapter.toJson(writer, value.restrictionPlace)
        writer.name("restrictionPlaceType")
        stringAdapter.toJson(writer, value.restrictionPlaceType)
        writer.name("restrictionType")
        stringAdapter.toJson(writer, value.restrictionType)
        writer.endObject()
    }
}
