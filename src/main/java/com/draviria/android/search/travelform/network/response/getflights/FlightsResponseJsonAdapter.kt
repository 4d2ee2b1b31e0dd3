/*
 * Converts between JSON objects and FlightsResponse with Moshi, reading nine known keys and
 * skipping any others. fromJson walks the object once, hands each recognised key to a child
 * adapter built in the constructor, and clears that key's bit in a mask. The mask then goes to the
 * Kotlin synthetic defaults constructor, which is found by reflection and cached in
 * constructorRef, so absent keys take the class's declared defaults. toJson writes all nine
 * properties through the same child adapters.
 */
package com.draviria.android.search.travelform.network.response.getflights

import com.draviria.android.search.travelform.network.response.BestResult
import com.draviria.android.search.travelform.network.response.FlightResponseSegment
import com.draviria.android.search.travelform.network.response.HashtagMeta
import com.draviria.android.search.travelform.network.response.TravelRestriction
import com.draviria.android.search.travelform.network.response.traveltip.TravelTip
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FlightsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FlightsResponse>() {
  /**
   * Name order fixes the index that selectName returns: index i is both the when branch and bit i
   * of mask0, so reordering or inserting a name means renumbering every branch and bit together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requestId", "hashtags",
      "bestResults", "data", "allAirlines", "allStopoverAirports", "isMorePending", "travelTips",
      "travelRestrictions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  private val listOfHashtagMetaAdapter: JsonAdapter<List<HashtagMeta>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HashtagMeta::class.java),
      emptySet(), "hashtags")

  private val listOfBestResultAdapter: JsonAdapter<List<BestResult>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BestResult::class.java),
      emptySet(), "bestResults")

  private val listOfFlightResponseSegmentAdapter:
      JsonAdapter<List<FlightResponseSegment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FlightResponseSegment::class.java), emptySet(), "data")

  /**
   * Declared nullable, so allAirlines and allStopoverAirports share it and accept a JSON null
   * without throwing, unlike the other list adapters.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "allAirlines")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isMorePending")

  private val listOfTravelTipAdapter: JsonAdapter<List<TravelTip>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TravelTip::class.java), emptySet(),
      "travelTips")

  private val listOfTravelRestrictionAdapter: JsonAdapter<List<TravelRestriction>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TravelRestriction::class.java),
      emptySet(), "travelRestrictions")

  @Volatile
  private var constructorRef: Constructor<FlightsResponse>? = null

  /**
   * Capacity 37 is the exact length: 21 for the prefix, 15 for FlightsResponse, 1 for the closing
   * bracket.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("FlightsResponse").append(')') }

  override fun fromJson(reader: JsonReader): FlightsResponse {
    var requestId: String? = null
    var hashtags: List<HashtagMeta>? = null
    var bestResults: List<BestResult>? = null
    var data: List<FlightResponseSegment>? = null
    var allAirlines: List<String>? = null
    var allStopoverAirports: List<String>? = null
    var isMorePending = false
    var travelTips: List<TravelTip>? = null
    var travelRestrictions: List<TravelRestriction>? = null
    // All 32 bits start set, which means every parameter uses its default, and each branch clears
    // its own bit. For example, an object with only requestId and data clears bits 0 and 3,
    // leaving 0xFFFFFFF6, so the other seven properties take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          requestId = stringAdapter.fromJson(reader)
          // A JSON null for a non-nullable property fails at once and reports the reader's path; a
          // repeated key just overwrites the earlier value.
          if (requestId == null) {
            throw Util.unexpectedNull("requestId", "requestId", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          hashtags = listOfHashtagMetaAdapter.fromJson(reader)
          if (hashtags == null) {
            throw Util.unexpectedNull("hashtags", "hashtags", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          bestResults = listOfBestResultAdapter.fromJson(reader)
          if (bestResults == null) {
            throw Util.unexpectedNull("bestResults", "bestResults", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          data = listOfFlightResponseSegmentAdapter.fromJson(reader)
          if (data == null) {
            throw Util.unexpectedNull("data", "data", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // A JSON null is stored and still clears bit 4, so an explicit null replaces any
          // declared default instead of falling back to it.
          allAirlines = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          allStopoverAirports = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // The Boolean adapter yields null only for a JSON null, which is rejected here the same
          // way as for the lists.
          isMorePending = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isMorePending", "isMorePending", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          travelTips = listOfTravelTipAdapter.fromJson(reader)
          if (travelTips == null) {
            throw Util.unexpectedNull("travelTips", "travelTips", reader)
          }
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          travelRestrictions = listOfTravelRestrictionAdapter.fromJson(reader)
          if (travelRestrictions == null) {
            throw Util.unexpectedNull("travelRestrictions", "travelRestrictions", reader)
          }
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor = this.constructorRef ?:
        FlightsResponse::class.java.getDeclaredConstructor(String::class.java,
        List::class.java, List::class.java, List::class.java, List::class.java, List::class.java,
        Boolean::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the parameter declaration order, then the mask, then null for the
    // DefaultConstructorMarker slot; bits that are still set select each parameter's declared
    // default.
    return localConstructor.newInstance(
        requestId,
        hashtags,
        bestResults,
        data,
        allAirlines,
        allStopoverAirports,
        isMorePending,
        travelTips,
        travelRestrictions,
        mask0,
        null
        )
  }

  override fun toJson(writer: JsonWriter, value: FlightsResponse?) {
    // Throws instead of writing a JSON null, which matches fromJson never returning null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in options order, but fromJson matches by name, so key order does not
    // matter when the output is read back.
    writer.beginObject()
    writer.name("requestId")
    stringAdapter.toJson(writer, value.requestId)
    writer.name("hashtags")
    listOfHashtagMetaAdapter.toJson(writer, value.hashtags)
    writer.name("bestResults")
    listOfBestResultAdapter.toJson(writer, value.bestResults)
    writer.name("data")
    listOfFlightResponseSegmentAdapter.toJson(writer, value.data)
    writer.name("allAirlines")
    nullableListOfStringAdapter.toJson(writer, value.allAirlines)
    writer.name("allStopoverAirports")
    nullableListOfStringAdapter.toJson(writer, value.allStopoverAirports)
    writer.name("isMorePending")
    booleanAdapter.toJson(writer, value.isMorePending)
    writer.name("travelTips")
    listOfTravelTipAdapter.toJson(writer, value.travelTips)
    writer.name("travelRestrictions")
    listOfTravelRestrictionAdapter.toJson(writer, value.travelRestrictions)
    writer.endObject()
  }
}
