/*
 * Converts a Country to and from its JSON object, which has one optional key, "region". The region
 * value is read by the adapter Moshi resolves for Region, which in turn reads its continent, so
 * one call here can decode the whole chain from country to continent. Keys other than "region" are
 * skipped, and writing emits only "region".
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DestinationPlace_CountryJsonAdapter(moshi: Moshi) : JsonAdapter<DestinationPlace.Country>() {

    /**
     * Index 0 of this table stands for "region".
     */
    private val options = JsonReader.Options.of("region")
    /**
     * Nesting goes one way only: Country to Region to Continent, with none pointing back.
     */
    private val nullableRegionAdapter = moshi.adapter<DestinationPlace.Region>(DestinationPlace.Region::class.java, emptySet(), "region")

    override fun fromJson(reader: JsonReader): DestinationPlace.Country {
        var localRegion: DestinationPlace.Region? = null
        val exceptionsList: MutableSet<String> = mutableSetOf()
        reader.beginObject()

        // A "region" key that never appears leaves localRegion null without any error.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // The "__typename" label of a nested country object also lands here and is
                    // dropped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated "region" key keeps the last value read.
                    localRegion = this.nullableRegionAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()

        if (exceptionsList.isNotEmpty()) {
            throw JsonDataException(exceptionsList.joinToString("\n"))
        }
        // The set of errors above stays empty, since the single field is optional.
        return DestinationPlace.Country(localRegion)
    }

    /**
     * Null input throws instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: DestinationPlace.Country?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("region")
        this.nullableRegionAdapter.toJson(writer, value.region)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DestinationPlace.Country)"
    }
}
