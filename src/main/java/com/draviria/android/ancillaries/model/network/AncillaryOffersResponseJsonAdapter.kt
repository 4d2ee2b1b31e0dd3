/*
 * Maps the offers response between JSON and AncillaryOffersResponse, which has five optional
 * sections. fromJson sends each known key to that section's own Moshi adapter and leaves any
 * section without a key as null, so an empty object gives an instance with all five null. toJson
 * writes the five keys back in a fixed order through the same adapters.
 */
package com.draviria.android.ancillaries.model.network

import com.draviria.android.ancillaries.model.network.AncillaryOffersResponse.AirHelpPlus
import com.draviria.android.ancillaries.model.network.AncillaryOffersResponse.BlueRibbonBags
import com.draviria.android.ancillaries.model.network.AncillaryOffersResponse.FareType
import com.draviria.android.ancillaries.model.network.AncillaryOffersResponse.Seating
import com.draviria.android.ancillaries.model.network.AncillaryOffersResponse.ServicePackage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AncillaryOffersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AncillaryOffersResponse>() {
    /**
     * The position of each name is the index that the when in fromJson uses, from 0 for fare_type
     * to 4 for airhelp_plus.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fare_type", "service_package",
        "blueribbon_bags", "seating", "airhelp_plus")

    /**
     * Each section adapter is fetched from Moshi once, when this adapter is created, and reused
     * for every call.
     */
    private val nullableFareTypeAdapter: JsonAdapter<FareType?> =
        moshi.adapter(FareType::class.java, emptySet(), "fareType")

    private val nullableServicePackageAdapter: JsonAdapter<ServicePackage?> =
        moshi.adapter(ServicePackage::class.java, emptySet(), "servicePackagePackage")

    private val nullableBlueRibbonBagsAdapter: JsonAdapter<BlueRibbonBags?> =
        moshi.adapter(BlueRibbonBags::class.java, emptySet(), "blueRibbonBags")

    private val nullableSeatingAdapter: JsonAdapter<Seating?> =
        moshi.adapter(Seating::class.java, emptySet(), "seating")

    private val nullableAirHelpPlusAdapter: JsonAdapter<AirHelpPlus?> =
        moshi.adapter(AirHelpPlus::class.java, emptySet(), "airHelpPlus")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("AncillaryOffersResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AncillaryOffersResponse {
        // Requires the next token to open a JSON object; otherwise the reader throws.
        reader.beginObject()
        var fareType: FareType? = null
        var servicePackagePackage: ServicePackage? = null
        var blueRibbonBags: BlueRibbonBags? = null
        var seating: Seating? = null
        var airHelpPlus: AirHelpPlus? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The targets are nullable, so there is no unexpectedNull check: whatever the
                // section adapter returns, null included, is stored. If a key repeats, the last
                // value wins.
                0 -> fareType = nullableFareTypeAdapter.fromJson(reader)
                1 -> servicePackagePackage = nullableServicePackageAdapter.fromJson(reader)
                2 -> blueRibbonBags = nullableBlueRibbonBagsAdapter.fromJson(reader)
                3 -> seating = nullableSeatingAdapter.fromJson(reader)
                4 -> airHelpPlus = nullableAirHelpPlusAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips unknown keys and their values, so new server fields do not break
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nothing is required here. The arguments are positional, so their order must match the
        // constructor's parameter order.
        return AncillaryOffersResponse(
            fareType,
            servicePackagePackage,
            blueRibbonBags,
            seating,
            airHelpPlus
        )
    }

    override fun toJson(writer: JsonWriter, value: AncillaryOffersResponse?) {
        // A null response object is rejected; only its sections may be null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five names are passed to the writer in this order, and each value, possibly null,
        // goes to its section adapter.
        writer.beginObject()
        writer.name("fare_type")
        nullableFareTypeAdapter.toJson(writer, value.fareType)
        writer.name("service_package")
        nullableServicePackageAdapter.toJson(writer, value.servicePackagePackage)
        writer.name("blueribbon_bags")
        nullableBlueRibbonBagsAdapter.toJson(writer, value.blueRibbonBags)
        writer.name("seating")
        nullableSeatingAdapter.toJson(writer, value.seating)
        writer.name("airhelp_plus")
        nullableAirHelpPlusAdapter.toJson(writer, value.airHelpPlus)
        writer.endObject()
    }
}
