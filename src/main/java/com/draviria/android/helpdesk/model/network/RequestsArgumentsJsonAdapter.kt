/*
 * Converts RequestsArguments to and from JSON. fromJson reads each known member into a local
 * variable and records in a bit mask which optional members were present. It then builds the
 * object through a cached reflective constructor, so absent members take their declared defaults.
 * findBy must be present and non-null, while the four other members accept JSON null. toJson
 * writes all five names in a fixed order and passes the nested filter to the adapter for
 * RequestQueryInput.
 */
package com.draviria.android.helpdesk.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RequestsArgumentsJsonAdapter(moshi: Moshi) : JsonAdapter<RequestsArguments>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("after", "first", "before", "last", "findBy")

    /**
     * This adapter is shared by after and before, and nullableIntAdapter below likewise serves
     * both first and last.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "after")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "first")

    private val requestQueryInputAdapter: JsonAdapter<RequestsArguments.RequestQueryInput> =
        moshi.adapter<RequestsArguments.RequestQueryInput>(
            RequestsArguments.RequestQueryInput::class.java, emptySet(), "findBy"
        )

    /**
     * The constructor is cached after the first fromJson so the reflective lookup normally runs
     * once. Volatile makes the cached reference visible across threads, and two racing calls at
     * worst each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RequestsArguments>? = null

    override fun fromJson(reader: JsonReader): RequestsArguments = reader.run {
        // All 32 bits start set, and each optional member that appears clears its own bit, so a
        // bit still set tells the constructor to use that parameter's default.
        var mask0 = -1
        var _after: String? = null
        var _first: Int? = null
        var _before: String? = null
        var _last: Int? = null
        var _findBy: RequestsArguments.RequestQueryInput? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    _after = nullableStringAdapter.fromJson(reader)
                    // For example, an object holding only after and findBy leaves -1 with bit 0
                    // cleared, which is -2. An explicit null still clears the bit, so the null
                    // read is passed instead of the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    _first = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    _before = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    _last = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // findBy gets no mask bit because it has no default, and a JSON null is
                    // rejected at once.
                    _findBy = requestQueryInputAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "findBy",
                        "findBy",
                        reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }

        }
        endObject()
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor = this@RequestsArgumentsJsonAdapter.constructorRef ?: RequestsArguments::class.java
            .getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                RequestsArguments.RequestQueryInput::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this@RequestsArgumentsJsonAdapter.constructorRef = it }
        // The argument order must match the parameter types looked up above: the five fields, then
        // mask0, then the marker slot.
        return localConstructor.newInstance(
            _after,
            _first,
            _before,
            _last,
            _findBy ?: throw Util.missingProperty("findBy", "findBy", reader),
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestsArguments?): Unit = writer.run {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("after")
        nullableStringAdapter.toJson(writer, value.after)
        name("first")
        nullableIntAdapter.toJson(writer, value.first)
        name("before")
        nullableStringAdapter.toJson(writer, value.before)
        name("last")
        nullableIntAdapter.toJson(writer, value.last)
        name("findBy")
        requestQueryInputAdapter.toJson(writer, value.findBy)
        endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"RequestsArguments"})"
}
