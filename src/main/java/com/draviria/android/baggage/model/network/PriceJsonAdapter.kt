/*
 * Converts Price to and from JSON. fromJson matches keys against a fixed option list and notes in
 * a bit mask which defaulted fields appeared. It then builds the object through Kotlin's
 * default-argument constructor, so absent fields take their declared defaults, while toJson writes
 * all six keys in a fixed order.
 */
package com.draviria.android.baggage.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PriceJsonAdapter(moshi: Moshi) : JsonAdapter<Price>() {
  /**
   * Order matters: the index selectName returns for each key is the branch number used in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "base", "currency", "service_flat", "service", "merchant")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  /**
   * Caches the reflective constructor lookup; a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Price>? = null

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Price").append(')') }

  override fun fromJson(reader: JsonReader): Price {
    var amount: Double? = null
    var basePrice: Double? = null
    var currency: String? = null
    var serviceFlatPrice: Double? = null
    var servicePrice: Double? = null
    var merchant: Double? = null
    // Cleared bits mark defaulted parameters that were present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = nullableDoubleAdapter.fromJson(reader)
        1 -> basePrice = nullableDoubleAdapter.fromJson(reader)
        2 -> {
          // An explicit JSON null for currency throws, since the property is non-null; only an
          // absent key gets the EUR default.
          currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
              "currency", reader)
          // Clears bit 2 (value 4), matching currency's place as third parameter, so the mask
          // becomes -5.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> serviceFlatPrice = nullableDoubleAdapter.fromJson(reader)
        4 -> servicePrice = nullableDoubleAdapter.fromJson(reader)
        5 -> {
          merchant = nullableDoubleAdapter.fromJson(reader)
          // Clears bit 5 (value 32) for merchant, the sixth parameter; with both keys present the
          // mask is -37.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is the synthetic constructor Kotlin generates for default arguments: the six values,
    // then the mask, then a marker argument passed as null.
    @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<Price> =
        this.constructorRef ?:
        Price::class.java.getDeclaredConstructor(Double::class.javaObjectType,
        Double::class.javaObjectType, String::class.java, Double::class.javaObjectType,
        Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // Example: {"amount": 5.0} leaves the mask at -1, so currency becomes EUR and merchant null.
    return localConstructor.newInstance(
        amount,
        basePrice,
        currency,
        serviceFlatPrice,
        servicePrice,
        merchant,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Price?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    nullableDoubleAdapter.toJson(writer, value.amount)
    writer.name("base")
    nullableDoubleAdapter.toJson(writer, value.basePrice)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.name("service_flat")
    nullableDoubleAdapter.toJson(writer, value.serviceFlatPrice)
    writer.name("service")
    nullableDoubleAdapter.toJson(writer, value.servicePrice)
    writer.name("merchant")
    nullableDoubleAdapter.toJson(writer, value.merchant)
    writer.endObject()
  }
}
