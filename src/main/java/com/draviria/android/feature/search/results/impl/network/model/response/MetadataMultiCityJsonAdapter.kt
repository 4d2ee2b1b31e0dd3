/*
 * Converts between JSON objects and MetadataMultiCity using Moshi. The constructor asks the Moshi
 * instance for one delegate adapter per field type, and both directions route each field's value
 * through those delegates. fromJson matches each incoming key against a fixed name table by
 * position, keeps the last value it sees per field, and skips unknown keys. toJson writes every
 * field of a non-null value in the same order as that table.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MetadataMultiCityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MetadataMultiCity>() {

    /**
     * selectName returns a name's position in this list, and the when branches in fromJson rely on
     * that order. For example, "itinerariesCount" yields 1, so the list and the branch numbers
     * must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "priceAlertExists",
        "itinerariesCount",
        "topResults",
        "hasMorePending",
        "hasTier1MarketItineraries",
        "stopoverCountRange",
        "sharedItinerary",
        "searchFingerprint",
        "isSortOrderSameAsDefault",
        "sortEligibilityInformation",
        "eligibilityInformation",
        "kayakEligibilityTest",
    )

    /**
     * javaObjectType gives the boxed Boolean, so a JSON null can become a Kotlin null. This one
     * adapter also reads and writes hasMorePending, hasTier1MarketItineraries and
     * isSortOrderSameAsDefault.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "priceAlertExists")

    /**
     * Uses the boxed Integer type so that itinerariesCount can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "itinerariesCount")

    private val nullableItinerariesTopResultsAdapter: JsonAdapter<ItinerariesTopResults?> =
        moshi.adapter(ItinerariesTopResults::class.java, emptySet(), "topResults")

    private val nullableRangeAdapter: JsonAdapter<Range?> =
        moshi.adapter(Range::class.java, emptySet(), "stopoverCountRange")

    private val nullableItineraryMulticityAdapter: JsonAdapter<ItineraryMulticity?> =
        moshi.adapter(ItineraryMulticity::class.java, emptySet(), "sharedItinerary")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "searchFingerprint")

    private val nullableSortEligibilityInformationAdapter: JsonAdapter<SortEligibilityInformation?> =
        moshi.adapter(SortEligibilityInformation::class.java, emptySet(), "sortEligibilityInformation")

    private val nullableEligibilityInformationAdapter: JsonAdapter<EligibilityInformation?> =
        moshi.adapter(EligibilityInformation::class.java, emptySet(), "eligibilityInformation")

    private val nullableKayakEligibilityTestAdapter: JsonAdapter<KayakEligibilityTest?> =
        moshi.adapter(KayakEligibilityTest::class.java, emptySet(), "kayakEligibilityTest")

    /**
     * Every local starts as null, so a key missing from the JSON leaves its field null. If a key
     * appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): MetadataMultiCity? {
        var priceAlertExists: Boolean? = null
        var itinerariesCount: Int? = null
        var topResults: ItinerariesTopResults? = null
        var hasMorePending: Boolean? = null
        var hasTier1MarketItineraries: Boolean? = null
        var stopoverCountRange: Range? = null
        var sharedItinerary: ItineraryMulticity? = null
        var searchFingerprint: String? = null
        var isSortOrderSameAsDefault: Boolean? = null
        var sortEligibilityInformation: SortEligibilityInformation? = null
        var eligibilityInformation: EligibilityInformation? = null
        var kayakEligibilityTest: KayakEligibilityTest? = null

        // Expects the next token to be an object start; any other token makes the read fail.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> priceAlertExists = nullableBooleanAdapter.fromJson(reader)
                1 -> itinerariesCount = nullableIntAdapter.fromJson(reader)
                2 -> topResults = nullableItinerariesTopResultsAdapter.fromJson(reader)
                3 -> hasMorePending = nullableBooleanAdapter.fromJson(reader)
                4 -> hasTier1MarketItineraries = nullableBooleanAdapter.fromJson(reader)
                5 -> stopoverCountRange = nullableRangeAdapter.fromJson(reader)
                6 -> sharedItinerary = nullableItineraryMulticityAdapter.fromJson(reader)
                7 -> searchFingerprint = nullableStringAdapter.fromJson(reader)
                8 -> isSortOrderSameAsDefault = nullableBooleanAdapter.fromJson(reader)
                9 -> sortEligibilityInformation = nullableSortEligibilityInformationAdapter.fromJson(reader)
                10 -> eligibilityInformation = nullableEligibilityInformationAdapter.fromJson(reader)
                11 -> kayakEligibilityTest = nullableKayakEligibilityTestAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that the caller's reader continues after this object.
        reader.endObject()

        // Builds the result from whatever was read, with null standing in for every key that was
        // absent.
        return MetadataMultiCity(
            priceAlertExists = priceAlertExists,
            itinerariesCount = itinerariesCount,
            topResults = topResults,
            hasMorePending = hasMorePending,
            hasTier1MarketItineraries = hasTier1MarketItineraries,
            stopoverCountRange = stopoverCountRange,
            sharedItinerary = sharedItinerary,
            searchFingerprint = searchFingerprint,
            isSortOrderSameAsDefault = isSortOrderSameAsDefault,
            sortEligibilityInformation = sortEligibilityInformation,
            eligibilityInformation = eligibilityInformation,
            kayakEligibilityTest = kayakEligibilityTest
        )
    }

    /**
     * A null value is rejected with an exception instead of being written as JSON null, so callers
     * that may pass null need the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: MetadataMultiCity?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Emits the keys in the same order as options, handing each value, null or not, to its
        // delegate adapter.
        writer.beginObject()
        writer.name("priceAlertExists")
        nullableBooleanAdapter.toJson(writer, value.priceAlertExists)
        writer.name("itinerariesCount")
        nullableIntAdapter.toJson(writer, value.itinerariesCount)
        writer.name("topResults")
        nullableItinerariesTopResultsAdapter.toJson(writer, value.topResults)
        writer.name("hasMorePending")
        nullableBooleanAdapter.toJson(writer, value.hasMorePending)
        writer.name("hasTier1MarketItineraries")
        nullableBooleanAdapter.toJson(writer, value.hasTier1MarketItineraries)
        writer.name("stopoverCountRange")
        nullableRangeAdapter.toJson(writer, value.stopoverCountRange)
        writer.name("sharedItinerary")
        nullableItineraryMulticityAdapter.toJson(writer, value.sharedItinerary)
        writer.name("searchFingerprint")
        nullableStringAdapter.toJson(writer, value.searchFingerprint)
        writer.name("isSortOrderSameAsDefault")
        nullableBooleanAdapter.toJson(writer, value.isSortOrderSameAsDefault)
        writer.name("sortEligibilityInformation")
        nullableSortEligibilityInformationAdapter.toJson(writer, value.sortEligibilityInformation)
        writer.name("eligibilityInformation")
        nullableEligibilityInformationAdapter.toJson(writer, value.eligibilityInformation)
        writer.name("kayakEligibilityTest")
        nullableKayakEligibilityTestAdapter.toJson(writer, value.kayakEligibilityTest)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the target type.
     */
    override fun toString(): String = "GeneratedJsonAdapter(MetadataMultiCity)"
}
