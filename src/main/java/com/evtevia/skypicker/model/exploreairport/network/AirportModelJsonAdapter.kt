/*
 * Converts AirportModel to and from JSON objects with ten fixed keys, handing each value to a
 * Moshi adapter obtained once when the adapter is built. Reading walks the object key by key and
 * matches each name by its index in the options table. It stores the value in a local and clears
 * that index's bit in a mask, then passes the locals and the mask to AirportModel's Kotlin
 * default-argument constructor, which is found by reflection and cached, so absent keys take the
 * class defaults. Writing emits every key in the same fixed order. Neither direction accepts a
 * JSON null for a field or a null model.
 */
package com.evtevia.skypicker.model.exploreairport.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class AirportModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AirportModel>() {

    /**
     * The position of each key here is the index selectName returns, and index n is tied both to
     * when branch n and to mask bit n, so moving a key means moving its branch and its bit with
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "iata",
        "timestamp",
        "image",
        "name",
        "city",
        "sections",
        "types",
        "amenities",
        "categories",
        "terminals",
    )

    /**
     * One String adapter serves iata, image, name and city; the last argument only names a field
     * for Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "iata",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "timestamp",
    )

    /**
     * Each list adapter is built from a parameterized List type so Moshi can resolve the element
     * adapter for that element type.
     */
    private val listOfTerminalItemCategoryTypeAdapter:
        JsonAdapter<List<TerminalItemCategoryType>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, TerminalItemCategoryType::class.java),
            emptySet(),
            "sections",
        )

    private val listOfTerminalItemTypeAdapter: JsonAdapter<List<TerminalItemType>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TerminalItemType::class.java),
            emptySet(),
            "types",
        )

    private val listOfAmenitiesItemAdapter: JsonAdapter<List<AmenitiesItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AmenitiesItem::class.java),
        emptySet(),
        "amenities",
    )

    private val listOfAirportCategoryItemAdapter: JsonAdapter<List<AirportCategoryItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AirportCategoryItem::class.java),
            emptySet(),
            "categories",
        )

    private val listOfTerminalModelAdapter: JsonAdapter<List<TerminalModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TerminalModel::class.java),
        emptySet(),
        "terminals",
    )

    @Volatile
    private var constructorRef: Constructor<AirportModel>? = null

    /**
     * Consumes one whole JSON object; if a key repeats, the later value wins because its branch
     * overwrites the local. Example: {"iata":"X","name":"Y"} clears bits 0 and 3, leaving mask
     * 0xFFFFFFF6, so timestamp, image, city and all five lists come from the constructor defaults.
     */
    override fun fromJson(reader: JsonReader): AirportModel? {
        var iata: String? = null
        // 0L is only a placeholder: while bit 1 stays set the constructor ignores it and uses its
        // own default.
        var timestamp: Long = 0L
        var image: String? = null
        var name: String? = null
        var city: String? = null
        var sections: List<TerminalItemCategoryType>? = null
        var types: List<TerminalItemType>? = null
        var amenities: List<AmenitiesItem>? = null
        var categories: List<AirportCategoryItem>? = null
        var terminals: List<TerminalModel>? = null
        // A cleared bit marks a field read from JSON; set bits keep the constructor default
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present with a JSON null fails the whole read with the field
                    // name and path, instead of falling back to the default.
                    iata = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "iata",
                        "iata",
                        reader,
                    )
                    mask = mask and 0xFFFFFFFEU.toInt()
                }
                1 -> {
                    timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "timestamp",
                        "timestamp",
                        reader,
                    )
                    mask = mask and 0xFFFFFFFDU.toInt()
                }
                2 -> {
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "image",
                        "image",
                        reader,
                    )
                    mask = mask and 0xFFFFFFFBU.toInt()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader,
                    )
                    mask = mask and 0xFFFFFFF7U.toInt()
                }
                4 -> {
                    city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "city",
                        "city",
                        reader,
                    )
                    mask = mask and 0xFFFFFFEFU.toInt()
                }
                5 -> {
                    sections = listOfTerminalItemCategoryTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sections", "sections", reader)
                    mask = mask and 0xFFFFFFDFU.toInt()
                }
                6 -> {
                    types = listOfTerminalItemTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("types_", "types", reader)
                    mask = mask and 0xFFFFFFBFU.toInt()
                }
                7 -> {
                    amenities = listOfAmenitiesItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amenities", "amenities", reader)
                    mask = mask and 0xFFFFFF7FU.toInt()
                }
                8 -> {
                    categories = listOfAirportCategoryItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("categories", "categories", reader)
                    mask = mask and 0xFFFFFEFFU.toInt()
                }
                9 -> {
                    terminals = listOfTerminalModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("terminals", "terminals", reader)
                    // Index 9 clears bit 9 (0x200), the highest bit used; a new key would take bit
                    // 10 and a new constructor parameter.
                    mask = mask and 0xFFFFFDFFU.toInt()
                }
                -1 -> {
                    // selectName returns -1 for names not in options; the name and its whole
                    // value, nested or not, are skipped, so extra payload fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter list is the ten fields in declaration order, then the int mask and the
        // DefaultConstructorMarker, and it must match AirportModel's synthetic constructor exactly
        // or getDeclaredConstructor throws NoSuchMethodException.
        val localConstructorRef = this.constructorRef
            ?: AirportModel::class.java.getDeclaredConstructor(
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).apply {
                this@AirportModelJsonAdapter.constructorRef = this
            }
        // The trailing null fills the marker slot; an exception thrown inside the constructor
        // arrives wrapped in an InvocationTargetException.
        return localConstructorRef.newInstance(
            iata,
            timestamp,
            image,
            name,
            city,
            sections,
            types,
            amenities,
            categories,
            terminals,
            mask,
            null,
        )
    }

    /**
     * Writes all ten keys in the same order as options, including values equal to their defaults;
     * a null model throws, so callers needing null support must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: AirportModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iata")
        stringAdapter.toJson(writer, value.iata)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("sections")
        listOfTerminalItemCategoryTypeAdapter.toJson(writer, value.sections)
        writer.name("types")
        listOfTerminalItemTypeAdapter.toJson(writer, value.types)
        writer.name("amenities")
        listOfAmenitiesItemAdapter.toJson(writer, value.amenities)
        writer.name("categories")
        listOfAirportCategoryItemAdapter.toJson(writer, value.categories)
        writer.name("terminals")
        listOfTerminalModelAdapter.toJson(writer, value.terminals)
        writer.endObject()
    }

    override fun toString(): String =
        ("GeneratedJsonAdapter(AirportModel)" as java.lang.String).toString()
}
