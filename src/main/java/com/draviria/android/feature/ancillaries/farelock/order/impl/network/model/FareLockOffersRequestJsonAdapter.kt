/*
 * Converts a FareLockOffersRequest to and from a JSON object with seven required fields, mapping
 * properties such as bookingToken and visitorId to keys such as booking_token and visitor_id. The
 * field adapters are looked up from the Moshi instance once, at construction. fromJson reads the
 * keys in any order and hands each value to one of those adapters. A null or missing field does
 * not fail at once; it adds a message. All messages are thrown together as one JsonDataException
 * after the object is closed. toJson writes every field in a fixed order and refuses a null root
 * value.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.network.model

import com.draviria.android.feature.ancillaries.farelock.order.impl.network.model.FareLockOffersRequest.Passenger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class FareLockOffersRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FareLockOffersRequest>() {
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("FareLockOffersRequest").append(')')
  }

  /**
   * The position of each name here is the index that selectName returns, so it must match the when
   * branches 0 to 6. Reordering the names would route values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("passengers", "ancillaries",
      "booking_token", "currency", "language", "visitor_id", "affily")

  /**
   * Each list element is parsed by whatever Passenger adapter Moshi resolves for this type.
   */
  private val listOfPassengerAdapter: JsonAdapter<List<Passenger>> = moshi.adapter(Types.newParameterizedType(List::class.java, Passenger::class.java), emptySet(), "passengers")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "ancillaries")

  /**
   * This one adapter serves all five string fields, although it is requested under the name
   * bookingToken.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bookingToken")

  public override fun fromJson(reader: JsonReader): FareLockOffersRequest {
    // All problems are collected and reported together in a single exception.
    var errors: Set<String?> = emptySet()
    var passengers: List<Passenger>? = null
    var ancillaries: List<String>? = null
    var bookingToken: String? = null
    var currency: String? = null
    var language: String? = null
    var visitorId: String? = null
    var affilId: String? = null
    // These flags separate an explicit JSON null, which is reported right away as unexpectedNull,
    // from a key that is absent. As a result each field gets at most one of the two messages.
    var passengersWasNull = false
    var ancillariesWasNull = false
    var bookingTokenWasNull = false
    var currencyWasNull = false
    var languageWasNull = false
    var visitorIdWasNull = false
    var affilIdWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If a key repeats, a later valid value overwrites an earlier one. A later null keeps
          // the earlier value but still adds an error. For example,
          // {"currency":"EUR","currency":null} leaves currency as "EUR" but still ends in an
          // exception.
          val value = listOfPassengerAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("passengers", "passengers", reader).message
            passengersWasNull = true
          } else {
            passengers = value
          }
        }
        1 -> {
          val value = listOfStringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("ancillaries", "ancillaries", reader).message
            ancillariesWasNull = true
          } else {
            ancillaries = value
          }
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("bookingToken", "booking_token", reader).message
            bookingTokenWasNull = true
          } else {
            bookingToken = value
          }
        }
        3 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("currency", "currency", reader).message
            currencyWasNull = true
          } else {
            currency = value
          }
        }
        4 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("language", "language", reader).message
            languageWasNull = true
          } else {
            language = value
          }
        }
        5 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("visitorId", "visitor_id", reader).message
            visitorIdWasNull = true
          } else {
            visitorId = value
          }
        }
        6 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("affilId", "affily", reader).message
            affilIdWasNull = true
          } else {
            affilId = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown key and its value must be consumed so that the next hasNext and
          // selectName calls start on the following name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, a body with no "passengers" key leaves passengersWasNull false and passengers
    // null, so a missingProperty message is added here.
    if (!passengersWasNull && passengers == null) {
      errors = errors + Util.missingProperty("passengers", "passengers", reader).message
    }
    if (!ancillariesWasNull && ancillaries == null) {
      errors = errors + Util.missingProperty("ancillaries", "ancillaries", reader).message
    }
    if (!bookingTokenWasNull && bookingToken == null) {
      errors = errors + Util.missingProperty("bookingToken", "booking_token", reader).message
    }
    if (!currencyWasNull && currency == null) {
      errors = errors + Util.missingProperty("currency", "currency", reader).message
    }
    if (!languageWasNull && language == null) {
      errors = errors + Util.missingProperty("language", "language", reader).message
    }
    if (!visitorIdWasNull && visitorId == null) {
      errors = errors + Util.missingProperty("visitorId", "visitor_id", reader).message
    }
    if (!affilIdWasNull && affilId == null) {
      errors = errors + Util.missingProperty("affilId", "affily", reader).message
    }
    // Messages are joined by newlines. A body missing currency and holding "visitor_id": null
    // yields a two-line message.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // These casts cannot fail, because any field still null at this point would have added an
    // error and caused the throw above.
    return FareLockOffersRequest(
      passengers = passengers as List<Passenger>,
      ancillaries = ancillaries as List<String>,
      bookingToken = bookingToken as String,
      currency = currency as String,
      language = language as String,
      visitorId = visitorId as String,
      affilId = affilId as String,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FareLockOffersRequest?) {
    // A null root cannot be written by this adapter; callers wanting null output must use
    // nullSafe().
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in this fixed order, whatever order they were read in.
    writer.beginObject()
    writer.name("passengers")
    listOfPassengerAdapter.toJson(writer, value_.passengers)
    writer.name("ancillaries")
    listOfStringAdapter.toJson(writer, value_.ancillaries)
    writer.name("booking_token")
    stringAdapter.toJson(writer, value_.bookingToken)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("visitor_id")
    stringAdapter.toJson(writer, value_.visitorId)
    writer.name("affily")
    stringAdapter.toJson(writer, value_.affilId)
    writer.endObject()
  }
}
