/*
 * Converts AirportCategoryItem to and from JSON with Moshi, passing id and name through Moshi's
 * Int and String adapters. Reading skips unknown keys and records in a bit mask which fields
 * appeared. The item is then built through the class's defaults constructor, which is looked up
 * once and cached, so missing fields take their declared defaults. Writing always emits both
 * fields and rejects a null value.
 */
package com.evtevia.skypicker.model.exploreairport.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AirportCategoryItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AirportCategoryItem>() {
    /**
     * selectName returns the index in this table: 0 for id, 1 for name, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    @Volatile
    private var constructorRef: Constructor<AirportCategoryItem>? = null

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("AirportCategoryItem").append(')') }

    override fun fromJson(reader: JsonReader): AirportCategoryItem {
        var id: Int? = 0
        var name: String? = null
        // Each set bit tells the defaults constructor to use the declared default, with bit 0 for
        // id and bit 1 for name. With only name present, mask0 ends as 0xfffffffd, so id becomes
        // -1 rather than the placeholder 0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present key with a JSON null is an error here and does not fall back to
                    // the default.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?:  AirportCategoryItem::class.java.getDeclaredConstructor(Int::class.java,
                String::class.java, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(id, name, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: AirportCategoryItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
