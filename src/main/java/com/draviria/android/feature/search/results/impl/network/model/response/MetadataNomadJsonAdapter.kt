/*
 * Converts MetadataNomad to and from JSON objects with Moshi, passing each of twelve keys to a
 * nested adapter that is built once in the constructor. Reading walks the object's keys, matches
 * each one against a fixed option list, stores the decoded value and clears that key's bit in a
 * mask; unknown keys are skipped. When every key was seen, the primary constructor is called
 * directly. Otherwise a reflective constructor receives the mask so that defaults fill in the
 * missing keys. Writing emits all twelve keys in the same fixed order.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetadataNomadJsonAdapter(moshi: Moshi) : JsonAdapter<MetadataNomad>() {
    /**
     * The position of each name here is the index that selectName returns, so it must stay in step
     * with the when branches in fromJson and with the bit each branch clears: index n clears bit 1
     * shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("priceAlertExists",
            "itinerariesCount", "topResults", "hasMorePending", "hasTier1MarketItineraries",
            "stopoverCountRange", "sharedItinerary", "searchFingerprint",
            "isSortOrderSameAsDefault", "sortEligibilityInformation", "eligibilityInformation",
            "kayakEligibilityTest")

    /**
     * This one Boolean? adapter is reused for all four boolean keys, at indices 0, 3, 4 and 8.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "priceAlertExists")

    /**
     * Each nested adapter is resolved from moshi here, once, and reused for every read and write.
     * A type that Moshi cannot adapt therefore fails when this adapter is constructed, not later
     * while parsing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "itinerariesCount")

    private val nullableItinerariesTopResultsAdapter:
            JsonAdapter<ItinerariesTopResults?> = moshi.adapter(ItinerariesTopResults::class.java,
            emptySet(), "topResults")

    private val nullableRangeAdapter: JsonAdapter<Range?> =
            moshi.adapter(Range::class.java, emptySet(), "stopoverCountRange")

    private val nullableItineraryNomadAdapter: JsonAdapter<ItineraryNomad?> =
            moshi.adapter(ItineraryNomad::class.java, emptySet(), "sharedItinerary")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "searchFingerprint")

    private val nullableSortEligibilityInformationAdapter:
            JsonAdapter<SortEligibilityInformation?> = moshi.adapter(
            SortEligibilityInformation::class.java, emptySet(), "sortEligibilityInformation")

    private val nullableEligibilityInformationAdapter: JsonAdapter<EligibilityInformation?> =
            moshi.adapter(EligibilityInformation::class.java, emptySet(), "eligibilityInformation")

    private val nullableKayakEligibilityTestAdapter: JsonAdapter<KayakEligibilityTest?> =
            moshi.adapter(KayakEligibilityTest::class.java, emptySet(), "kayakEligibilityTest")

    /**
     * Each local starts as null, so a key that never appears stays null here. Only mask tells that
     * case apart from an explicit JSON null.
     */
    override fun fromJson(reader: JsonReader): MetadataNomad {
        var priceAlertExists: Boolean? = null
        var itinerariesCount: Int? = null
        var topResults: ItinerariesTopResults? = null
        var hasMorePending: Boolean? = null
        var hasTier1MarketItineraries: Boolean? = null
        var stopoverCountRange: Range? = null
        var sharedItinerary: ItineraryNomad? = null
        var searchFingerprint: String? = null
        var isSortOrderSameAsDefault: Boolean? = null
        var sortEligibilityInformation: SortEligibilityInformation? = null
        var eligibilityInformation: EligibilityInformation? = null
        var kayakEligibilityTest: KayakEligibilityTest? = null
        // Each bit still set marks a field absent from the JSON
        var mask = -1

        // Because mask starts at -1, all thirty-two bits are set. Only the low twelve are ever
        // cleared, one per key.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key against options. A key that is not in the list
            // returns -1 and is left unconsumed.
            when (reader.selectName(options)) {
                // If the same key appears twice, the later value wins; clearing its bit a second
                // time changes nothing.
                0 -> {
                    // A key that is present with a JSON null value still clears its bit, so the
                    // field becomes null rather than taking its constructor default.
                    priceAlertExists = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    itinerariesCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    topResults = nullableItinerariesTopResultsAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    hasMorePending = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    hasTier1MarketItineraries = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    stopoverCountRange = nullableRangeAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    sharedItinerary = nullableItineraryNomadAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    searchFingerprint = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    isSortOrderSameAsDefault = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    sortEligibilityInformation = nullableSortEligibilityInformationAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    eligibilityInformation = nullableEligibilityInformationAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    kayakEligibilityTest = nullableKayakEligibilityTestAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                -1 -> {
                    // skipName is needed because an unmatched selectName leaves the key in place.
                    // skipValue then discards the whole value, nested objects included, so an
                    // unknown key does not stop the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, and it must succeed before either constructor is
        // chosen.
        reader.endObject()
        // -4096 is -1 with bits 0 through 11 cleared (0xFFF is 4095), which happens only when all
        // twelve keys appeared. For example, if only searchFingerprint is missing, bit 7 stays set
        // and mask is -4096 + 128 = -3968, which falls through to the reflective path.
        if (mask == -4096) {
            return MetadataNomad(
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
        // Absent fields take the constructor's default values
        val defaultsConstructor = MetadataNomad::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType, Int::class.javaObjectType,
                ItinerariesTopResults::class.java, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Range::class.java, ItineraryNomad::class.java,
                String::class.java, Boolean::class.javaObjectType,
                SortEligibilityInformation::class.java, EligibilityInformation::class.java,
                KayakEligibilityTest::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
        // Kotlin's default-argument constructor takes the twelve values, then the mask, then a
        // null marker. For each set bit it ignores the value passed and uses the declared default.
        // The bits above 11 that remain set do not match any parameter. The constructor is looked
        // up again on every call that reaches this point.
        return defaultsConstructor.newInstance(
                priceAlertExists,
                itinerariesCount,
                topResults,
                hasMorePending,
                hasTier1MarketItineraries,
                stopoverCountRange,
                sharedItinerary,
                searchFingerprint,
                isSortOrderSameAsDefault,
                sortEligibilityInformation,
                eligibilityInformation,
                kayakEligibilityTest,
                mask,
                null
        )
    }

    /**
     * A null value throws instead of writing JSON null. Wrapping the adapter with nullSafe handles
     * null before this method is called.
     */
    override fun toJson(writer: JsonWriter, value: MetadataNomad?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twelve keys are written in options order whatever their values. For a null field,
        // the nested adapter writes null, and the writer drops it along with its name unless
        // serializeNulls is enabled.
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
        nullableItineraryNomadAdapter.toJson(writer, value.sharedItinerary)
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
     * Returns a fixed label naming the target type whenever this adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(MetadataNomad)"
}
