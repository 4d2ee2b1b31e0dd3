/*
 * Converts IdsAndSlugs to and from a JSON object with four list-valued keys. The element type of
 * each key selects one of three list adapters, which are built from Moshi with
 * Types.newParameterizedType. Converting PlaceRadius and Place elements is therefore left to
 * whatever adapters Moshi holds for those types. fromJson assigns locals by key index and builds
 * the object at the end, and toJson writes the four keys in declaration order.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class IdsAndSlugsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IdsAndSlugs>() {
    /**
     * Indexes 0 to 3 here are the branch numbers in fromJson, so reordering the names requires
     * reordering the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ids", "slugs", "idsPlaces", "slugsPlaces")

    /**
     * The ids and slugs keys share this adapter because both are lists of strings; the name "ids"
     * only labels lookup errors.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "ids")

    private val listOfPlaceRadiusAdapter: JsonAdapter<List<PlaceRadius>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PlaceRadius::class.java),
            emptySet(), "idsPlaces")

    private val listOfPlaceAdapter: JsonAdapter<List<Place>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Place::class.java),
            emptySet(), "slugsPlaces")

    public override fun fromJson(reader: JsonReader): IdsAndSlugs? {
        var ids: List<String>? = null
        var slugs: List<String>? = null
        var idsPlaces: List<PlaceRadius>? = null
        var slugsPlaces: List<Place>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ids = listOfStringAdapter.fromJson(reader)
                1 -> slugs = listOfStringAdapter.fromJson(reader)
                2 -> idsPlaces = listOfPlaceRadiusAdapter.fromJson(reader)
                3 -> slugsPlaces = listOfPlaceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys stay null rather than becoming empty lists; for example, {"ids":["a"]}
        // yields ids = ["a"] and leaves the other three null.
        return IdsAndSlugs(
            ids = ids,
            slugs = slugs,
            idsPlaces = idsPlaces,
            slugsPlaces = slugsPlaces
        )
    }

    public override fun toJson(writer: JsonWriter, value: IdsAndSlugs?) {
        // Only the root object must be non-null; null lists are passed to the list adapters
        // unchanged.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ids")
        listOfStringAdapter.toJson(writer, value.ids)
        writer.name("slugs")
        listOfStringAdapter.toJson(writer, value.slugs)
        writer.name("idsPlaces")
        listOfPlaceRadiusAdapter.toJson(writer, value.idsPlaces)
        writer.name("slugsPlaces")
        listOfPlaceAdapter.toJson(writer, value.slugsPlaces)
        writer.endObject()
    }

    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(")
            append("IdsAndSlugs")
            append(')')
        }
}
