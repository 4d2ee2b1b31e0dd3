/*
 * Maps JSON objects to Display and back with Moshi, using one shared Int adapter for the two pixel
 * sizes and one Float adapter for the two densities. fromJson gathers unexpected-null and
 * missing-field messages for all four properties and throws them together before construction.
 * toJson writes the four keys in a fixed order under the names that fromJson matches.
 */
package com.draviria.android.feature.sensor.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DisplayJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Display>() {

    /**
     * selectName returns indices 0 to 3 from this list, which map to the when branches in
     * fromJson, so this order and the branch numbers must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("heightPixels", "widthPixels", "xdpi", "ydpi")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "heightPixels")
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter<Float>(Float::class.javaPrimitiveType!!, emptySet(), "xdpi")

    override fun toString(): String = "GeneratedJsonAdapter(Display)"

    override fun fromJson(reader: JsonReader): Display? {
        var heightPixels: Int? = null
        var widthPixels: Int? = null
        var xdpi: Float? = null
        var ydpi: Float? = null
        // flagN records a field that was present as JSON null, so the check after the loop does
        // not also report it as missing.
        var flag0 = false
        var flag1 = false
        var flag2 = false
        var flag3 = false
        var errors = emptySet<String?>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key is dropped together with its value, so extra fields do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> when (val v = this.intAdapter.fromJson(reader)) {
                    null -> {
                        flag0 = true
                        errors =
                            errors + Util.unexpectedNull("heightPixels", "heightPixels", reader).message
                    }

                    else -> heightPixels = v
                }

                1 -> when (val v = this.intAdapter.fromJson(reader)) {
                    null -> {
                        flag1 = true
                        errors =
                            errors + Util.unexpectedNull("widthPixels", "widthPixels", reader).message
                    }

                    else -> widthPixels = v
                }

                2 -> when (val v = this.floatAdapter.fromJson(reader)) {
                    null -> {
                        flag2 = true
                        errors = errors + Util.unexpectedNull("xdpi", "xdpi", reader).message
                    }

                    else -> xdpi = v
                }

                3 -> when (val v = this.floatAdapter.fromJson(reader)) {
                    null -> {
                        flag3 = true
                        errors = errors + Util.unexpectedNull("ydpi", "ydpi", reader).message
                    }

                    else -> ydpi = v
                }
            }
        }
        reader.endObject()
        // For example, {"heightPixels":1920,"widthPixels":1080,"xdpi":400.0} leaves ydpi null with
        // flag3 false, so exactly one missingProperty message is added and the call throws.
        if (!flag0 && heightPixels == null) {
            errors = errors + Util.missingProperty("heightPixels", "heightPixels", reader).message
        }
        if (!flag1 && widthPixels == null) {
            errors = errors + Util.missingProperty("widthPixels", "widthPixels", reader).message
        }
        if (!flag2 && xdpi == null) {
            errors = errors + Util.missingProperty("xdpi", "xdpi", reader).message
        }
        if (!flag3 && ydpi == null) {
            errors = errors + Util.missingProperty("ydpi", "ydpi", reader).message
        }
        // An empty error set means all four locals were assigned non-null values, so the !!
        // assertions do not throw.
        return if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n")) else Display(
            heightPixels = heightPixels!!,
            widthPixels = widthPixels!!,
            xdpi = xdpi!!,
            ydpi = ydpi!!
        )
    }

    /**
     * All four keys are always written, and xdpi and ydpi go through the Float adapter as JSON
     * numbers.
     */
    override fun toJson(writer: JsonWriter, value: Display?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("heightPixels")
        this.intAdapter.toJson(writer, value.heightPixels)
        writer.name("widthPixels")
        this.intAdapter.toJson(writer, value.widthPixels)
        writer.name("xdpi")
        this.floatAdapter.toJson(writer, value.xdpi)
        writer.name("ydpi")
        this.floatAdapter.toJson(writer, value.ydpi)
        writer.endObject()
    }
}
