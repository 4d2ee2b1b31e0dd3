/*
 * Maps CabinClassArguments to and from a JSON object with two optional keys, handing each value to
 * an adapter that Moshi supplies. fromJson matches each key by its position in options and skips
 * unknown keys. A key that does not appear stays null, and a repeated key keeps its last value.
 * toJson always writes both names, in a fixed order.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

internal class CabinClassArgumentsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CabinClassArguments>() {

    /**
     * The order fixes what selectName returns: 0 for cabinClass, 1 for applyMixedClasses, and -1
     * for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cabinClass",
        "applyMixedClasses"
    )

    private val nullableCabinClassTypeAdapter: JsonAdapter<CabinClassType?> =
        moshi.adapter(CabinClassType::class.java, emptySet(), "cabinClass")

    /**
     * javaObjectType asks Moshi for the boxed Boolean, so that the property can hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "applyMixedClasses")

    override fun fromJson(reader: JsonReader): CabinClassArguments? {
        var _reader: JsonReader = reader
        var result: CabinClassArguments? = null
        val errors: Set<String?> = emptySet()

        var cabinClass: CabinClassType? = null
        var applyMixedClasses: Boolean? = null

        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    cabinClass = nullableCabinClassTypeAdapter.fromJson(_reader)
                }

                1 -> {
                    applyMixedClasses = nullableBooleanAdapter.fromJson(_reader)
                }

                -1 -> {
                    // Both the name and the value of an unknown key must be consumed, or the next
                    // selectName would read the wrong token.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // No key is required, so {} builds CabinClassArguments(null, null).
        result = CabinClassArguments(
            cabinClass = cabinClass,
            applyMixedClasses = applyMixedClasses
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: CabinClassArguments?) {
        // Writing a null object is refused; the message tells the caller to wrap the adapter with
        // nullSafe to get JSON null instead.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cabinClass")
        nullableCabinClassTypeAdapter.toJson(writer, value.cabinClass)
        writer.name("applyMixedClasses")
        nullableBooleanAdapter.toJson(writer, value.applyMixedClasses)
        writer.endObject()
    }

    /**
     * Label shown when the adapter is printed or logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "CabinClassArguments" + ")"
    }
}
