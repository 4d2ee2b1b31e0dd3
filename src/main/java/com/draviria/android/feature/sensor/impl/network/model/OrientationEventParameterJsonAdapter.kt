/*
 * Reads and writes OrientationEventParameter as a JSON object with Moshi: two float lists and two
 * long millisecond counts. fromJson matches keys by index against options and stores each non-null
 * value. It gathers unexpected-null and missing-key messages into one JsonDataException, thrown
 * after the object ends. toJson emits the four keys in a fixed order and throws when handed null.
 */
package com.draviria.android.feature.sensor.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

internal class OrientationEventParameterJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrientationEventParameter>() {

    /**
     * selectName maps these names to 0..3 in this order, which the when branches in fromJson rely
     * on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("accelerationValues", "magneticValues", "uptimeMillis",
            "durationSinceLastEventMillis")

    /**
     * A single List<Float> adapter with boxed elements serves both accelerationValues and
     * magneticValues, for reading and writing.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<Float>> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java,
            Float::class.javaObjectType
        ), emptySet(), "accelerationValues")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "uptimeMillis")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("OrientationEventParameter").append(')')
    }

    @Suppress("UsePropertyAccessSyntax")
    override fun fromJson(reader: JsonReader): OrientationEventParameter {
        // Messages are deduplicated by the Set and thrown together once the object has been read.
        var errors: Set<String?> = emptySet()
        var accelerationValues: List<Float>? = null
        var magneticValues: List<Float>? = null
        var uptimeMillis: Long? = null
        var durationSinceLastEventMillis: Long? = null

        // Set when a property was explicitly null, so it is not also reported as missing.
        var accelerationValues_null = false
        var magneticValues_null = false
        var uptimeMillis_null = false
        var durationSinceLastEventMillis_null = false

        // Keys are matched in whatever order they appear; each iteration consumes one name and its
        // value.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val readValue = listOfNullableEAdapter.fromJson(reader)
                    // A JSON null sets the flag and records an error, then parsing continues; a
                    // later repeat of the key with a real list still leaves that error in place.
                    if (readValue == null) {
                        errors = errors + Util.unexpectedNull(
                            "accelerationValues",
                            "accelerationValues",
                            reader
                        ).message
                        accelerationValues_null = true
                    } else {
                        accelerationValues = readValue
                    }
                }
                // Example: {"magneticValues":[12.5,-3.0,40.1]} selects index 1 and stores the
                // three floats.
                1 -> {
                    val readValue = listOfNullableEAdapter.fromJson(reader)
                    if (readValue == null) {
                        errors = errors + Util.unexpectedNull("magneticValues", "magneticValues", reader).message
                        magneticValues_null = true
                    } else {
                        magneticValues = readValue
                    }
                }
                2 -> {
                    val readValue = longAdapter.fromJson(reader)
                    if (readValue == null) {
                        errors = errors + Util.unexpectedNull("uptimeMillis", "uptimeMillis", reader).message
                        uptimeMillis_null = true
                    } else {
                        uptimeMillis = readValue
                    }
                }
                3 -> {
                    val readValue = longAdapter.fromJson(reader)
                    if (readValue == null) {
                        errors = errors + Util.unexpectedNull(
                            "durationSinceLastEventMillis",
                            "durationSinceLastEventMillis",
                            reader
                        ).message
                        durationSinceLastEventMillis_null = true
                    } else {
                        durationSinceLastEventMillis = readValue
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also skips whole nested arrays or objects, so unknown keys of any
                    // shape are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"accelerationValues":[0,0,9.8],"uptimeMillis":5000} leaves magneticValues and
        // durationSinceLastEventMillis unset and unflagged, giving two missing-property lines.
        if (!accelerationValues_null && accelerationValues == null) {
            errors = errors + Util.missingProperty("accelerationValues", "accelerationValues", reader).message
        }
        if (!magneticValues_null && magneticValues == null) {
            errors = errors + Util.missingProperty("magneticValues", "magneticValues", reader).message
        }
        if (!uptimeMillis_null && uptimeMillis == null) {
            errors = errors + Util.missingProperty("uptimeMillis", "uptimeMillis", reader).message
        }
        if (!durationSinceLastEventMillis_null && durationSinceLastEventMillis == null) {
            errors = errors + Util.missingProperty(
                "durationSinceLastEventMillis", "durationSinceLastEventMillis", reader).message
        }
        // Any recorded error stops construction, so the object below is built only when all four
        // values arrived.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // No !! can fail here, since each null local would have produced an error that was thrown
        // just above.
        return OrientationEventParameter(
            accelerationValues = accelerationValues!!,
            magneticValues = magneticValues!!,
            uptimeMillis = uptimeMillis!!,
            durationSinceLastEventMillis = durationSinceLastEventMillis!!
        )
    }

    override fun toJson(writer: JsonWriter, value: OrientationEventParameter?) {
        // Null input throws instead of writing JSON null; nullSafe() is the wrapper for nullable
        // values.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output order is fixed, but fromJson does not depend on it.
        writer.beginObject()
        writer.name("accelerationValues")
        listOfNullableEAdapter.toJson(writer, value.accelerationValues)
        writer.name("magneticValues")
        listOfNullableEAdapter.toJson(writer, value.magneticValues)
        writer.name("uptimeMillis")
        longAdapter.toJson(writer, value.uptimeMillis)
        writer.name("durationSinceLastEventMillis")
        longAdapter.toJson(writer, value.durationSinceLastEventMillis)
        writer.endObject()
    }
}
