/*
 * Converts AggregationFlightResponseSegment to and from JSON with Moshi. fromJson matches each key
 * against a fixed name table and passes its value to a per-type child adapter. It records in a bit
 * mask which defaulted properties were present, then calls the class's synthetic defaults
 * constructor, which is found by reflection once and cached, so absent properties take their
 * Kotlin defaults. toJson writes every property in the same order through the same child adapters.
 */
package com.draviria.android.search.travelform.network.response.aggregationflights

import com.draviria.android.search.travelform.network.response.FlightResponseSegment
import com.draviria.android.search.travelform.network.response.LoyaltyPoints
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AggregationFlightResponseSegmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AggregationFlightResponseSegment>() {

    /**
     * The index order here is what the when branches in fromJson switch on, so inserting or
     * reordering a name means renumbering those branches. Keys are matched against property names,
     * so input keyed "dTime" or "dTimeUTC" is skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "baggagePrice",
        "cityTo",
        "countryTo",
        "departureTime",
        "departureTimeUtc",
        "flyTo",
        "id",
        "popularity",
        "price",
        "loyaltyPoints",
        "quality",
        "route"
    )

    private val nullableListOfBaggagePriceAdapter: JsonAdapter<List<FlightResponseSegment.BaggagePrice>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FlightResponseSegment.BaggagePrice::class.java
            ),
            emptySet(),
            "baggagePrice"
        )
    /**
     * The same instance serves cityTo, flyTo and id, and nullableLongAdapter likewise serves both
     * departure times. The name argument only labels the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cityTo")
    private val nullableCountryAdapter: JsonAdapter<AggregationFlightResponseSegment.Country?> =
        moshi.adapter(
            AggregationFlightResponseSegment.Country::class.java,
            emptySet(),
            "countryTo"
        )
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "departureTime")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "popularity")
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "price")
    private val nullableLoyaltyPointsAdapter: JsonAdapter<LoyaltyPoints?> =
        moshi.adapter(LoyaltyPoints::class.java, emptySet(), "loyaltyPoints")
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "quality")
    private val listOfAggregationFlightSegmentAdapter: JsonAdapter<List<AggregationFlightSegment>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AggregationFlightSegment::class.java),
            emptySet(),
            "route"
        )

    /**
     * Filled with the defaults constructor on the first fromJson call and volatile so other
     * threads see it once set. Two threads racing may both look it up, and either one stores it.
     */
    @Volatile
    private var constructorRef: Constructor<AggregationFlightResponseSegment>? = null

    override fun toString(): String {
        // Capacity 54 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 32
        // for the class name and 1 for the closing parenthesis.
        return buildString(54) {
            append("GeneratedJsonAdapter(").append("AggregationFlightResponseSegment").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): AggregationFlightResponseSegment {
        // Every slot starts as null so an absent key can be told apart. Price is held boxed for
        // this reason even though the property is a primitive.
        var baggagePrice: List<FlightResponseSegment.BaggagePrice>? = null

        var cityTo: String? = null

        var countryTo: AggregationFlightResponseSegment.Country? = null

        var departureTime: Long? = null

        var departureTimeUtc: Long? = null

        var flyTo: String? = null

        var id: String? = null

        var popularity: Int? = null

        var price: Float? = null

        var loyaltyPoints: LoyaltyPoints? = null

        var quality: Float? = null

        var route: List<AggregationFlightSegment>? = null

        // -1 sets every bit, meaning every defaulted parameter takes its default. A branch clears
        // bit n when it reads parameter n (0 baggagePrice, 9 loyaltyPoints, 11 route). For
        // example, input holding only price and route leaves mask0 at 0xfffff7ff, so baggagePrice
        // becomes an empty list and loyaltyPoints null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    baggagePrice = nullableListOfBaggagePriceAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so "baggagePrice": null
                    // yields null rather than the empty-list default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    cityTo = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    countryTo = nullableCountryAdapter.fromJson(reader)
                }
                3 -> {
                    departureTime = nullableLongAdapter.fromJson(reader)
                }
                4 -> {
                    departureTimeUtc = nullableLongAdapter.fromJson(reader)
                }
                5 -> {
                    flyTo = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    popularity = nullableIntAdapter.fromJson(reader)
                }
                8 -> {
                    // A present but null price is rejected here with the reader's path. An absent
                    // price is rejected later, when the constructor arguments are built.
                    price = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "price",
                        "price",
                        reader
                    )
                }
                9 -> {
                    loyaltyPoints = nullableLoyaltyPointsAdapter.fromJson(reader)

                    // Clears bit 9, the parameter position of loyaltyPoints.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    quality = nullableFloatAdapter.fromJson(reader)
                }
                11 -> {
                    // Unlike baggagePrice, an explicit null route is an error. Only a missing
                    // route falls back to the empty list, through bit 11.
                    route = listOfAggregationFlightSegmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("route", "route", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
            }
        }
        reader.endObject()
        // The types must match the synthetic constructor exactly: the twelve properties (price as
        // primitive float), then the int mask and the marker type. A property added to the data
        // class needs its type inserted here in order.
        val localConstructor: Constructor<AggregationFlightResponseSegment> = this.constructorRef
            ?: AggregationFlightResponseSegment::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                AggregationFlightResponseSegment.Country::class.java,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Float::class.javaPrimitiveType,
                LoyaltyPoints::class.java,
                Float::class.javaObjectType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply {
                this@AggregationFlightResponseSegmentJsonAdapter.constructorRef = this
            }
        // Arguments follow the order of the type list above, and the final null fills the marker
        // slot. A missing price throws before the constructor is invoked.
        val result = localConstructor.newInstance(
            baggagePrice,
            cityTo,
            countryTo,
            departureTime,
            departureTimeUtc,
            flyTo,
            id,
            popularity,
            price ?: throw Util.missingProperty("price", "price", reader),
            loyaltyPoints,
            quality,
            route,
            mask0,
            null
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: AggregationFlightResponseSegment?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are the property names, so output uses "departureTime" rather than the aliased
        // keys and can be read back by fromJson. Whether null values appear depends on the
        // writer's null setting.
        writer.name("baggagePrice")
        nullableListOfBaggagePriceAdapter.toJson(writer, value.baggagePrice)
        writer.name("cityTo")
        nullableStringAdapter.toJson(writer, value.cityTo)
        writer.name("countryTo")
        nullableCountryAdapter.toJson(writer, value.countryTo)
        writer.name("departureTime")
        nullableLongAdapter.toJson(writer, value.departureTime)
        writer.name("departureTimeUtc")
        nullableLongAdapter.toJson(writer, value.departureTimeUtc)
        writer.name("flyTo")
        nullableStringAdapter.toJson(writer, value.flyTo)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("popularity")
        nullableIntAdapter.toJson(writer, value.popularity)
        writer.name("price")
        floatAdapter.toJson(writer, value.price)
        writer.name("loyaltyPoints")
        nullableLoyaltyPointsAdapter.toJson(writer, value.loyaltyPoints)
        writer.name("quality")
        nullableFloatAdapter.toJson(writer, value.quality)
        writer.name("route")
        listOfAggregationFlightSegmentAdapter.toJson(writer, value.route)
        writer.endObject()
    }
}
