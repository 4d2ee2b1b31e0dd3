/*
 * Reads and writes TravelTip.TravelTipNomad JSON objects through Moshi, handing each property to
 * an adapter that the constructor resolves once. fromJson matches each key by its position in
 * options and keeps decoded values in locals. It gathers problems into a set of messages and
 * throws one JsonDataException after the object is closed. Only vias is required to be present and
 * non-null; source, destination and price may be absent or null.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TravelTip_TravelTipNomadJsonAdapter(moshi: Moshi) : JsonAdapter<TravelTip.TravelTipNomad>() {
    /**
     * The when branches in fromJson depend on these positions (0 to 3), so this list and the
     * branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("source", "destination", "vias",
            "price")
    private val nullableLocationWithGpsAdapter: JsonAdapter<LocationWithGps?> =
            moshi.adapter(LocationWithGps::class.java, emptySet(), "source")
    private val nullableDestinationPlaceAdapter: JsonAdapter<DestinationPlace?> =
            moshi.adapter(DestinationPlace::class.java, emptySet(), "destination")
    /**
     * The list type is non-null, so an explicit JSON null for vias is treated as an error rather
     * than stored.
     */
    private val listOfTravelTipNomadViaAdapter: JsonAdapter<List<TravelTipNomadVia>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TravelTipNomadVia::class.java),
                    emptySet(), "vias")
    private val nullableMoneyAdapter: JsonAdapter<Money?> = moshi.adapter(Money::class.java, emptySet(),
            "price")

    override fun fromJson(reader: JsonReader): TravelTip.TravelTipNomad {
        var source: LocationWithGps? = null
        var destination: DestinationPlace? = null
        var vias: List<TravelTipNomadVia>? = null
        var price: Money? = null
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        // Set when vias arrived as null, so that only the unexpected-null message is recorded and
        // not a missing-property message as well.
        var viasUnexpectedNull = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> source = nullableLocationWithGpsAdapter.fromJson(reader)
                1 -> destination = nullableDestinationPlaceAdapter.fromJson(reader)
                2 -> {
                    val viasDeserialized = listOfTravelTipNomadViaAdapter.fromJson(reader)
                    if (viasDeserialized != null) {
                        vias = viasDeserialized
                    } else {
                        errors += Util.unexpectedNull("vias", "vias", reader).message
                        viasUnexpectedNull = 1
                    }
                }
                3 -> price = nullableMoneyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their entire value, so fields not
                    // listed in options are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"vias": null} sets the flag in the loop, so only its unexpected-null message is kept;
        // {} has no flag and no value and gets a missing-property message here.
        if (!(vias != null || viasUnexpectedNull != 0)) {
            errors += Util.missingProperty("vias", "vias", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! cannot throw here, because reaching this line means no error was recorded and
        // vias was therefore read as non-null.
        return TravelTip.TravelTipNomad(
                source = source,
                destination = destination,
                vias = vias!!,
                price = price
        )
    }

    override fun toJson(writer: JsonWriter, value: TravelTip.TravelTipNomad?) {
        // A null value is rejected; callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each key is always written; a null source, destination or price is emitted or dropped
        // according to the writer's serializeNulls setting.
        writer.name("source")
        nullableLocationWithGpsAdapter.toJson(writer, value.source)
        writer.name("destination")
        nullableDestinationPlaceAdapter.toJson(writer, value.destination)
        writer.name("vias")
        listOfTravelTipNomadViaAdapter.toJson(writer, value.vias)
        writer.name("price")
        nullableMoneyAdapter.toJson(writer, value.price)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TravelTip.TravelTipNomad)"
}
