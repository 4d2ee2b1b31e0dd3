/*
 * Converts between a MetadataOneWay JSON object and that type with Moshi, delegating each property
 * to an adapter resolved once from the Moshi instance in the constructor. Reading walks the
 * object's keys and matches each one by index against a fixed name table. It stores each value in
 * a local and records in a bit mask which keys appeared. When the object ends, any nulls found for
 * required lists are thrown together; otherwise the mask chooses between the plain constructor and
 * a reflective one that applies defaults. Writing emits all twenty keys in the same fixed order.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.draviria.android.feature.search.results.impl.network.model.common.DayName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Holds no mutable state between calls: all adapters are resolved in the constructor, and each
 * fromJson call keeps its values in locals, so one instance can serve many reads and writes.
 */
class MetadataOneWayJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MetadataOneWay>() {

    /**
     * The position of each name is the index that selectName returns in fromJson, and that index
     * picks both the when branch and the mask bit it clears; inserting a name in the middle shifts
     * every later index and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("priceAlertExists",
            "existingPriceAlert",
            "carriers",
            "stopoverCountries",
            "inboundDays",
            "outboundDays",
            "itinerariesCount",
            "topResults",
            "hasMorePending",
            "hasTier1MarketItineraries",
            "locationHashtags",
            "travelTips",
            "stopoverCountRange",
            "stopoverDurationRange",
            "sharedItinerary",
            "searchFingerprint",
            "isSortOrderSameAsDefault",
            "sortEligibilityInformation",
            "eligibilityInformation",
            "kayakEligibilityTest")

    /**
     * One adapter per distinct type is shared: this boxed Boolean adapter serves all four Boolean
     * properties, and the name passed is only the first property that uses it.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "priceAlertExists")

    private val priceAlertAdapter: JsonAdapter<PriceAlert?> = moshi.adapter(PriceAlert::class.java,
            emptySet(), "existingPriceAlert")

    private val carriersAdapter: JsonAdapter<List<Carrier>> = moshi.adapter(Types.newParameterizedType(List::class.java, Carrier::class.java),
            emptySet(), "carriers")

    private val stopoverCountriesAdapter: JsonAdapter<List<StopoverCountry>> = moshi.adapter(Types.newParameterizedType(List::class.java, StopoverCountry::class.java),
            emptySet(), "stopoverCountries")

    /**
     * Serves both inboundDays and outboundDays, since both are lists of DayName.
     */
    private val dayNamesAdapter: JsonAdapter<List<DayName>> = moshi.adapter(Types.newParameterizedType(List::class.java, DayName::class.java),
            emptySet(), "inboundDays")

    /**
     * javaObjectType requests the boxed Integer, whose Moshi adapter reads a JSON null as null
     * instead of failing as the primitive int adapter would.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "itinerariesCount")

    private val itinerariesTopResultsAdapter: JsonAdapter<ItinerariesTopResults?> = moshi.adapter(ItinerariesTopResults::class.java,
            emptySet(), "topResults")

    private val locationHashtagsAdapter: JsonAdapter<List<LocationHashtag>> = moshi.adapter(Types.newParameterizedType(List::class.java, LocationHashtag::class.java),
            emptySet(), "locationHashtags")

    private val travelTipsAdapter: JsonAdapter<List<TravelTip>> = moshi.adapter(Types.newParameterizedType(List::class.java, TravelTip::class.java),
            emptySet(), "travelTips")

    /**
     * Serves both stopoverCountRange and stopoverDurationRange.
     */
    private val rangeAdapter: JsonAdapter<Range?> = moshi.adapter(Range::class.java,
            emptySet(), "stopoverCountRange")

    private val itineraryOneWayAdapter: JsonAdapter<ItineraryOneWay?> = moshi.adapter(ItineraryOneWay::class.java,
            emptySet(), "sharedItinerary")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "searchFingerprint")

    private val sortEligibilityInformationAdapter: JsonAdapter<SortEligibilityInformation?> = moshi.adapter(SortEligibilityInformation::class.java,
            emptySet(), "sortEligibilityInformation")

    private val eligibilityInformationAdapter: JsonAdapter<EligibilityInformation?> = moshi.adapter(EligibilityInformation::class.java,
            emptySet(), "eligibilityInformation")

    private val kayakEligibilityTestAdapter: JsonAdapter<KayakEligibilityTest?> = moshi.adapter(KayakEligibilityTest::class.java,
            emptySet(), "kayakEligibilityTest")

    /**
     * Duplicate keys overwrite earlier values. An explicit JSON null for a nullable property is
     * stored and its bit cleared, so that null replaces the constructor default rather than
     * falling back to it.
     */
    override fun fromJson(reader: JsonReader): MetadataOneWay {
        // Null values of required lists are collected and reported together after the object is read
        var errors = emptySet<String?>()
        // Every local starts as null, so an absent key and a null value look the same here; only
        // mask0 tells them apart.
        var priceAlertExists: Boolean? = null
        var existingPriceAlert: PriceAlert? = null
        var carriers: List<Carrier>? = null
        var stopoverCountries: List<StopoverCountry>? = null
        var inboundDays: List<DayName>? = null
        var outboundDays: List<DayName>? = null
        var itinerariesCount: Int? = null
        var topResults: ItinerariesTopResults? = null
        var hasMorePending: Boolean? = null
        var hasTier1MarketItineraries: Boolean? = null
        var locationHashtags: List<LocationHashtag>? = null
        var travelTips: List<TravelTip>? = null
        var stopoverCountRange: Range? = null
        var stopoverDurationRange: Range? = null
        var sharedItinerary: ItineraryOneWay? = null
        var searchFingerprint: String? = null
        var isSortOrderSameAsDefault: Boolean? = null
        var sortEligibilityInformation: SortEligibilityInformation? = null
        var eligibilityInformation: EligibilityInformation? = null
        var kayakEligibilityTest: KayakEligibilityTest? = null
        // Each bit left set marks a property absent from the JSON, so its default value is used
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options; otherwise it returns the key's
            // index in options.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value must be skipped to leave the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    priceAlertExists = this.booleanAdapter.fromJson(reader)
                    // Each branch clears exactly the bit equal to its index: bit 0 here, bit 2 for
                    // carriers, and so on up to bit 19 for the last name.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    existingPriceAlert = this.priceAlertAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // A JSON null for a required list is not thrown at once; its message is added
                    // to errors and reading continues, so all such problems in the object are
                    // reported together.
                    val result = this.carriersAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("carriers", "carriers", reader).message
                    } else {
                        carriers = result
                    }
                    // The bit is cleared even when the value was null, so the key counts as
                    // present; construction never sees that state because the collected error
                    // makes fromJson throw first.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    val result = this.stopoverCountriesAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("stopoverCountries", "stopoverCountries",
                                reader).message
                    } else {
                        stopoverCountries = result
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    val result = this.dayNamesAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("inboundDays", "inboundDays", reader).message
                    } else {
                        inboundDays = result
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // Reuses the list adapter from inboundDays; only the local and the cleared bit
                    // (5) differ.
                    val result = this.dayNamesAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("outboundDays", "outboundDays", reader).message
                    } else {
                        outboundDays = result
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // A JSON null here is stored as null with no error, unlike the required lists.
                    itinerariesCount = this.intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    topResults = this.itinerariesTopResultsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    hasMorePending = this.booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    hasTier1MarketItineraries = this.booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    val result = this.locationHashtagsAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("locationHashtags", "locationHashtags",
                                reader).message
                    } else {
                        locationHashtags = result
                    }
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    val result = this.travelTipsAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("travelTips", "travelTips", reader).message
                    } else {
                        travelTips = result
                    }
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    stopoverCountRange = this.rangeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    // Shares rangeAdapter with stopoverCountRange; the two differ only in bit 12
                    // versus bit 13.
                    stopoverDurationRange = this.rangeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    sharedItinerary = this.itineraryOneWayAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    searchFingerprint = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    isSortOrderSameAsDefault = this.booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    sortEligibilityInformation = this.sortEligibilityInformationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    eligibilityInformation = this.eligibilityInformationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    kayakEligibilityTest = this.kayakEligibilityTestAdapter.fromJson(reader)
                    // Index 19 is the last name in options, so no branch ever clears bits 20 to 31
                    // of mask0.
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
            }
        }
        // endObject runs before the error check, so the whole object has been consumed even when
        // fromJson then throws.
        reader.endObject()
        // errors is a Set, so identical messages appear once; the rest are joined one per line
        // into a single JsonDataException.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xfff00000 is the mask with bits 0 to 19 all cleared, meaning every name in options was
        // seen; only then is the constructor called directly with no defaults.
        return if (mask0 == 0xfff00000.toInt()) {
            // The !! on the five lists cannot fail here: each list key was present, and a null
            // value for any of them would already have thrown above.
            MetadataOneWay(
                    priceAlertExists = priceAlertExists,
                    existingPriceAlert = existingPriceAlert,
                    carriers = carriers!!,
                    stopoverCountries = stopoverCountries!!,
                    inboundDays = inboundDays!!,
                    outboundDays = outboundDays!!,
                    itinerariesCount = itinerariesCount,
                    topResults = topResults,
                    hasMorePending = hasMorePending,
                    hasTier1MarketItineraries = hasTier1MarketItineraries,
                    locationHashtags = locationHashtags!!,
                    travelTips = travelTips!!,
                    stopoverCountRange = stopoverCountRange,
                    stopoverDurationRange = stopoverDurationRange,
                    sharedItinerary = sharedItinerary,
                    searchFingerprint = searchFingerprint,
                    isSortOrderSameAsDefault = isSortOrderSameAsDefault,
                    sortEligibilityInformation = sortEligibilityInformation,
                    eligibilityInformation = eligibilityInformation,
                    kayakEligibilityTest = kayakEligibilityTest
            )
        } else {
            // Synthetic constructor that fills in defaults for the properties flagged in the mask
            val constructorRef = MetadataOneWay::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    PriceAlert::class.java, List::class.java, List::class.java, List::class.java,
                    List::class.java, Int::class.javaObjectType, ItinerariesTopResults::class.java,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, List::class.java,
                    List::class.java, Range::class.java, Range::class.java,
                    ItineraryOneWay::class.java, String::class.java, Boolean::class.javaObjectType,
                    SortEligibilityInformation::class.java, EligibilityInformation::class.java,
                    KayakEligibilityTest::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            // The lookup above lists the twenty property types, then an Int for the mask and the
            // marker class. If MetadataOneWay's parameters change without this list changing,
            // getDeclaredConstructor throws NoSuchMethodException at read time. Setting
            // isAccessible allows the call even if that constructor is not public.
            constructorRef.isAccessible = true
            // Arguments follow property order, then mask0, where a set bit means the property was
            // absent and its default is used, and a trailing null for the marker parameter. In the
            // carriers and travelTips example, the other eighteen properties receive their
            // defaults instead of the null locals.
            constructorRef.newInstance(priceAlertExists, existingPriceAlert, carriers, stopoverCountries, inboundDays, outboundDays, itinerariesCount, topResults, hasMorePending, hasTier1MarketItineraries, locationHashtags,
                    travelTips, stopoverCountRange, stopoverDurationRange, sharedItinerary,
                    searchFingerprint, isSortOrderSameAsDefault, sortEligibilityInformation,
                    eligibilityInformation, kayakEligibilityTest, mask0, null)
        }
    }

    /**
     * Writes every key unconditionally, in options order, passing null property values to each
     * adapter. The parameter is nullable only so a null can be rejected; callers with possibly
     * null values need the nullSafe wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value: MetadataOneWay?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        val way = value
        writer.beginObject()
        writer.name("priceAlertExists")
        this.booleanAdapter.toJson(writer, way.priceAlertExists)
        writer.name("existingPriceAlert")
        this.priceAlertAdapter.toJson(writer, way.existingPriceAlert)
        writer.name("carriers")
        this.carriersAdapter.toJson(writer, way.carriers)
        writer.name("stopoverCountries")
        this.stopoverCountriesAdapter.toJson(writer, way.stopoverCountries)
        writer.name("inboundDays")
        this.dayNamesAdapter.toJson(writer, way.inboundDays)
        writer.name("outboundDays")
        this.dayNamesAdapter.toJson(writer, way.outboundDays)
        writer.name("itinerariesCount")
        this.intAdapter.toJson(writer, way.itinerariesCount)
        writer.name("topResults")
        this.itinerariesTopResultsAdapter.toJson(writer, way.topResults)
        writer.name("hasMorePending")
        this.booleanAdapter.toJson(writer, way.hasMorePending)
        writer.name("hasTier1MarketItineraries")
        this.booleanAdapter.toJson(writer, way.hasTier1MarketItineraries)
        writer.name("locationHashtags")
        this.locationHashtagsAdapter.toJson(writer, way.locationHashtags)
        writer.name("travelTips")
        this.travelTipsAdapter.toJson(writer, way.travelTips)
        writer.name("stopoverCountRange")
        this.rangeAdapter.toJson(writer, way.stopoverCountRange)
        writer.name("stopoverDurationRange")
        this.rangeAdapter.toJson(writer, way.stopoverDurationRange)
        writer.name("sharedItinerary")
        this.itineraryOneWayAdapter.toJson(writer, way.sharedItinerary)
        writer.name("searchFingerprint")
        this.stringAdapter.toJson(writer, way.searchFingerprint)
        writer.name("isSortOrderSameAsDefault")
        this.booleanAdapter.toJson(writer, way.isSortOrderSameAsDefault)
        writer.name("sortEligibilityInformation")
        this.sortEligibilityInformationAdapter.toJson(writer, way.sortEligibilityInformation)
        writer.name("eligibilityInformation")
        this.eligibilityInformationAdapter.toJson(writer, way.eligibilityInformation)
        writer.name("kayakEligibilityTest")
        this.kayakEligibilityTestAdapter.toJson(writer, way.kayakEligibilityTest)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type; it reads no state.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(MetadataOneWay)"
    }
}
