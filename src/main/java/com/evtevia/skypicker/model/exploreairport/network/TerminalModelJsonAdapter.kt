/*
 * Converts TerminalModel to and from JSON with Moshi. fromJson walks the object once, matches each
 * key against a fixed name table, reads its value through a per-type delegate adapter and clears
 * one mask bit per key seen. It then calls TerminalModel's default-arguments constructor by
 * reflection, so keys never seen take the data class defaults. The reflected constructor is cached
 * in a volatile field after the first read. toJson writes all eleven properties in the same order.
 */
package com.evtevia.skypicker.model.exploreairport.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TerminalModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TerminalModel>() {
    /**
     * Positions here carry meaning: index n is when-branch n in fromJson, the nth constructor
     * argument and bit n of mask0, so reordering one of them without the others puts values into
     * the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
            "terminal", "image", "iata_code", "location", "items", "wifis", "sections", "types",
            "categories")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "id")

    /**
     * Shared by name, terminal, image and iata_code; each delegate is looked up once per adapter
     * instance, not once per read.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")

    private val terminalLocationAdapter: JsonAdapter<TerminalLocation> =
            moshi.adapter<TerminalLocation>(TerminalLocation::class.java, emptySet(), "location")

    /**
     * A list needs a parameterized Type built with Types so that Moshi resolves an adapter for the
     * element class instead of treating it as a raw List.
     */
    private val listOfTerminalItemAdapter: JsonAdapter<List<TerminalItem>> =
            moshi.adapter<List<TerminalItem>>(Types.newParameterizedType(List::class.java,
                    TerminalItem::class.java), emptySet(), "items")

    private val listOfTerminalWifiAdapter: JsonAdapter<List<TerminalWifi>> =
            moshi.adapter<List<TerminalWifi>>(Types.newParameterizedType(List::class.java,
                    TerminalWifi::class.java), emptySet(), "wifis")

    private val listOfTerminalItemCategoryTypeAdapter:
            JsonAdapter<List<TerminalItemCategoryType>> = moshi.adapter<List<TerminalItemCategoryType>>(
            Types.newParameterizedType(List::class.java, TerminalItemCategoryType::class.java),
            emptySet(), "sections")

    private val listOfTerminalItemTypeAdapter: JsonAdapter<List<TerminalItemType>> =
            moshi.adapter<List<TerminalItemType>>(Types.newParameterizedType(List::class.java,
                    TerminalItemType::class.java), emptySet(), "types")

    private val listOfAirportCategoryItemAdapter: JsonAdapter<List<AirportCategoryItem>> =
            moshi.adapter<List<AirportCategoryItem>>(Types.newParameterizedType(List::class.java,
                    AirportCategoryItem::class.java), emptySet(), "categories")

    @Volatile
    private var constructorRef: Constructor<TerminalModel>? = null

    /**
     * The capacity of 35 is exactly the length of the result: 21 characters for
     * GeneratedJsonAdapter(, 13 for TerminalModel, 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TerminalModel").append(')')
    }

    override fun fromJson(reader: JsonReader): TerminalModel {
        // The 0 is only a placeholder: when id is absent, bit 0 stays set and the constructor
        // substitutes its own default of -1, ignoring this value.
        var id: Int? = 0
        var name: String? = null
        var terminal: String? = null
        var image: String? = null
        var iata_code: String? = null
        var location: TerminalLocation? = null
        var items: List<TerminalItem>? = null
        var wifis: List<TerminalWifi>? = null
        var sections: List<TerminalItemCategoryType>? = null
        var types: List<TerminalItemType>? = null
        var categories: List<AirportCategoryItem>? = null
        // Bit n cleared means parameter n was read; set bits fall back to constructor defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for a key not in the table.
            when (reader.selectName(this.options)) {
                0 -> {
                    // A key present with an explicit JSON null throws here instead of falling back
                    // to the default; only an absent key gets the default.
                    id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    // -1 - (1 shl n) is all ones except bit n; for n = 1 it is -3 (...11111101),
                    // so reading name clears only bit 1.
                    mask0 = mask0 and (-1 - (1 shl 0))
                }
                1 -> {
                    name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                    mask0 = mask0 and (-1 - (1 shl 1))
                }
                2 -> {
                    terminal = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("terminal", "terminal", reader)
                    mask0 = mask0 and (-1 - (1 shl 2))
                }
                3 -> {
                    image = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                            "image", reader)
                    mask0 = mask0 and (-1 - (1 shl 3))
                }
                4 -> {
                    iata_code = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("iata_code", "iata_code", reader)
                    mask0 = mask0 and (-1 - (1 shl 4))
                }
                5 -> {
                    location = this.terminalLocationAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("location", "location", reader)
                    mask0 = mask0 and (-1 - (1 shl 5))
                }
                6 -> {
                    items = this.listOfTerminalItemAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("items", "items", reader)
                    mask0 = mask0 and (-1 - (1 shl 6))
                }
                7 -> {
                    wifis = this.listOfTerminalWifiAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("wifis", "wifis", reader)
                    mask0 = mask0 and (-1 - (1 shl 7))
                }
                8 -> {
                    sections = this.listOfTerminalItemCategoryTypeAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("sections", "sections", reader)
                    mask0 = mask0 and (-1 - (1 shl 8))
                }
                9 -> {
                    types = this.listOfTerminalItemTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("types_", "types", reader)
                    mask0 = mask0 and (-1 - (1 shl 9))
                }
                10 -> {
                    categories = this.listOfAirportCategoryItemAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("categories", "categories", reader)
                    mask0 = mask0 and (-1 - (1 shl 10))
                }
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so both the name and its value
                    // must be skipped before the next hasNext check.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Read once into a local so that the null check and the call see the same value.
        val localConstructor: Constructor<TerminalModel>? = this.constructorRef
        return if (localConstructor == null) {
            // Kotlin's synthetic constructor takes the 11 properties, then the int mask of
            // parameters to default, then a DefaultConstructorMarker; MutableList matches the
            // declared parameter types of the list properties.
            val constructorRef:
                    Constructor<TerminalModel> = TerminalModel::class.java.getDeclaredConstructor(
                    Int::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, TerminalLocation::class.java,
                    MutableList::class.java, MutableList::class.java, MutableList::class.java,
                    MutableList::class.java,
                    MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
            // The trailing null fills the marker slot. For JSON {"id":7}, mask0 ends as -2
            // (...11111110), so id becomes 7 and the other ten properties take their defaults.
            constructorRef.newInstance(id, name, terminal, image, iata_code, location, items, wifis,
                    sections, types, categories, mask0, null)
        } else {
            localConstructor.newInstance(id, name, terminal, image, iata_code, location, items, wifis,
                    sections, types, categories, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: TerminalModel?) {
        // A null value is rejected here; callers that may pass null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, defaults included, in the order of the options table, so the
        // output always carries all eleven keys.
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("terminal")
        this.stringAdapter.toJson(writer, value.terminal)
        writer.name("image")
        this.stringAdapter.toJson(writer, value.image)
        writer.name("iata_code")
        this.stringAdapter.toJson(writer, value.iata_code)
        writer.name("location")
        this.terminalLocationAdapter.toJson(writer, value.location)
        writer.name("items")
        this.listOfTerminalItemAdapter.toJson(writer, value.items)
        writer.name("wifis")
        this.listOfTerminalWifiAdapter.toJson(writer, value.wifis)
        writer.name("sections")
        this.listOfTerminalItemCategoryTypeAdapter.toJson(writer, value.sections)
        writer.name("types")
        this.listOfTerminalItemTypeAdapter.toJson(writer, value.types)
        writer.name("categories")
        this.listOfAirportCategoryItemAdapter.toJson(writer, value.categories)
        writer.endObject()
    }
}
