/*
 * Reads and writes the JSON object for one DetailRentalCarLocation, which has eight string fields.
 * All eight fields go through one shared String adapter. fromJson matches keys by their index in
 * options, rejects explicit nulls and records in a bit mask which keys were present. It then calls
 * a constructor that is found by reflection and cached in constructorRef. toJson writes the same
 * eight keys in the same order as options.
 */
package com.draviria.android.search.cars.network

import com.draviria.android.search.cars.network.ResultRentalCarLocation.RentalCarLocationResponse.DetailRentalCarLocation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ResultRentalCarLocation_RentalCarLocationResponse_DetailRentalCarLocationJsonAdapter(moshi: Moshi) :
    JsonAdapter<DetailRentalCarLocation>() {
    /**
     * The index order here, from country = 0 to placeKey = 7, fixes both the when branch each key
     * takes and the mask bit it clears (bit n for index n).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("country", "searchType", "placeType", "iata", "city",
            "locationId", "name", "placeKey")

    /**
     * One String adapter serves every field; "country" is only the field name given to the lookup,
     * not a limit on which key it reads.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "country")

    @Volatile
    private var constructorRef: Constructor<DetailRentalCarLocation>? = null

    override fun toString(): String {
        return buildString(95) {
            append("GeneratedJsonAdapter(").append("ResultRentalCarLocation.RentalCarLocationResponse.DetailRentalCarLocation").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DetailRentalCarLocation {
        var country: String? = null
        var searchType: String? = null
        var placeType: String? = null
        var iata: String? = null
        var city: String? = null
        var locationId: String? = null
        var name: String? = null
        var placeKey: String? = null
        // Bit n is cleared when the key at index n is read; for example, an object holding only
        // "iata" and "city" clears bits 3 and 4, which gives -1 - 8 - 16 = -25 and leaves the
        // other six bits set for the fields that were not read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys outside options are dropped together with their values, so extra server
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Each branch throws on a JSON null instead of keeping it, so any field that
                    // is read is non-null; a duplicate key replaces the earlier value, and its bit
                    // is already cleared.
                    country = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("country", "country", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    searchType = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("searchType", "searchType", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    placeType = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("placeType", "placeType", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    iata = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("iata", "iata", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    city = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("city", "city", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    locationId = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("locationId", "locationId", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    name = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    placeKey = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("placeKey", "placeKey", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
            }
        }
        reader.endObject()
        // Always goes through the synthetic default-args constructor, passing the mask of fields that were read
        val localConstructor: Constructor<DetailRentalCarLocation>? = this.constructorRef
        // The parameter types must list the eight Strings, the Int mask and the marker in this
        // order, or getDeclaredConstructor throws NoSuchMethodException; null is passed for the
        // marker argument in newInstance.
        return (localConstructor ?: DetailRentalCarLocation::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
                ).newInstance(country, searchType, placeType, iata, city, locationId, name, placeKey, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: DetailRentalCarLocation?) {
        // A null value cannot be written directly; wrapping the adapter with nullSafe() handles
        // null before this point.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country")
        // Every property is written without a null check or omission, in the same key order as
        // options.
        this.stringAdapter.toJson(writer, value.country)
        writer.name("searchType")
        this.stringAdapter.toJson(writer, value.searchType)
        writer.name("placeType")
        this.stringAdapter.toJson(writer, value.placeType)
        writer.name("iata")
        this.stringAdapter.toJson(writer, value.iata)
        writer.name("city")
        this.stringAdapter.toJson(writer, value.city)
        writer.name("locationId")
        this.stringAdapter.toJson(writer, value.locationId)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("placeKey")
        this.stringAdapter.toJson(writer, value.placeKey)
        writer.endObject()
    }
}
