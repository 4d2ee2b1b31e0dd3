/*
 * Converts TerminalItem values to and from JSON through Moshi. Scalar and integer-list fields
 * reuse a few shared adapters, while amenity and bullet lists go to the AmenitiesItem and Bullet
 * adapters that Moshi supplies. fromJson reads the 15 known keys in any order and records each one
 * seen as a cleared bit in a mask. The values and the mask then go to TerminalItem's
 * default-argument constructor, so absent keys take the class defaults. toJson writes all 15 keys
 * in one fixed order.
 */
package com.evtevia.skypicker.model.exploreairport.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class TerminalItemJsonAdapter(moshi: Moshi) : JsonAdapter<TerminalItem>() {
    /**
     * The position of each name is the index selectName returns: "id" is 0 and "bullets" is 14,
     * matching the when branches and the mask bits below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "terminalId",
            "type", "image", "title", "sub_title", "description", "terms", "updated_at", "section",
            "categories", "amenities", "amenitiesData", "bullets")

    /**
     * The name argument is only the first property that uses the adapter. intAdapter also serves
     * terminalId and type, and stringAdapter serves every String property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")
    /**
     * The boxed Integer class is used because a List holds objects; the primitive int class cannot
     * be a type argument.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "section")
    private val listOfAmenitiesItemAdapter: JsonAdapter<List<AmenitiesItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, AmenitiesItem::class.java), emptySet(), "amenitiesData")
    private val listOfBulletAdapter: JsonAdapter<List<Bullet>> = moshi.adapter(Types.newParameterizedType(List::class.java, Bullet::class.java), emptySet(), "bullets")

    @Volatile
    private var constructorRef: Constructor<TerminalItem>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TerminalItem").append(')')
    }

    override fun fromJson(reader: JsonReader): TerminalItem {
        // These starting values are placeholders. When a key is absent its mask bit stays set, and
        // the constructor then ignores the placeholder and applies the default.
        var id: Int = 0
        var key: String? = null
        var terminalId: Int = 0
        var type: Int = 0
        var image: String? = null
        var title: String? = null
        var sub_title: String? = null
        var description: String? = null
        var terms: String? = null
        var updated_at: String? = null
        var section: List<Int>? = null
        var categories: List<Int>? = null
        var amenities: List<Int>? = null
        var amenitiesData: List<AmenitiesItem>? = null
        var bullets: List<Bullet>? = null
        // Bit n stands for the key at index n of options. For example, JSON with only "id" and
        // "title" gives -1 and -2 and -33 = -34, so bits 0 and 5 are clear and the other 13
        // properties get defaults. Fifteen bits fit in one Int, so a single mask parameter is
        // enough.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for any known key throws a JsonDataException naming
                    // the property; it does not fall back to the default.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and -2
                }
                1 -> {
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                    mask = mask and -3
                }
                2 -> {
                    terminalId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("terminalId", "terminalId", reader)
                    mask = mask and -5
                }
                3 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and -9
                }
                4 -> {
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                    mask = mask and -17
                }
                5 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and -33
                }
                6 -> {
                    sub_title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sub_title", "sub_title", reader)
                    mask = mask and -65
                }
                7 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                    mask = mask and -129
                }
                8 -> {
                    terms = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("terms", "terms", reader)
                    mask = mask and -257
                }
                9 -> {
                    updated_at = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updated_at", "updated_at", reader)
                    mask = mask and -513
                }
                10 -> {
                    section = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("section", "section", reader)
                    mask = mask and -1025
                }
                11 -> {
                    categories = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories", "categories", reader)
                    mask = mask and -2049
                }
                12 -> {
                    amenities = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amenities", "amenities", reader)
                    mask = mask and -4097
                }
                13 -> {
                    amenitiesData = listOfAmenitiesItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amenitiesData", "amenitiesData", reader)
                    mask = mask and -8193
                }
                14 -> {
                    bullets = listOfBulletAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bullets", "bullets", reader)
                    mask = mask and -16385
                }
                -1 -> {
                    // Names outside the 15 known keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter list mirrors the property order: 15 property types, then the Int mask,
        // then the marker class that marks the synthetic default-argument constructor. The
        // volatile cache means a race between threads only repeats the reflective lookup.
        @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<TerminalItem> = this.constructorRef
                ?: TerminalItem::class.java.getDeclaredConstructor(Integer.TYPE, String::class.java, Integer.TYPE, Integer.TYPE, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, List::class.java, List::class.java, List::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }

        // Arguments must stay in the same order as the getDeclaredConstructor types; the trailing
        // null fills the marker slot.
        return localConstructor.newInstance(
            id,
            key,
            terminalId,
            type,
            image,
            title,
            sub_title,
            description,
            terms,
            updated_at,
            section,
            categories,
            amenities,
            amenitiesData,
            bullets,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: TerminalItem?) {
        // A null value is rejected; callers that need to write null must wrap the adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written even if it came from a default while reading, so a round trip
        // can add keys that the input lacked.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("terminalId")
        intAdapter.toJson(writer, value.terminalId)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("sub_title")
        stringAdapter.toJson(writer, value.sub_title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("terms")
        stringAdapter.toJson(writer, value.terms)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value.updated_at)
        writer.name("section")
        listOfIntAdapter.toJson(writer, value.section)
        writer.name("categories")
        listOfIntAdapter.toJson(writer, value.categories)
        writer.name("amenities")
        listOfIntAdapter.toJson(writer, value.amenities)
        writer.name("amenitiesData")
        // List elements are encoded by the AmenitiesItem and Bullet adapters that Moshi resolved
        // in the constructor.
        listOfAmenitiesItemAdapter.toJson(writer, value.amenitiesData)
        writer.name("bullets")
        listOfBulletAdapter.toJson(writer, value.bullets)
        writer.endObject()
    }
}
