/*
 * Converts OnePerCityItinerariesMetadata to and from a JSON object with Moshi, one key per
 * property. fromJson matches each key against a fixed options table and hands the value to a
 * per-type delegate adapter built once in the constructor. It holds the results in locals until
 * the object ends. A JSON null for either list is collected as an error message, and all such
 * messages are thrown together as one JsonDataException. toJson writes the same nine keys in the
 * same order.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class OnePerCityItinerariesMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<OnePerCityItinerariesMetadata>() {

    /**
     * The order of keys here sets the indexes that selectName returns, from 0 for priceAlertExists
     * to 8 for kayakEligibilityTest, so the when branches in fromJson must be changed with it
     * whenever a key is added or moved.
     */
    private val options = JsonReader.Options.of(
        "priceAlertExists",
        "stopoverCountries",
        "itinerariesCount",
        "hasMorePending",
        "hasTier1MarketItineraries",
        "locationHashtags",
        "stopoverCountRange",
        "searchFingerprint",
        "kayakEligibilityTest",
    )

    /**
     * Builds the parameterized List<StopoverCountry> type so that Moshi decodes each element as
     * StopoverCountry.
     */
    private val stopoverCountriesListAdapter: JsonAdapter<List<StopoverCountry>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, StopoverCountry::class.java),
        emptySet(),
        "stopoverCountries"
    )

    private val locationHashtagsListAdapter: JsonAdapter<List<LocationHashtag>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, LocationHashtag::class.java),
        emptySet(),
        "locationHashtags"
    )

    /**
     * This one adapter serves all three Boolean keys; because it uses the boxed type, a JSON null
     * leaves the property null instead of failing.
     */
    private val booleanNullableAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "priceAlertExists")
    private val intNullableAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "itinerariesCount")
    private val rangeNullableAdapter = moshi.adapter<Range?>(Range::class.java, emptySet(), "stopoverCountRange")
    private val stringNullableAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "searchFingerprint")
    private val kayakEligibilityTestAdapter = moshi.adapter<KayakEligibilityTest?>(KayakEligibilityTest::class.java, emptySet(), "kayakEligibilityTest")

    override fun fromJson(reader: JsonReader): OnePerCityItinerariesMetadata {
        // Null values for non-null lists are collected and reported together after reading
        var errors = emptySet<String?>()
        // Each local starts as null so that a key missing from the JSON can be told apart from one
        // that is present; for the two lists, that difference ends at orEmpty below.
        var priceAlertExists: Boolean? = null
        var stopoverCountries: List<StopoverCountry>? = null
        var itinerariesCount: Int? = null
        var hasMorePending: Boolean? = null
        var hasTier1MarketItineraries: Boolean? = null
        var locationHashtags: List<LocationHashtag>? = null
        var stopoverCountRange: Range? = null
        var searchFingerprint: String? = null
        var kayakEligibilityTest: KayakEligibilityTest? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Index -1 means the name matched no option, so the name and its value are
                    // both consumed and dropped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> priceAlertExists = booleanNullableAdapter.fromJson(reader)
                1 -> {
                    val result = stopoverCountriesListAdapter.fromJson(reader)
                    // A JSON null for a list is recorded instead of thrown at once, so the rest of
                    // the object is still read and every such null is reported; any value read
                    // earlier for the same key is kept.
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("stopoverCountries", "stopoverCountries", reader).message
                    } else {
                        stopoverCountries = result
                    }
                }
                2 -> itinerariesCount = intNullableAdapter.fromJson(reader)
                3 -> hasMorePending = booleanNullableAdapter.fromJson(reader)
                4 -> hasTier1MarketItineraries = booleanNullableAdapter.fromJson(reader)
                5 -> {
                    val result = locationHashtagsListAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("locationHashtags", "locationHashtags", reader).message
                    } else {
                        locationHashtags = result
                    }
                }
                6 -> stopoverCountRange = rangeNullableAdapter.fromJson(reader)
                7 -> searchFingerprint = stringNullableAdapter.fromJson(reader)
                8 -> kayakEligibilityTest = kayakEligibilityTestAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // If both lists were null, the exception message has two lines, one for each key.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // For example, the input {"itinerariesCount":3} gives both lists as empty,
        // itinerariesCount as 3 and every other property as null.
        return OnePerCityItinerariesMetadata(
            priceAlertExists = priceAlertExists,
            stopoverCountries = stopoverCountries.orEmpty(),
            itinerariesCount = itinerariesCount,
            hasMorePending = hasMorePending,
            hasTier1MarketItineraries = hasTier1MarketItineraries,
            locationHashtags = locationHashtags.orEmpty(),
            stopoverCountRange = stopoverCountRange,
            searchFingerprint = searchFingerprint,
            kayakEligibilityTest = kayakEligibilityTest
        )
    }

    override fun toJson(writer: JsonWriter, value: OnePerCityItinerariesMetadata?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // Every key is written on each call; whether a null property shows up as a null entry or
        // is left out depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("priceAlertExists")
        booleanNullableAdapter.toJson(writer, value.priceAlertExists)
        writer.name("stopoverCountries")
        stopoverCountriesListAdapter.toJson(writer, value.stopoverCountries)
        writer.name("itinerariesCount")
        intNullableAdapter.toJson(writer, value.itinerariesCount)
        writer.name("hasMorePending")
        booleanNullableAdapter.toJson(writer, value.hasMorePending)
        writer.name("hasTier1MarketItineraries")
        booleanNullableAdapter.toJson(writer, value.hasTier1MarketItineraries)
        writer.name("locationHashtags")
        locationHashtagsListAdapter.toJson(writer, value.locationHashtags)
        writer.name("stopoverCountRange")
        rangeNullableAdapter.toJson(writer, value.stopoverCountRange)
        writer.name("searchFingerprint")
        stringNullableAdapter.toJson(writer, value.searchFingerprint)
        writer.name("kayakEligibilityTest")
        kayakEligibilityTestAdapter.toJson(writer, value.kayakEligibilityTest)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OnePerCityItinerariesMetadata)"
}
