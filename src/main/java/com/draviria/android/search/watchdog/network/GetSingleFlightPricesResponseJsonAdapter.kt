/*
 * Converts flight price responses between JSON and GetSingleFlightPricesResponse with Moshi.
 * fromJson reads three keys through delegate adapters and records in a bit mask which keys were
 * seen. It then builds the object through a constructor, found by reflection, that takes that
 * mask, so keys missing from the JSON get the class's Kotlin default values. toJson writes the
 * same three keys in the same order.
 */
package com.draviria.android.search.watchdog.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
public class GetSingleFlightPricesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetSingleFlightPricesResponse>() {
  /**
   * The order of the keys here fixes the indexes that selectName returns: 0 for currency, 1 for
   * currencyRate and 2 for data.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currency",
      "currencyRate",
      "data")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "currency")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "currencyRate")

  private val arrayOfFlightPricesResponseSegmentAdapter:
      JsonAdapter<Array<FlightPricesResponseSegment>?> =
      moshi.adapter(Types.arrayOf(FlightPricesResponseSegment::class.java), emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<GetSingleFlightPricesResponse>? = null

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("GetSingleFlightPricesResponse").append(')') }

  public override fun fromJson(reader: JsonReader): GetSingleFlightPricesResponse {
    // All bits start set, and each key that is read clears its own bit; the constructor uses the
    // default value for every parameter whose bit is still set. For JSON that holds only data, the
    // mask becomes -1 and 0xfffffffb, so bit 2 is cleared and currency and currencyRate take their
    // defaults.
    var mask0 = -1
    var currency: String? = null
    var currencyRate: Float? = null
    var data: Array<FlightPricesResponseSegment>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // currency
          currency = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // currencyRate
          currencyRate = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // data
          data = arrayOfFlightPricesResponseSegmentAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("data", "data", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor is looked up once, stored in the volatile field and reused on later calls,
    // and the trailing null fills the marker parameter. If two threads make the first call at the
    // same time, both may do the lookup.
    val localConstructorRef = constructorRef
    return if (localConstructorRef == null) {
      val constructorRef = GetSingleFlightPricesResponse::class.java.getDeclaredConstructor(
          String::class.java, Float::class.javaObjectType, Array<FlightPricesResponseSegment>::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
      constructorRef.newInstance(currency, currencyRate, data, mask0, null)
    } else {
      localConstructorRef.newInstance(currency, currencyRate, data, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: GetSingleFlightPricesResponse?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value.currency)
    writer.name("currencyRate")
    nullableFloatAdapter.toJson(writer, value.currencyRate)
    writer.name("data")
    arrayOfFlightPricesResponseSegmentAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
