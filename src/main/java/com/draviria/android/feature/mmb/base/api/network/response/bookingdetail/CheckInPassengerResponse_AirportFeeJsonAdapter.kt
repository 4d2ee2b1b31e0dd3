/*
 * Reads and writes the JSON object for a passenger's airport fee, made of a numeric amount and a
 * currency string. fromJson loops over the keys and maps each one by its index in options to the
 * double or string delegate. Explicit nulls and absent keys are both collected as messages and
 * thrown together once the object is closed. Unknown keys are skipped, and toJson writes amount
 * and then currency.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class CheckInPassengerResponse_AirportFeeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckInPassengerResponse.AirportFee>() {
  /**
   * Index 0 is amount and index 1 is currency; the when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  override fun fromJson(reader: JsonReader): CheckInPassengerResponse.AirportFee {
    var amount: Double? = null
    var currency: String? = null
    // Error messages from the whole object go here and are thrown together after endObject.
    var missingBits: Set<String?> = emptySet()

    reader.beginObject()
    // These flags are set only when a key held an explicit null, so that field is not also
    // reported as missing.
    var amount_set = false
    var currency_set = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val tmp_amount = doubleAdapter.fromJson(reader)
          if (tmp_amount == null) {
            missingBits = missingBits + Util.unexpectedNull("amount", "amount", reader).message
            // Reading continues after a null so that a problem in currency is reported in the same
            // exception.
            amount_set = true
          } else {
            amount = tmp_amount
          }
        }
        1 -> {
          val tmp_currency = stringAdapter.fromJson(reader)
          if (tmp_currency == null) {
            missingBits = missingBits + Util.unexpectedNull("currency", "currency", reader).message
            currency_set = true
          } else {
            currency = tmp_currency
          }
        }
        -1 -> {
          // An unknown key and its value are both consumed, so extra fields from the server do not
          // fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"amount": 12.5} sets amount but never sees currency, so only the missing-currency
    // message is added and thrown.
    if (!amount_set && amount == null) {
      missingBits = missingBits + Util.missingProperty("amount", "amount", reader).message
    }
    if (!currency_set && currency == null) {
      missingBits = missingBits + Util.missingProperty("currency", "currency", reader).message
    }

    if (missingBits.isNotEmpty()) {
      // With several problems, the messages are joined one per line into a single exception text.
      throw JsonDataException(missingBits.joinToString(
      separator = "\n")
      )
    }

    // Both fields are non-null here, since any null would have produced a message and the throw
    // above.
    return CheckInPassengerResponse.AirportFee(
        amount = amount!!,
        currency = currency!!
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckInPassengerResponse.AirportFee?) {
    // A null fee cannot be written by this adapter directly.
    if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("amount")
    doubleAdapter.toJson(writer, value.amount)

    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.endObject()
  }

  override fun toString(): String = buildString(59) {
    append("GeneratedJsonAdapter(").append("CheckInPassengerResponse.AirportFee").append(')')
  }
}
