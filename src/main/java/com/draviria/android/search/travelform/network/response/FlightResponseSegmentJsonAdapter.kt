/*
 * Reads and writes a FlightResponseSegment as a JSON object. Each of its fourteen keys is handed
 * to a nested Moshi adapter that is built once in the constructor. fromJson collects the values
 * into locals and records in a bit mask which of the masked keys actually appeared. It then calls
 * the class's default-argument constructor through reflection, so masked keys that are absent fall
 * to that constructor's defaults. duration is the only key that must be present and non-null,
 * while providers and route reject an explicit null but may be absent.
 */
package com.draviria.android.search.travelform.network.response

import com.draviria.android.search.travelform.network.response.FlightResponseSegment.BaggagePrice
import com.draviria.android.search.travelform.network.response.FlightResponseSegment.Discount
import com.draviria.android.search.travelform.network.response.FlightResponseSegment.Duration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FlightResponseSegmentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FlightResponseSegment>() {
  /**
   * The position of each name here is the index that selectName returns, so the numbered branches
   * in fromJson depend on this order; inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "baggagePrice", "bookingToken", "duration", "loyaltyPoints", "price", "providers", "route",
      "searchProvider", "sectorIds", "mapIdfrom", "mapIdto", "trackingPixel", "discount")

  /**
   * One adapter serves all six nullable String keys; the last argument only names the property
   * when Moshi reports a failed adapter lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableListOfBaggagePriceAdapter: JsonAdapter<List<BaggagePrice>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BaggagePrice::class.java),
      emptySet(), "baggagePrice")

  private val durationAdapter: JsonAdapter<Duration> = moshi.adapter(Duration::class.java,
      emptySet(), "duration")

  private val nullableLoyaltyPointsAdapter: JsonAdapter<LoyaltyPoints?> =
      moshi.adapter(LoyaltyPoints::class.java, emptySet(), "loyaltyPoints")

  /**
   * The boxed Float type is requested so that a JSON null for price can be read as null.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "price")

  private val listOfProviderAdapter: JsonAdapter<List<Provider>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Provider::class.java), emptySet(),
      "providers")

  private val listOfFlightSegmentAdapter: JsonAdapter<List<FlightSegment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FlightSegment::class.java),
      emptySet(), "route")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "sectorIds")

  private val nullableDiscountAdapter: JsonAdapter<Discount?> =
      moshi.adapter(Discount::class.java, emptySet(), "discount")

  /**
   * Looked up by reflection on the first fromJson call and reused afterwards; volatile makes the
   * stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<FlightResponseSegment>? = null

  override fun toString(): String = "GeneratedJsonAdapter(FlightResponseSegment)"

  override fun fromJson(reader: JsonReader): FlightResponseSegment {
    var id: String? = null
    var baggagePrice: List<BaggagePrice>? = null
    var bookingToken: String? = null
    var duration: Duration? = null
    var loyaltyPoints: LoyaltyPoints? = null
    var price: Float? = null
    var providers: List<Provider>? = null
    var route: List<FlightSegment>? = null
    var searchProvider: String? = null
    var sectorIds: List<String>? = null
    var mapIdfrom: String? = null
    var mapIdto: String? = null
    var trackingPixel: String? = null
    var discount: Discount? = null
    // All 32 bits start set, and each masked branch below clears the bit at that key's argument
    // position in newInstance. For example, baggagePrice is argument 1, so and-ing with 0xfffffffd
    // turns -1 into -3. Bits still set when the constructor runs tell it to use that parameter's
    // default instead of the null passed in.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and overwrites the earlier value; its mask bit is simply
      // cleared a second time.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> {
          baggagePrice = nullableListOfBaggagePriceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> bookingToken = nullableStringAdapter.fromJson(reader)
        // An explicit null for duration fails here, while an absent duration is caught only when
        // newInstance arguments are built.
        3 -> duration = durationAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("duration", "duration", reader)
        4 -> {
          loyaltyPoints = nullableLoyaltyPointsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> price = nullableFloatAdapter.fromJson(reader)
        6 -> {
          // providers and route reject a JSON null, but if the key is missing they stay null with
          // their mask bit still set.
          providers = listOfProviderAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("providers", "providers", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          route = listOfFlightSegmentAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("route", "route", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> searchProvider = nullableStringAdapter.fromJson(reader)
        9 -> sectorIds = nullableListOfStringAdapter.fromJson(reader)
        10 -> {
          mapIdfrom = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          mapIdto = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          trackingPixel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          discount = nullableDiscountAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // getDeclaredConstructor must match the full parameter list: the fourteen values in the order
    // newInstance passes them, then the Int mask and the marker type. Any change to
    // FlightResponseSegment's parameters has to be mirrored both here and in the newInstance call.
    val localConstructor: Constructor<FlightResponseSegment> = this.constructorRef ?:
        FlightResponseSegment::class.java.getDeclaredConstructor(String::class.java,
        List::class.java,
        String::class.java, Duration::class.java, LoyaltyPoints::class.java, Float::class.javaObjectType,
        List::class.java, List::class.java, String::class.java, List::class.java, String::class.java,
        String::class.java, String::class.java, Discount::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter. duration is checked while these arguments are
    // built, so a missing duration throws missingProperty only after the whole object has been
    // consumed.
    return localConstructor.newInstance(
        id,
        baggagePrice,
        bookingToken,
        duration ?: throw Util.missingProperty("duration", "duration", reader),
        loyaltyPoints,
        price,
        providers,
        route,
        searchProvider,
        sectorIds,
        mapIdfrom,
        mapIdto,
        trackingPixel,
        discount,
        mask0,
        null
    )
  }

  /**
   * Every key is written in the same order as options, nulls included; whether a null actually
   * reaches the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: FlightResponseSegment?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("baggagePrice")
    nullableListOfBaggagePriceAdapter.toJson(writer, value.baggagePrice)
    writer.name("bookingToken")
    nullableStringAdapter.toJson(writer, value.bookingToken)
    writer.name("duration")
    durationAdapter.toJson(writer, value.duration)
    writer.name("loyaltyPoints")
    nullableLoyaltyPointsAdapter.toJson(writer, value.loyaltyPoints)
    writer.name("price")
    nullableFloatAdapter.toJson(writer, value.price)
    writer.name("providers")
    listOfProviderAdapter.toJson(writer, value.providers)
    writer.name("route")
    listOfFlightSegmentAdapter.toJson(writer, value.route)
    writer.name("searchProvider")
    nullableStringAdapter.toJson(writer, value.searchProvider)
    writer.name("sectorIds")
    nullableListOfStringAdapter.toJson(writer, value.sectorIds)
    writer.name("mapIdfrom")
    nullableStringAdapter.toJson(writer, value.mapIdfrom)
    writer.name("mapIdto")
    nullableStringAdapter.toJson(writer, value.mapIdto)
    writer.name("trackingPixel")
    nullableStringAdapter.toJson(writer, value.trackingPixel)
    writer.name("discount")
    nullableDiscountAdapter.toJson(writer, value.discount)
    writer.endObject()
  }
}
