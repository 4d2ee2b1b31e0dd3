/*
 * Converts a City to and from its JSON object, which has one optional key, "country". The reader
 * loop matches that key against a prebuilt options table, delegates its value to the Country
 * adapter and discards anything else. Writing emits the same key from the City's field.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DestinationPlace_CityJsonAdapter(moshi: Moshi) : JsonAdapter<DestinationPlace.City>() {

    /**
     * A prebuilt table, so matching "country" needs no string comparison each time; its only entry
     * is at index 0.
     */
    private val options = JsonReader.Options.of("country")
    private val nullableCountryAdapter = moshi.adapter<DestinationPlace.Country>(DestinationPlace.Country::class.java, emptySet(), "country")

    override fun fromJson(reader: JsonReader): DestinationPlace.City {
        val exceptionsList: MutableSet<String> = mutableSetOf()
        var localCountry: DestinationPlace.Country? = null
        reader.beginObject()

        // Keys may come in any order and any number; the loop stops only at the end of the object.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Catches "__typename", which the polymorphic adapter leaves in the object it
                    // passes here.
                    reader.skipName()
                    reader.skipValue()
                }
                // No null check here, because City.country is itself nullable.
                0 -> localCountry = this.nullableCountryAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        if (exceptionsList.isNotEmpty()) {
            throw JsonDataException(exceptionsList.joinToString("\n"))
        }

        // With no "country" key the City is built with a null country.
        return DestinationPlace.City(localCountry)
    }

    /**
     * Writing a null City throws; only its country may be null.
     */
    override fun toJson(writer: JsonWriter, value: DestinationPlace.City?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country")
        this.nullableCountryAdapter.toJson(writer, value.country)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DestinationPlace.City)"
    }
}
