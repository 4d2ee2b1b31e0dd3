/*
 * Converts MotionEventParameter to and from a JSON object with Moshi. Keys are read in any order
 * and written back in a fixed order. One list adapter handles the three float-list properties, and
 * one long adapter handles the two millisecond counts. fromJson collects every null and
 * missing-key message before failing, so a single JsonDataException reports all problems at once.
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

internal class MotionEventParameterJsonAdapter(moshi: Moshi) :
    JsonAdapter<MotionEventParameter>() {

    /**
     * selectName returns each name's index in this list, and the 0..4 branches in fromJson depend
     * on it, so reordering or inserting a name shifts every branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("accelerationValues", "gyroscopeValues", "probabilisticAccelerationValues",
            "uptimeMillis", "durationSinceLastEventMillis")

    /**
     * Created once and reused in both directions for all three list properties, since they share
     * the type List<Float> with boxed elements.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<Float>> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java,
            Float::class.javaObjectType
        ), emptySet(), "accelerationValues")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "uptimeMillis")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MotionEventParameter").append(')')
    }

    @Suppress("UsePropertyAccessSyntax")
    override fun fromJson(reader: JsonReader): MotionEventParameter {
        // Messages pile up here instead of throwing at the first problem; being a Set, identical
        // messages collapse to one line.
        var errors: Set<String?> = emptySet()
        // Each local stays null until its key is read with a non-null value, which is how absence
        // is detected after the loop.
        var accelerationValues: List<Float>? = null
        var gyroscopeValues: List<Float>? = null
        var probabilisticAccelerationValues: List<Float>? = null
        var uptimeMillis: Long? = null
        var durationSinceLastEventMillis: Long? = null

        // Set when a property was explicitly null, so it is not also reported as missing.
        var accelerationValues_null = false
        var gyroscopeValues_null = false
        var probabilisticAccelerationValues_null = false
        var uptimeMillis_null = false
        var durationSinceLastEventMillis_null = false

        // Each pass of the loop reads one name and then exactly one value, so every branch must
        // consume its value or the reader falls out of step.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // On JSON null an error is recorded and reading goes on, so later keys are
                    // still checked. If a key repeats, the last non-null value is stored, but an
                    // earlier null's error stays in the set and the parse still fails.
                    val readValue = listOfNullableEAdapter.fromJson(reader)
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
                1 -> {
                    val readValue = listOfNullableEAdapter.fromJson(reader)
                    if (readValue == null) {
                        errors = errors + Util.unexpectedNull("gyroscopeValues", "gyroscopeValues", reader).message
                        gyroscopeValues_null = true
                    } else {
                        gyroscopeValues = readValue
                    }
                }
                2 -> {
                    val readValue = listOfNullableEAdapter.fromJson(reader)
                    if (readValue == null) {
                        errors = errors + Util.unexpectedNull(
                            "probabilisticAccelerationValues",
                            "probabilisticAccelerationValues",
                            reader
                        ).message
                        probabilisticAccelerationValues_null = true
                    } else {
                        probabilisticAccelerationValues = readValue
                    }
                }
                3 -> {
                    val readValue = longAdapter.fromJson(reader)
                    if (readValue == null) {
                        errors = errors + Util.unexpectedNull("uptimeMillis", "uptimeMillis", reader).message
                        uptimeMillis_null = true
                    } else {
                        uptimeMillis = readValue
                    }
                }
                4 -> {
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
                    // Index -1 means the name is not in options; skipping both the name and its
                    // value ignores extra keys such as {"foo":1} without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Presence checks wait until the whole object is consumed, since a key may appear anywhere
        // in it.
        reader.endObject()
        // Example: {"accelerationValues":null,"gyroscopeValues":[1.0]} yields an unexpected-null
        // line for accelerationValues plus missing-property lines for the other three absent keys,
        // four in all.
        if (!accelerationValues_null && accelerationValues == null) {
            errors = errors + Util.missingProperty("accelerationValues", "accelerationValues", reader).message
        }
        if (!gyroscopeValues_null && gyroscopeValues == null) {
            errors = errors + Util.missingProperty("gyroscopeValues", "gyroscopeValues", reader).message
        }
        if (!probabilisticAccelerationValues_null && probabilisticAccelerationValues == null) {
            errors = errors + Util.missingProperty(
                "probabilisticAccelerationValues", "probabilisticAccelerationValues", reader).message
        }
        if (!uptimeMillis_null && uptimeMillis == null) {
            errors = errors + Util.missingProperty("uptimeMillis", "uptimeMillis", reader).message
        }
        if (!durationSinceLastEventMillis_null && durationSinceLastEventMillis == null) {
            errors = errors + Util.missingProperty(
                "durationSinceLastEventMillis", "durationSinceLastEventMillis", reader).message
        }
        // Messages are joined with newlines into one exception.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Each !! holds because every local is either non-null or added an error, and any error
        // has thrown above.
        return MotionEventParameter(
            accelerationValues = accelerationValues!!,
            gyroscopeValues = gyroscopeValues!!,
            probabilisticAccelerationValues = probabilisticAccelerationValues!!,
            uptimeMillis = uptimeMillis!!,
            durationSinceLastEventMillis = durationSinceLastEventMillis!!
        )
    }

    /**
     * Null input throws instead of writing JSON null; wrapping the adapter with nullSafe() deals
     * with null before this method runs.
     */
    override fun toJson(writer: JsonWriter, value: MotionEventParameter?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // fromJson accepts any key order, so this order only shapes the output.
        writer.beginObject()
        writer.name("accelerationValues")
        listOfNullableEAdapter.toJson(writer, value.accelerationValues)
        writer.name("gyroscopeValues")
        listOfNullableEAdapter.toJson(writer, value.gyroscopeValues)
        writer.name("probabilisticAccelerationValues")
        listOfNullableEAdapter.toJson(writer, value.probabilisticAccelerationValues)
        writer.name("uptimeMillis")
        longAdapter.toJson(writer, value.uptimeMillis)
        writer.name("durationSinceLastEventMillis")
        longAdapter.toJson(writer, value.durationSinceLastEventMillis)
        writer.endObject()
    }
}
