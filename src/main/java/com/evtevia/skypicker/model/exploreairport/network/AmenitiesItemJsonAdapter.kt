/*
 * Converts AmenitiesItem to and from JSON objects keyed icon_svg, icon_png, name, kind and id.
 * Reading matches each key by its index in options, stores the value, clears the matching mask
 * bit, and builds the item through its Kotlin default-argument constructor, which is cached after
 * the first lookup, so absent keys keep the class defaults. Writing emits all five keys in order.
 */
package com.evtevia.skypicker.model.exploreairport.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class AmenitiesItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AmenitiesItem>() {

    /**
     * Indices 0 to 4 here drive both the when branches and mask bits 0 to 4, so the key order, the
     * branches and the bit values must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "icon_svg",
        "icon_png",
        "name",
        "kind",
        "id",
    )

    /**
     * Shared by all four String fields; the name passed in only labels error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "icon_svg",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "id",
    )

    @Volatile
    private var constructorRef: Constructor<AmenitiesItem>? = null

    /**
     * Example: {"name":"Lounge","kind":"x"} clears bits 2 and 3, leaving mask 0xFFFFFFF3, so
     * icon_svg and icon_png become "" and id becomes -1 from the class defaults.
     */
    override fun fromJson(reader: JsonReader): AmenitiesItem? {
        var icon_svg: String? = null
        var icon_png: String? = null
        var name: String? = null
        var kind: String? = null
        // 0 is a placeholder only: while bit 4 stays set the constructor ignores it, and a missing
        // id becomes -1, not 0.
        var id: Int = 0
        // A cleared bit marks a field read from JSON; set bits keep the constructor default
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    icon_svg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "icon_svg",
                        "icon_svg",
                        reader,
                    )
                    mask = mask and 0xFFFFFFFEU.toInt()
                }
                1 -> {
                    icon_png = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "icon_png",
                        "icon_png",
                        reader,
                    )
                    mask = mask and 0xFFFFFFFDU.toInt()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader,
                    )
                    mask = mask and 0xFFFFFFFBU.toInt()
                }
                3 -> {
                    kind = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "kind",
                        "kind",
                        reader,
                    )
                    mask = mask and 0xFFFFFFF7U.toInt()
                }
                4 -> {
                    // A JSON null for id fails the read rather than yielding the -1 default.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )
                    mask = mask and 0xFFFFFFEFU.toInt()
                }
                -1 -> {
                    // Unknown keys are dropped together with their values, so the loop can go on
                    // to the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Four Strings and the int id, then the mask and the DefaultConstructorMarker; this must
        // mirror AmenitiesItem's synthetic default-argument constructor or the lookup throws.
        val localConstructorRef = this.constructorRef
            ?: AmenitiesItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).apply {
                this@AmenitiesItemJsonAdapter.constructorRef = this
            }
        // The final null fills the marker parameter, which only tells this constructor apart from
        // the public one.
        return localConstructorRef.newInstance(
            icon_svg,
            icon_png,
            name,
            kind,
            id,
            mask,
            null,
        )
    }

    /**
     * Always writes all five keys, even empty strings and -1; a null item throws, so nullable use
     * needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: AmenitiesItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon_svg")
        stringAdapter.toJson(writer, value.icon_svg)
        writer.name("icon_png")
        stringAdapter.toJson(writer, value.icon_png)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("kind")
        stringAdapter.toJson(writer, value.kind)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String =
        ("GeneratedJsonAdapter(AmenitiesItem)" as java.lang.String).toString()
}
