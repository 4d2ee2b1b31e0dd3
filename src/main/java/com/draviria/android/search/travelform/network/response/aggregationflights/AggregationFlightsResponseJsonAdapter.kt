/*
 * Converts AggregationFlightsResponse to and from a JSON object with five keys, handing each value
 * to the Moshi adapter for its type. fromJson reads the keys in any order into locals and records
 * which ones appeared in a bit mask. It then passes the values and the mask to the Kotlin defaults
 * constructor, so absent keys take the class's default values. That constructor is found by
 * reflection once and reused through constructorRef. toJson writes all five keys in a fixed order.
 */
package com.draviria.android.search.travelform.network.response.aggregationflights

import com.draviria.android.search.travelform.network.response.HashtagMeta
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
internal class AggregationFlightsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AggregationFlightsResponse>() {
    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("AggregationFlightsResponse").append(')')
    }

    /**
     * selectName returns the index of a matched name in this list, so this order must match the
     * numbered branches in fromJson; reordering it would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requestId", "hashtags",
            "allStopoverAirports", "data", "locationHashtags")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "requestId")

    private val listOfHashtagMetaAdapter: JsonAdapter<List<HashtagMeta>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, HashtagMeta::class.java),
            emptySet(), "hashtags")

    /**
     * Shared by allStopoverAirports and locationHashtags, since both are lists of strings.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "allStopoverAirports")

    private val listOfAggregationFlightResponseSegmentAdapter:
            JsonAdapter<List<AggregationFlightResponseSegment>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            AggregationFlightResponseSegment::class.java), emptySet(), "data")

    // Cached synthetic defaults constructor, looked up on first use.
    @Volatile
    private var constructorRef: Constructor<AggregationFlightsResponse>? = null

    public override fun fromJson(reader: JsonReader): AggregationFlightsResponse {
        var requestId: String? = null
        var hashtags: List<HashtagMeta>? = null
        var allStopoverAirports: List<String>? = null
        var data: List<AggregationFlightResponseSegment>? = null
        var locationHashtags: List<String>? = null
        // All 32 bits start set, and each key read clears its own bit, from requestId at bit 0 to
        // locationHashtags at bit 4; a bit still set tells the defaults constructor to use that
        // parameter's default. A repeated key overwrites the earlier value and clears the same bit
        // again.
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
                    // An explicit JSON null throws here instead of falling back to a default; only
                    // a missing key gets the default.
                    requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "requestId", "requestId", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    hashtags = listOfHashtagMetaAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "hashtags", "hashtags", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    allStopoverAirports = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "allStopoverAirports", "allStopoverAirports", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    data = listOfAggregationFlightResponseSegmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "data", "data", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    locationHashtags = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "locationHashtags", "locationHashtags", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // The signature is the five properties plus an Int mask and the marker type, which is the
        // shape of the Kotlin defaults constructor; if two threads race here, both store the same
        // constructor.
        val localConstructor: Constructor<AggregationFlightsResponse> = this.constructorRef
                ?: AggregationFlightsResponse::class.java.getDeclaredConstructor(String::class.java,
                List::class.java, List::class.java, List::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Example: if only requestId and data are present, the mask is 0xFFFFFFF6 and bits 1, 2
        // and 4 stay set, so hashtags, allStopoverAirports and locationHashtags take their
        // defaults; the trailing null fills the marker slot.
        return localConstructor.newInstance(requestId, hashtags, allStopoverAirports, data,
                locationHashtags, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value: AggregationFlightsResponse?) {
        // Null is rejected rather than written; a caller that wants JSON null must wrap this
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestId")
        stringAdapter.toJson(writer, value.requestId)
        writer.name("hashtags")
        listOfHashtagMetaAdapter.toJson(writer, value.hashtags)
        writer.name("allStopoverAirports")
        listOfStringAdapter.toJson(writer, value.allStopoverAirports)
        writer.name("data")
        listOfAggregationFlightResponseSegmentAdapter.toJson(writer, value.data)
        writer.name("locationHashtags")
        listOfStringAdapter.toJson(writer, value.locationHashtags)
        writer.endObject()
    }
}
