/*
 * Converts BasketItemPrice to and from a JSON object with six string keys. fromJson walks the
 * object once, stores each known key in a nullable local, records explicit nulls and skips unknown
 * keys. After the object closes, it checks for keys that never appeared. Any collected error
 * aborts the read with a single JsonDataException. toJson writes all six keys in a fixed order
 * through one shared string adapter.
 */
package com.draviria.android.feature.mmb.shoppingbasket.impl.network.request.basketitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class BasketItemPriceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BasketItemPrice>() {
  /**
   * Each name's position is the index that selectName returns for branches 0 to 5, so reordering
   * this list without the branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "base", "currency",
      "merchant", "service", "service_flat")

  /**
   * Every field below uses this single adapter; "amount" is only the name passed to the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "amount")

  public override fun fromJson(reader: JsonReader): BasketItemPrice {
    // All problems are collected and reported together at the end.
    var errors: Set<String?> = emptySet()
    // After the loop a null local means either the key was absent or it held JSON null, and the
    // WasNull flags tell the two apart.
    var amount: String? = null
    var base: String? = null
    var currency: String? = null
    var merchant: String? = null
    var service: String? = null
    var serviceFlat: String? = null
    var amountWasNull = false
    var baseWasNull = false
    var currencyWasNull = false
    var merchantWasNull = false
    var serviceWasNull = false
    var serviceFlatWasNull = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is recorded as an error instead of thrown at once, so the remaining keys are
        // still read and reported.
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("amount", "amount", reader).message
            amountWasNull = true
          } else {
            amount = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("base", "base", reader).message
            baseWasNull = true
          } else {
            base = value
          }
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("currency", "currency", reader).message
            currencyWasNull = true
          } else {
            currency = value
          }
        }
        3 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("merchant", "merchant", reader).message
            merchantWasNull = true
          } else {
            merchant = value
          }
        }
        4 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("service", "service", reader).message
            serviceWasNull = true
          } else {
            service = value
          }
        }
        5 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("serviceFlat", "service_flat", reader).message
            serviceFlatWasNull = true
          } else {
            serviceFlat = value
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
    // Example: {"amount":null} alone yields one unexpected-null error for amount and five
    // missing-property errors, all thrown together.
    if (!amountWasNull && amount == null) {
      errors = errors + Util.missingProperty("amount", "amount", reader).message
    }
    if (!baseWasNull && base == null) {
      errors = errors + Util.missingProperty("base", "base", reader).message
    }
    if (!currencyWasNull && currency == null) {
      errors = errors + Util.missingProperty("currency", "currency", reader).message
    }
    if (!merchantWasNull && merchant == null) {
      errors = errors + Util.missingProperty("merchant", "merchant", reader).message
    }
    if (!serviceWasNull && service == null) {
      errors = errors + Util.missingProperty("service", "service", reader).message
    }
    if (!serviceFlatWasNull && serviceFlat == null) {
      errors = errors + Util.missingProperty("serviceFlat", "service_flat", reader).message
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // This is reached only with an empty error set, so every local was assigned and no !! can
    // throw.
    return BasketItemPrice(
        amount = amount!!,
        base = base!!,
        currency = currency!!,
        merchant = merchant!!,
        service = service!!,
        serviceFlat = serviceFlat!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: BasketItemPrice?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each field is non-null, so all six keys are always written, in the same order as the options
    // list.
    writer.beginObject()
    writer.name("amount")
    stringAdapter.toJson(writer, value.amount)
    writer.name("base")
    stringAdapter.toJson(writer, value.base)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.name("merchant")
    stringAdapter.toJson(writer, value.merchant)
    writer.name("service")
    stringAdapter.toJson(writer, value.service)
    writer.name("service_flat")
    stringAdapter.toJson(writer, value.serviceFlat)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BasketItemPrice").append(')') }
}
