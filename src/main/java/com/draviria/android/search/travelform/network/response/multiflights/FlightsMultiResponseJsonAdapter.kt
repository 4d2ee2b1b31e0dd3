/*
 * Turns a JSON object into a FlightsMultiResponse, and writes one back out, with Moshi. fromJson
 * reads keys in any order through delegate adapters built once in the constructor. It records
 * which defaultable keys were seen in a bit mask. It then builds the object through a constructor
 * found by reflection that takes that mask. toJson writes all seven keys in a fixed order. The
 * only mutable state is the cached constructor, which every call and thread shares.
 */
package com.draviria.android.search.travelform.network.response.multiflights

import com.draviria.android.search.travelform.network.response.FlightResponseSegment
import com.draviria.android.search.travelform.network.response.LoyaltyPoints
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FlightsMultiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FlightsMultiResponse>() {
    /**
     * The key order here fixes the indexes that selectName returns, 0 for requestId through 6 for
     * route, so the when branches in fromJson must follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requestId",
            "bookingToken",
            "deepLink",
            "trackingPixel",
            "price",
            "loyaltyPoints",
            "route")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "requestId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "bookingToken")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
            emptySet(), "price")

    private val nullableLoyaltyPointsAdapter: JsonAdapter<LoyaltyPoints?> =
            moshi.adapter(LoyaltyPoints::class.java, emptySet(), "loyaltyPoints")

    private val arrayOfFlightResponseSegmentAdapter: JsonAdapter<Array<FlightResponseSegment>> =
            moshi.adapter(Types.arrayOf(FlightResponseSegment::class.java), emptySet(), "route")

    @Volatile
    private var constructorRef: Constructor<FlightsMultiResponse>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("FlightsMultiResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): FlightsMultiResponse {
        var requestId: String? = null
        var bookingToken: String? = null
        var deepLink: String? = null
        var trackingPixel: String? = null
        var price: Float? = null
        var loyaltyPoints: LoyaltyPoints? = null
        var route: Array<FlightResponseSegment>? = null
        // All 32 bits start set. A branch clears a parameter's bit when its key is read, and each
        // bit still set tells the constructor to use that parameter's default. Only bits 0, 2, 5
        // and 6 are ever cleared. For example, with requestId and route present, -1 and 0xFFFFFFFE
        // and 0xFFFFFFBF gives 0xFFFFFFBE.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their value, so extra fields are
            // ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null field fails here with unexpectedNull,
                    // while an absent key is left to its default or to missingProperty below.
                    requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
                            "requestId", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    bookingToken = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    deepLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    trackingPixel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackingPixel",
                            "trackingPixel", reader)
                }
                4 -> {
                    price = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
                            reader)
                }
                5 -> {
                    loyaltyPoints = nullableLoyaltyPointsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    route = arrayOfFlightResponseSegmentAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("route", "route", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()

        // The parameter types must match the synthetic constructor exactly, or the lookup throws:
        // the seven properties, then the Int mask, then the marker type.
        val localConstructor: Constructor<FlightsMultiResponse> = this.constructorRef ?:
                FlightsMultiResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, String::class.java, java.lang.Float.TYPE, LoyaltyPoints::class.java,
                        Array<FlightResponseSegment>::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        return localConstructor.newInstance(
                requestId,
                bookingToken,
                deepLink,
                trackingPixel ?: throw Util.missingProperty("trackingPixel", "trackingPixel", reader),
                price ?: throw Util.missingProperty("price", "price", reader),
                loyaltyPoints,
                route,
                mask0,
                /* DefaultConstructorMarker */ null)
    }

    /**
     * Writes every key in the options order. A null top-level value throws, so callers that need
     * null support wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: FlightsMultiResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("requestId")
        stringAdapter.toJson(writer, value.requestId)
        writer.name("bookingToken")
        nullableStringAdapter.toJson(writer, value.bookingToken)
        writer.name("deepLink")
        nullableStringAdapter.toJson(writer, value.deepLink)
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
