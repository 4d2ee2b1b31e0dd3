/*
 * Converts between JSON objects and NomadItem using Moshi. fromJson matches each key against a
 * fixed name table and reads its value with the adapter held for that property. When a property
 * with a Kotlin default is present, it clears that property's bit in an int mask. It then calls
 * NomadItem's default-arguments constructor, which it finds once by reflection and caches, passing
 * the values and the mask. toJson writes all seven properties back under the same keys in a fixed
 * order.
 */
package com.draviria.android.search.travelform.network.response.nomad

import com.draviria.android.search.travelform.network.response.FlightResponseSegment
import com.draviria.android.search.travelform.network.response.LoyaltyPoints
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NomadItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NomadItem>() {
    /**
     * Filled on the first fromJson call and reused after that. It is volatile so other threads see
     * the stored constructor, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NomadItem>? = null

    /**
     * selectName returns the position of a matched key in this list, so this order must match the
     * branch numbers in fromJson; an unknown key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookingToken", "deepLink",
        "baggagePrice", "trackingPixel", "price", "loyaltyPoints", "route")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "bookingToken")

    private val nullableListOfBaggagePriceAdapter:
            JsonAdapter<List<FlightResponseSegment.BaggagePrice>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    FlightResponseSegment.BaggagePrice::class.java), emptySet(), "baggagePrice")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "trackingPixel")

    /**
     * Built on the primitive float type; fromJson keeps price boxed so that null can mean the key
     * never appeared.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
            emptySet(), "price")

    private val nullableLoyaltyPointsAdapter: JsonAdapter<LoyaltyPoints?> =
            moshi.adapter(LoyaltyPoints::class.java, emptySet(), "loyaltyPoints")

    private val arrayOfFlightResponseSegmentAdapter: JsonAdapter<Array<FlightResponseSegment>> =
            moshi.adapter(Types.arrayOf(FlightResponseSegment::class.java), emptySet(), "route")

    /**
     * Capacity 31 is the exact length: 21 for the prefix, 9 for NomadItem and 1 for the closing
     * bracket.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("NomadItem").append(')')
    }

    override fun fromJson(reader: JsonReader): NomadItem {
        reader.beginObject()
        var bookingToken: String? = null
        var deepLink: String? = null
        var baggagePrice: List<FlightResponseSegment.BaggagePrice>? = null
        var trackingPixel: String? = null
        var price: Float? = null
        var loyaltyPoints: LoyaltyPoints? = null
        var route: Array<FlightResponseSegment>? = null
        // A cleared bit marks a defaulted parameter that was read from JSON
        var mask: Int = 0xffffffff.toInt()
        // Example: an object holding only deepLink, trackingPixel, price and route clears bits 1
        // and 6, leaving 0xffffffbd. The bits still set for baggagePrice and loyaltyPoints make
        // the constructor use their defaults.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options is dropped along with its whole value, so extra fields
                    // in the response don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> bookingToken = nullableStringAdapter.fromJson(reader)
                1 -> {
                    deepLink = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    baggagePrice = nullableListOfBaggagePriceAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                // trackingPixel and price clear no bit because they are required: a JSON null
                // throws here, and a missing key throws after the loop.
                3 -> trackingPixel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "trackingPixel", "trackingPixel", reader)
                4 -> price = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                        "price", reader)
                5 -> {
                    loyaltyPoints = nullableLoyaltyPointsAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    // An explicit null for route throws, while an absent key leaves bit 6 set so
                    // the constructor's default applies.
                    route = arrayOfFlightResponseSegmentAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("route", "route", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // The trailing Int and marker parameters select Kotlin's synthetic default-arguments
        // constructor, which receives the mask.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<NomadItem> = this.constructorRef ?:
                NomadItem::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, List::class.java, String::class.java,
                        Float::class.javaPrimitiveType, LoyaltyPoints::class.java,
                        Array<FlightResponseSegment>::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Required properties are checked only after the whole object is read, since a key may
        // appear anywhere in it; null fills the marker parameter.
        return localConstructor.newInstance(
            bookingToken,
            deepLink,
            baggagePrice,
            trackingPixel ?: throw Util.missingProperty("trackingPixel", "trackingPixel",
                    reader),
            price ?: throw Util.missingProperty("price", "price", reader),
            loyaltyPoints,
            route,
            mask,
            null
        )
    }

    /**
     * Writes every property name even when the value is null; whether those null entries appear
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: NomadItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingToken")
        nullableStringAdapter.toJson(writer, value.bookingToken)
        writer.name("deepLink")
        nullableStringAdapter.toJson(writer, value.deepLink)
        writer.name("baggagePrice")
        nullableListOfBaggagePriceAdapter.toJson(writer, value.baggagePrice)
        writer.name("trackingPixel")
        stringAdapter.toJson(writer, value.trackingPixel)
        writer.name("price")
        floatAdapter.toJson(writer, value.price)
        writer.name("loyaltyPoints")
        nullableLoyaltyPointsAdapter.toJson(writer, value.loyaltyPoints)
        writer.name("route")
        arrayOfFlightResponseSegmentAdapter.toJson(writer, value.route)
        writer.endObject()
    }
}
