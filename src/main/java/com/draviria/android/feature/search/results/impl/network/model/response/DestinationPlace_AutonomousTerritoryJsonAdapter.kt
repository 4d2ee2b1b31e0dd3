/*
 * Reads and writes the JSON object of an AutonomousTerritory, whose only field is an optional
 * country. Decoding walks the object's keys once, hands the "country" value to the Country adapter
 * and skips every other key. Encoding writes the same single key.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DestinationPlace_AutonomousTerritoryJsonAdapter(moshi: Moshi) : JsonAdapter<DestinationPlace.AutonomousTerritory>() {

    /**
     * Index 0 in selectName stands for "country"; any other key yields -1.
     */
    private val options = JsonReader.Options.of("country")
    /**
     * The nested Country is decoded by the adapter Moshi resolves for it, so a country's region
     * and continent are read through it in turn.
     */
    private val nullableCountryAdapter = moshi.adapter<DestinationPlace.Country>(DestinationPlace.Country::class.java, emptySet(), "country")

    override fun fromJson(reader: JsonReader): DestinationPlace.AutonomousTerritory {
        var localCountry: DestinationPlace.Country? = null
        val exceptionsList: MutableSet<String> = mutableSetOf()
        reader.beginObject()

        // For {"__typename":"AutonomousTerritory","code":1,"country":{}} the label and "code" go
        // to the -1 branch and "country" goes to branch 0.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the name and the value must be skipped to keep the reader aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If "country" appears twice, the later value replaces the earlier one; an
                    // absent key leaves it null.
                    localCountry = this.nullableCountryAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()
        if (exceptionsList.isNotEmpty()) {
            throw JsonDataException(exceptionsList.joinToString("\n"))
        }
        return DestinationPlace.AutonomousTerritory(localCountry)
    }

    /**
     * The subclass adapter does not accept null itself; a nullable value has to go through a
     * nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: DestinationPlace.AutonomousTerritory?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country")
        this.nullableCountryAdapter.toJson(writer, value.country)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DestinationPlace.AutonomousTerritory)"
    }
}
