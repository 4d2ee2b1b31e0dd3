/*
 * Converts Banner to and from JSON, with enum and string adapters fetched once from Moshi.
 * fromJson reads the fields in any order and tracks in a bitmask which ones appeared. It then
 * calls a cached constructor that takes the mask and a marker, so absent fields take Banner's
 * defaults. toJson writes all four fields in a fixed order.
 */
package com.draviria.android.booking.model.logic.prebooking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BannerJsonAdapter(moshi: Moshi) : JsonAdapter<Banner>() {
    private val options: JsonReader.Options = JsonReader.Options.of("position", "type", "title",
            "description")
    /**
     * Each enum value is decoded by whatever adapter the Moshi instance supplies for that enum
     * type.
     */
    private val positionAdapter: JsonAdapter<Banner.Position> =
            moshi.adapter(Banner.Position::class.java, emptySet(), "position")
    private val typeAdapter: JsonAdapter<Banner.Type> = moshi.adapter(Banner.Type::class.java,
            emptySet(), "type")
    /**
     * This one String adapter is used for both title and description.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")
    @Volatile
    private var constructorRef: Constructor<Banner>? = null

    override fun toString(): String {
        return buildString(28) {
            append("GeneratedJsonAdapter(").append("Banner").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Banner {
        var position: Banner.Position? = null
        var type: Banner.Type? = null
        var title: String? = null
        var description: String? = null
        // For example, the JSON {"title":"Hi"} clears only bit 2 and leaves 0xfffffffb, so
        // position, type and description get SUMMARY, WARNING and an empty string.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Names not listed in options are skipped together with their values, so extra fields
            // do not stop parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for any field throws, so a null never falls back to the
                    // default.
                    position = positionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Finds the constructor that takes the four properties, an int mask and the marker type,
        // and caches it in constructorRef.
        val localConstructor: Constructor<Banner>? = this.constructorRef ?: Banner::class.java.getDeclaredConstructor(Banner.Position::class.java, Banner.Type::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor!!.newInstance(position, type, title, description, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Banner?) {
        // A null Banner cannot be written directly and needs the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("position")
        positionAdapter.toJson(writer, value.position)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
