package com.draviria.android.feature.currency.api.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PriceNetworkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PriceNetwork>() {
  /**
   * The position of each name here is the index `selectName` returns, so reordering this list
   * breaks the `when` branches in `fromJson`.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "base", "service",
      "merchant", "service_flat", "currency")

  /**
   * One Double adapter serves all five numeric fields.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("PriceNetwork").append(')') }

  override fun fromJson(reader: JsonReader): PriceNetwork {
    // All problems are collected and reported together at the end
    var errors: Set<String?> = emptySet()
    var amount: Double? = null
    var base: Double? = null
    var service: Double? = null
    var merchant: Double? = null
    var serviceFlat: Double? = null
    var currency: String? = null
    // These flags mark a field whose JSON value was an explicit null, so it is reported once as
    // unexpected null rather than again as missing.
    var amountNull = false
    var baseNull = false
    var serviceNull = false
    var merchantNull = false
    var serviceFlatNull = false
    // Starts with every bit set. Bit 5 (0x20) matches option index 5, `currency`, and is cleared
    // once that key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // amount was declared non-null, so record an error if the JSON encodes it as null
          val value = doubleAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("amount", "amount", reader).message
            amountNull = true
          } else {
            amount = value
          }
        }
        1 -> {
          // base was declared non-null, so record an error if the JSON encodes it as null
          val value = doubleAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("base", "base", reader).message
            baseNull = true
          } else {
            base = value
          }
        }
        2 -> {
          // service was declared non-null, so record an error if the JSON encodes it as null
          val value = doubleAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("service", "service", reader).message
            serviceNull = true
          } else {
            service = value
          }
        }
        3 -> {
          // merchant was declared non-null, so record an error if the JSON encodes it as null
          val value = doubleAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("merchant", "merchant", reader).message
            merchantNull = true
          } else {
            merchant = value
          }
        }
        4 -> {
          // serviceFlat was declared non-null, so record an error if the JSON encodes it as null
          val value = doubleAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("serviceFlat", "service_flat", reader).message
            serviceFlatNull = true
          } else {
            serviceFlat = value
          }
        }
        5 -> {
          // currency was declared non-null, so record an error if the JSON encodes it as null
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("currency", "currency", reader).message
          } else {
            currency = value
          }

          // marks currency as present, so its default is not used
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its value must be consumed so the reader stays on the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after the whole object is read, so every missing property lands in the
    // same error message.
    if (!amountNull && amount == null) {
      errors = errors + Util.missingProperty("amount", "amount", reader).message
    }
    if (!baseNull && base == null) {
      errors = errors + Util.missingProperty("base", "base", reader).message
    }
    if (!serviceNull && service == null) {
      errors = errors + Util.missingProperty("service", "service", reader).message
    }
    if (!merchantNull && merchant == null) {
      errors = errors + Util.missingProperty("merchant", "merchant", reader).message
    }
    if (!serviceFlatNull && serviceFlat == null) {
      errors = errors + Util.missingProperty("serviceFlat", "service_flat", reader).message
    }
    // Throwing here means the `!!` and `as String` casts below are only reached with every
    // required field non-null.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // For example, `-1 and 0xffffffdf` gives `0xffffffdf`, so this holds only when `currency` was
    // present with a non-null value.
    return if (mask0 == 0xffffffdf.toInt()) {
        // Currency present, invoke the constructor with all values.
        PriceNetwork(
            amount = amount!!,
            base = base!!,
            service = service!!,
            merchant = merchant!!,
            serviceFlat = serviceFlat!!,
            currency = currency as String
        )
    } else {
        // Currency absent, the constructor's default applies.
        PriceNetwork(
            amount = amount!!,
            base = base!!,
            service = service!!,
            merchant = merchant!!,
            serviceFlat = serviceFlat!!
        )
    }
  }

  override fun toJson(writer: JsonWriter, value: PriceNetwork?) {
    // A null value is rejected; wrapping with `nullSafe()` is the way to write null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six keys are always written, including `currency` when it equals the default.
    writer.beginObject()
    writer.name("amount")
    doubleAdapter.toJson(writer, value.amount)
    writer.name("base")
    doubleAdapter.toJson(writer, value.base)
    writer.name("service")
    doubleAdapter.toJson(writer, value.service)
    writer.name("merchant")
    doubleAdapter.toJson(writer, value.merchant)
    writer.name("service_flat")
    doubleAdapter.toJson(writer, value.serviceFlat)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.endObject()
  }
}
