/*
 * Converts LogladyRequest to and from JSON with Moshi. It delegates the nested Global object and
 * the event list to adapters that Moshi supplies. When reading, it records which keys were present
 * in a bitmask. It then builds the object through Kotlin's default-arguments constructor, so
 * absent keys take their declared defaults. Writing always emits both keys.
 */
package com.evtevia.skypicker.logging.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [com.evtevia.skypicker.logging.network.LogladyRequest].
 */
class LogladyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LogladyRequest>() {

    /**
     * selectName returns 0 for global, 1 for events and -1 for any other key, matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("global", "events")
    private val globalAdapter: JsonAdapter<LogladyRequest.Global> =
        moshi.adapter(LogladyRequest.Global::class.java, emptySet(), "global")
    private val listOfEventAdapter: JsonAdapter<List<LogladyRequest.Event>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, LogladyRequest.Event::class.java),
        emptySet(), "events")
    /**
     * Looked up by reflection once and then reused; a race between threads only repeats the
     * lookup.
     */
    @Volatile private var constructorRef: Constructor<LogladyRequest>? = null

    override fun toString(): String = StringBuilder(36)
        .append("GeneratedJsonAdapter(")
        .append("LogladyRequest")
        .append(')')
        .toString()

    override fun fromJson(reader: JsonReader): LogladyRequest {
        reader.beginObject()
        var global: LogladyRequest.Global? = null
        var events: List<LogladyRequest.Event>? = null
        // All bits start set, meaning "use default". Reading a key clears its bit. For example,
        // JSON with only events gives -1 and ~2 = -3, so bit 0 stays set and global becomes
        // Global().
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    global = globalAdapter.fromJson(reader)
                    if (global == null) {
                        // An explicit JSON null is rejected instead of falling back to the
                        // default.
                        throw Util.unexpectedNull("global", "global", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    events = listOfEventAdapter.fromJson(reader)
                    if (events == null) {
                        throw Util.unexpectedNull("events", "events", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<LogladyRequest> = constructorRef ?:
            LogladyRequest::class.java.getDeclaredConstructor(
                LogladyRequest.Global::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The trailing null fills the constructor's marker parameter.
        return localConstructor.newInstance(
            global,
            events,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: LogladyRequest?) {
        if (value == null) {
            // Non-null output is required; a nullable value must go through nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("global")
        globalAdapter.toJson(writer, value.global)
        writer.name("events")
        listOfEventAdapter.toJson(writer, value.events)
        writer.endObject()
    }
}
