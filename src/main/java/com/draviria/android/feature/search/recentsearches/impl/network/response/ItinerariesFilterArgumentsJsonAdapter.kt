/*
 * Converts ItinerariesFilterArguments to and from a JSON object with Moshi, using one key per
 * constructor property. The constructor asks Moshi once for a value adapter for each property
 * type. Both directions pass every value to those shared adapters, so nested objects, lists and
 * enums are handled by whatever adapters Moshi has registered for them. Reading accepts keys in
 * any order and leaves missing ones null. Writing goes through all 26 names in a fixed order that
 * matches the reading table, so output can be read back.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * All adapter lookups on the given Moshi run once, here at construction, and never during a parse.
 */
public class ItinerariesFilterArgumentsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ItinerariesFilterArguments>() {
    /**
     * selectName returns a position in this list, and fromJson's branches 0 to 25 depend on that
     * position. A key added, removed or moved here must be renumbered in the when as well. Options
     * pre-encodes the names so the reader can match keys without building a String for each one.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("limit",
        "allowChangeInboundDestination", "allowChangeInboundSource",
        "allowDifferentStationConnection", "carriers", "excludeCarriers", "excludeStations",
        "excludeStopoverCountries", "inbound", "locationHashtags", "maxDuration", "maxStopsCount",
        "outbound", "price", "showNoCheckedBags", "stations", "stopoverTime",
        "stopoverCountries", "flightsApiLimit", "sectorIds", "allowOvernightStopover",
        "contentProviders", "wifiEnabled", "enableFromToLocationInVia", "sortBy",
        "sortOrder")

    /**
     * Asking for the boxed Integer type instead of primitive int gets Moshi's null-tolerant
     * standard adapter, so a JSON null reads as null. The same instance also serves maxDuration,
     * maxStopsCount and flightsApiLimit. The trailing name only labels lookup-failure messages.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(),
        "limit")

    /**
     * Boxed Boolean for the same null reason; all seven flag properties share this instance.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        setOf(), "allowChangeInboundDestination")

    /**
     * A parameterized type is needed because List::class.java alone loses the String element type.
     * Eight list properties, from carriers to sectorIds, share this instance.
     */
    private val nullableStringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), setOf(), "carriers")

    /**
     * Shared by inbound and outbound.
     */
    private val nullableItineraryFilterDateTimeArgumentsAdapter: JsonAdapter<ItineraryFilterDateTimeArguments?> =
        moshi.adapter(ItineraryFilterDateTimeArguments::class.java, setOf(), "inbound")

    /**
     * Shared by price and stopoverTime.
     */
    private val nullableRangeAdapter: JsonAdapter<Range?> = moshi.adapter(Range::class.java,
        setOf(), "price")

    private val nullableContentProviderListAdapter: JsonAdapter<List<ItineraryContentProvider>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ItineraryContentProvider::class.java), setOf(), "contentProviders")

    /**
     * ItinerariesSortByInput opts out of generated adapters, so this is whatever adapter the Moshi
     * instance supplies for it.
     */
    private val nullableItinerariesSortByInputAdapter: JsonAdapter<ItinerariesSortByInput?> =
        moshi.adapter(ItinerariesSortByInput::class.java, setOf(), "sortBy")

    private val nullableSortOrderAdapter: JsonAdapter<SortOrder?> = moshi.adapter(SortOrder::class.java,
        setOf(), "sortOrder")

    override fun fromJson(reader: JsonReader): ItinerariesFilterArguments {
        // Every property starts null, so a key absent from the input leaves that property null in
        // the result.
        var limit: Int? = null
        var allowChangeInboundDestination: Boolean? = null
        var allowChangeInboundSource: Boolean? = null
        var allowDifferentStationConnection: Boolean? = null
        var carriers: List<String>? = null
        var excludeCarriers: List<String>? = null
        var excludeStations: List<String>? = null
        var excludeStopoverCountries: List<String>? = null
        var inbound: ItineraryFilterDateTimeArguments? = null
        var locationHashtags: List<String>? = null
        var maxDuration: Int? = null
        var maxStopsCount: Int? = null
        var outbound: ItineraryFilterDateTimeArguments? = null
        var price: Range? = null
        var showNoCheckedBags: Boolean? = null
        var stations: List<String>? = null
        var stopoverTime: Range? = null
        var stopoverCountries: List<String>? = null
        var flightsApiLimit: Int? = null
        var sectorIds: List<String>? = null
        var allowOvernightStopover: Boolean? = null
        var contentProviders: List<ItineraryContentProvider>? = null
        var wifiEnabled: Boolean? = null
        var enableFromToLocationInVia: Boolean? = null
        var sortBy: ItinerariesSortByInput? = null
        var sortOrder: SortOrder? = null

        reader.beginObject()
        // A repeated key overwrites the earlier value: {"limit":5,"limit":7} yields limit 7.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> limit = nullableIntAdapter.fromJson(reader)
                1 -> allowChangeInboundDestination = nullableBooleanAdapter.fromJson(reader)
                2 -> allowChangeInboundSource = nullableBooleanAdapter.fromJson(reader)
                3 -> allowDifferentStationConnection = nullableBooleanAdapter.fromJson(reader)
                4 -> carriers = nullableStringListAdapter.fromJson(reader)
                5 -> excludeCarriers = nullableStringListAdapter.fromJson(reader)
                6 -> excludeStations = nullableStringListAdapter.fromJson(reader)
                7 -> excludeStopoverCountries = nullableStringListAdapter.fromJson(reader)
                8 -> inbound = nullableItineraryFilterDateTimeArgumentsAdapter.fromJson(reader)
                9 -> locationHashtags = nullableStringListAdapter.fromJson(reader)
                10 -> maxDuration = nullableIntAdapter.fromJson(reader)
                11 -> maxStopsCount = nullableIntAdapter.fromJson(reader)
                12 -> outbound = nullableItineraryFilterDateTimeArgumentsAdapter.fromJson(reader)
                13 -> price = nullableRangeAdapter.fromJson(reader)
                14 -> showNoCheckedBags = nullableBooleanAdapter.fromJson(reader)
                15 -> stations = nullableStringListAdapter.fromJson(reader)
                16 -> stopoverTime = nullableRangeAdapter.fromJson(reader)
                17 -> stopoverCountries = nullableStringListAdapter.fromJson(reader)
                18 -> flightsApiLimit = nullableIntAdapter.fromJson(reader)
                19 -> sectorIds = nullableStringListAdapter.fromJson(reader)
                20 -> allowOvernightStopover = nullableBooleanAdapter.fromJson(reader)
                21 -> contentProviders = nullableContentProviderListAdapter.fromJson(reader)
                22 -> wifiEnabled = nullableBooleanAdapter.fromJson(reader)
                23 -> enableFromToLocationInVia = nullableBooleanAdapter.fromJson(reader)
                24 -> sortBy = nullableItinerariesSortByInputAdapter.fromJson(reader)
                25 -> sortOrder = nullableSortOrderAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested arrays and objects, so
                    // {"foo":[1,{"a":2}],"limit":3} still reads limit 3.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader sits just past this object for any enclosing
        // adapter. Without it, the parent's next read would land inside this object.
        reader.endObject()
        // The object is built only after the loop ends, because any property may arrive last.
        return ItinerariesFilterArguments(
            limit = limit,
            allowChangeInboundDestination = allowChangeInboundDestination,
            allowChangeInboundSource = allowChangeInboundSource,
            allowDifferentStationConnection = allowDifferentStationConnection,
            carriers = carriers,
            excludeCarriers = excludeCarriers,
            excludeStations = excludeStations,
            excludeStopoverCountries = excludeStopoverCountries,
            inbound = inbound,
            locationHashtags = locationHashtags,
            maxDuration = maxDuration,
            maxStopsCount = maxStopsCount,
            outbound = outbound,
            price = price,
            showNoCheckedBags = showNoCheckedBags,
            stations = stations,
            stopoverTime = stopoverTime,
            stopoverCountries = stopoverCountries,
            flightsApiLimit = flightsApiLimit,
            sectorIds = sectorIds,
            allowOvernightStopover = allowOvernightStopover,
            contentProviders = contentProviders,
            wifiEnabled = wifiEnabled,
            enableFromToLocationInVia = enableFromToLocationInVia,
            sortBy = sortBy,
            sortOrder = sortOrder
        )
    }

    override fun toJson(writer: JsonWriter, value: ItinerariesFilterArguments?) {
        // Null is refused here instead of being written as JSON null. A nullSafe() wrapper writes
        // null itself and never calls this method with it.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // A name is written for every property. When the value adapter writes null, Moshi's
        // JsonWriter drops the name too unless serializeNulls is on. For example, limit null and
        // maxStopsCount 2 produce only "maxStopsCount":2.
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value.limit)
        writer.name("allowChangeInboundDestination")
        nullableBooleanAdapter.toJson(writer, value.allowChangeInboundDestination)
        writer.name("allowChangeInboundSource")
        nullableBooleanAdapter.toJson(writer, value.allowChangeInboundSource)
        writer.name("allowDifferentStationConnection")
        nullableBooleanAdapter.toJson(writer, value.allowDifferentStationConnection)
        writer.name("carriers")
        nullableStringListAdapter.toJson(writer, value.carriers)
        writer.name("excludeCarriers")
        nullableStringListAdapter.toJson(writer, value.excludeCarriers)
        writer.name("excludeStations")
        nullableStringListAdapter.toJson(writer, value.excludeStations)
        writer.name("excludeStopoverCountries")
        nullableStringListAdapter.toJson(writer, value.excludeStopoverCountries)
        writer.name("inbound")
        nullableItineraryFilterDateTimeArgumentsAdapter.toJson(writer, value.inbound)
        writer.name("locationHashtags")
        nullableStringListAdapter.toJson(writer, value.locationHashtags)
        writer.name("maxDuration")
        nullableIntAdapter.toJson(writer, value.maxDuration)
        writer.name("maxStopsCount")
        nullableIntAdapter.toJson(writer, value.maxStopsCount)
        writer.name("outbound")
        nullableItineraryFilterDateTimeArgumentsAdapter.toJson(writer, value.outbound)
        writer.name("price")
        nullableRangeAdapter.toJson(writer, value.price)
        writer.name("showNoCheckedBags")
        nullableBooleanAdapter.toJson(writer, value.showNoCheckedBags)
        writer.name("stations")
        nullableStringListAdapter.toJson(writer, value.stations)
        writer.name("stopoverTime")
        nullableRangeAdapter.toJson(writer, value.stopoverTime)
        writer.name("stopoverCountries")
        nullableStringListAdapter.toJson(writer, value.stopoverCountries)
        writer.name("flightsApiLimit")
        nullableIntAdapter.toJson(writer, value.flightsApiLimit)
        writer.name("sectorIds")
        nullableStringListAdapter.toJson(writer, value.sectorIds)
        writer.name("allowOvernightStopover")
        nullableBooleanAdapter.toJson(writer, value.allowOvernightStopover)
        writer.name("contentProviders")
        nullableContentProviderListAdapter.toJson(writer, value.contentProviders)
        writer.name("wifiEnabled")
        nullableBooleanAdapter.toJson(writer, value.wifiEnabled)
        writer.name("enableFromToLocationInVia")
        nullableBooleanAdapter.toJson(writer, value.enableFromToLocationInVia)
        writer.name("sortBy")
        nullableItinerariesSortByInputAdapter.toJson(writer, value.sortBy)
        writer.name("sortOrder")
        nullableSortOrderAdapter.toJson(writer, value.sortOrder)
        writer.endObject()
    }

    /**
     * The 89 is only buildString's initial capacity; the text is always
     * GeneratedJsonAdapter(ItinerariesFilterArguments).
     */
    public override fun toString(): String = buildString(89) {
        append("GeneratedJsonAdapter(").append("ItinerariesFilterArguments").append(')')
    }
}
