/*
 * Reads and writes Price objects made of six required strings: currency, amount, base, service,
 * service_flat and merchant. Each key's value goes through the one String delegate. A null value
 * records an unexpected-null message and sets a flag, and after the object closes, each field that
 * is neither set nor flagged records a missing-property message. If any message was recorded, one
 * JsonDataException carrying all of them, one per line, is thrown; otherwise the Price is built.
 * toJson writes the six keys back in the same order.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AdditionalBookingsResponse_DetailSegment_ItemCategory_PriceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdditionalBookingsResponse.DetailSegment.ItemCategory.Price>() {
  /**
   * Indices 0 to 5 here drive the when branches below, so the two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currency", "amount", "base",
      "service", "service_flat", "merchant")

  /**
   * This single String delegate serves all six fields. Moshi's reader hands it a JSON number in
   * string form, so "amount": 12.5 arrives as the string "12.5".
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  override fun fromJson(reader: JsonReader):
      AdditionalBookingsResponse.DetailSegment.ItemCategory.Price {
    // Null and missing values are collected and reported together.
    var errors: Set<String?> = emptySet()
    var currency: String? = null
    var amount: String? = null
    var base: String? = null
    var service: String? = null
    var serviceFlat: String? = null
    var merchant: String? = null
    var currencySetToNull = false
    var amountSetToNull = false
    var baseSetToNull = false
    var serviceSetToNull = false
    var serviceFlatSetToNull = false
    var merchantSetToNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val currencyValue = stringAdapter.fromJson(reader)
          if (currencyValue == null) {
            errors = errors + Util.unexpectedNull("currency", "currency", reader).message
            currencySetToNull = true
          } else {
            currency = currencyValue
          }
        }

        1 -> {
          val amountValue = stringAdapter.fromJson(reader)
          if (amountValue == null) {
            errors = errors + Util.unexpectedNull("amount", "amount", reader).message
            amountSetToNull = true
          } else {
            amount = amountValue
          }
        }

        2 -> {
          val baseValue = stringAdapter.fromJson(reader)
          if (baseValue == null) {
            errors = errors + Util.unexpectedNull("base", "base", reader).message
            baseSetToNull = true
          } else {
            base = baseValue
          }
        }

        3 -> {
          val serviceValue = stringAdapter.fromJson(reader)
          if (serviceValue == null) {
            errors = errors + Util.unexpectedNull("service", "service", reader).message
            serviceSetToNull = true
          } else {
            service = serviceValue
          }
        }

        4 -> {
          val serviceFlatValue = stringAdapter.fromJson(reader)
          if (serviceFlatValue == null) {
            // The message names both the Kotlin property serviceFlat and the JSON key
            // service_flat, so both appear in the error text.
            errors = errors + Util.unexpectedNull("serviceFlat", "service_flat", reader).message
            serviceFlatSetToNull = true
          } else {
            serviceFlat = serviceFlatValue
          }
        }

        5 -> {
          val merchantValue = stringAdapter.fromJson(reader)
          if (merchantValue == null) {
            errors = errors + Util.unexpectedNull("merchant", "merchant", reader).message
            merchantSetToNull = true
          } else {
            merchant = merchantValue
          }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"currency":"EUR","amount":"10"} passes the first two checks and fails the other
    // four, so the exception lists four missing-property lines, for base, service, serviceFlat and
    // merchant.
    if (!currencySetToNull && currency == null) {
      errors = errors + Util.missingProperty("currency", "currency", reader).message
    }
    if (!amountSetToNull && amount == null) {
      errors = errors + Util.missingProperty("amount", "amount", reader).message
    }
    if (!baseSetToNull && base == null) {
      errors = errors + Util.missingProperty("base", "base", reader).message
    }
    if (!serviceSetToNull && service == null) {
      errors = errors + Util.missingProperty("service", "service", reader).message
    }
    // A key sent as null never also counts as missing, because its flag is set.
    if (!serviceFlatSetToNull && serviceFlat == null) {
      errors = errors + Util.missingProperty("serviceFlat", "service_flat", reader).message
    }
    if (!merchantSetToNull && merchant == null) {
      errors = errors + Util.missingProperty("merchant", "merchant", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Reached only with no errors, when each of the six locals has been assigned a non-null
    // string.
    var result = AdditionalBookingsResponse.DetailSegment.ItemCategory.Price(
        currency = currency!!,
        amount = amount!!,
        base = base!!,
        service = service!!,
        serviceFlat = serviceFlat!!,
        merchant = merchant!!
    )
    return result
  }

  override fun toJson(writer: JsonWriter,
      value_: AdditionalBookingsResponse.DetailSegment.ItemCategory.Price?) {
    // Rejects a null value outright; wrap the adapter in nullSafe() to write nulls.
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("amount")
    stringAdapter.toJson(writer, value_.amount)
    writer.name("base")
    stringAdapter.toJson(writer, value_.base)
    writer.name("service")
    stringAdapter.toJson(writer, value_.service)
    writer.name("service_flat")
    stringAdapter.toJson(writer, value_.serviceFlat)
    writer.name("merchant")
    stringAdapter.toJson(writer, value_.merchant)
    writer.endObject()
  }

  override fun toString(): String = buildString(66) { append("GeneratedJsonAdapter(").append("AdditionalBookingsResponse.DetailSegment.ItemCategory.Price").append(')') }
}
