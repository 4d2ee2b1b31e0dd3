/*
 * Reads and writes TravelPlaces as a JSON object whose "items" field holds the list of places,
 * using a Moshi list adapter for the elements. Because items has a default, fromJson records in
 * mask0 whether "items" was present. It passes that mask to the Kotlin defaults constructor, which
 * it finds by reflection once and caches in a volatile field so other threads see it; a race only
 * repeats the lookup.
 */
package com.draviria.android.search.travelform.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TravelPlacesJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TravelPlaces>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val listOfTravelPlaceAdapter: JsonAdapter<List<TravelPlace>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TravelPlace::class.java),
            emptySet(), "items")

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("TravelPlaces").append(')') }

    override fun fromJson(reader: JsonReader): TravelPlaces {
        var items: List<TravelPlace>? = null
        // Each set bit means "use the default", so starting at -1 marks every parameter as
        // missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = listOfTravelPlaceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
                            "items", reader)
                    // Clears bit 0 so the parsed list is used; if "items" never appears, bit 0
                    // stays set and the constructor substitutes emptyList().
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<TravelPlaces> = this.constructorRef ?:
                TravelPlaces::class.java.getDeclaredConstructor(List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // The trailing null fills the marker parameter; while bit 0 is set, the null passed for
        // items is ignored.
        return localConstructor.newInstance(
                items,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: TravelPlaces?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfTravelPlaceAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<TravelPlaces>? = null
}
