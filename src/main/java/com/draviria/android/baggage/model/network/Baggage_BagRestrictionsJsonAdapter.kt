/*
 * Converts Baggage.BagRestrictions to and from a JSON object with the integer keys width, length,
 * dimensions_sum, weight and height. Reading fills five nullable locals and tracks in a bit mask
 * whether dimensions_sum appeared. It then builds the object through a constructor found by
 * reflection once and cached in a volatile field, so an absent dimensions_sum falls back to its
 * default. Writing emits all five keys in a fixed order.
 */
package com.draviria.android.baggage.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Baggage_BagRestrictionsJsonAdapter(moshi: Moshi) : JsonAdapter<Baggage.BagRestrictions>() {

    @Volatile
    private var constructorRef: Constructor<Baggage.BagRestrictions>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("width", "length", "dimensions_sum", "weight", "height")

    /**
     * One boxed Int adapter serves all five fields because they share the type. The boxed type
     * lets null pass through.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "width")

    override fun toString(): String = "GeneratedJsonAdapter(Baggage.BagRestrictions)"

    override fun fromJson(reader: JsonReader): Baggage.BagRestrictions {
        var width: Int? = null
        var length: Int? = null
        var dimensionsSum: Int? = null
        var weight: Int? = null
        var height: Int? = null
        // Only dimensionsSum has a default; its bit is cleared when it is read from JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> width = nullableIntAdapter.fromJson(reader)
                1 -> length = nullableIntAdapter.fromJson(reader)
                2 -> {
                    dimensionsSum = nullableIntAdapter.fromJson(reader)
                    // Bit 2 matches the third constructor parameter. Example: reading only width
                    // and dimensions_sum turns mask0 from -1 into 0xfffffffb, while reading no
                    // dimensions_sum leaves it at -1.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> weight = nullableIntAdapter.fromJson(reader)
                4 -> height = nullableIntAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The first five types must match the five Int? properties in declaration order, followed
        // by the mask and the marker. getDeclaredConstructor throws NoSuchMethodException if no
        // such constructor exists.
        val localConstructor: Constructor<Baggage.BagRestrictions> = this.constructorRef
            ?: Baggage.BagRestrictions::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            width,
            length,
            dimensionsSum,
            weight,
            height,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Baggage.BagRestrictions?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("width")
        nullableIntAdapter.toJson(writer, value.width)

        writer.name("length")
        nullableIntAdapter.toJson(writer, value.length)

        // A dimensionsSum that took its default on reading is written back with that value, not
        // left out.
        writer.name("dimensions_sum")
        nullableIntAdapter.toJson(writer, value.dimensionsSum)

        writer.name("weight")
        nullableIntAdapter.toJson(writer, value.weight)

        writer.name("height")
        nullableIntAdapter.toJson(writer, value.height)

        writer.endObject()
    }
}
