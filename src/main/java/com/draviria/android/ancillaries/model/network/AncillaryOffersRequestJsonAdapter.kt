/*
 * Converts an AncillaryOffersRequest to and from a JSON object with ten keys, handing each nested
 * value to an adapter taken from the Moshi instance at construction. fromJson reads keys in any
 * order into nullable locals, matching names through a prebuilt options table whose indexes drive
 * the when branches, and skips keys it does not know. Once the object closes, every field except
 * loyalty_tier must have been present, so both a missing key and an explicit JSON null fail.
 * toJson always writes the ten keys in one fixed order, whatever order the input had.
 */
package com.draviria.android.ancillaries.model.network

import com.draviria.android.ancillaries.model.network.AncillaryOffersRequest.Booking
import com.draviria.android.ancillaries.model.network.AncillaryOffersRequest.Passenger
import com.draviria.android.ancillaries.model.network.AncillaryOffersRequest.Segment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AncillaryOffersRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AncillaryOffersRequest>() {
  /**
   * The position of each name here is the index selectName returns, 0 for "booking" through 9 for
   * "affily", so reordering this list means renumbering the when branches in fromJson. The JSON
   * keys differ from the Kotlin names in places, e.g. "visitor_id" fills visitorId and "affily"
   * fills affilId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("booking", "passengers",
      "segments", "ancillaries", "currency", "language", "visitor_id", "booking_token",
      "loyalty_tier", "affily")

  private val bookingAdapter: JsonAdapter<Booking?> = moshi.adapter(Booking::class.java, setOf(),
      "booking")

  private val listOfPassengerAdapter: JsonAdapter<List<Passenger>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Passenger::class.java), setOf(),
      "passengers")

  private val listOfSegmentAdapter: JsonAdapter<List<Segment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Segment::class.java), setOf(),
      "segments")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), setOf(),
      "ancillaries")

  /**
   * One String adapter serves all five string fields (currency, language, visitor_id,
   * booking_token, affily), even though only "currency" is named in the call.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "currency")

  /**
   * Requesting the boxed Integer type, not the primitive int, gives an adapter that returns null
   * for a JSON null instead of failing, which loyalty_tier needs as the only optional field.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      setOf(), "loyaltyTier")

  public override fun toString(): String {
    // The capacity is the exact length of the result: 21 characters for the prefix, 22 for the
    // class name and 1 for the closing parenthesis make 44.
    val sb = StringBuilder(44)
    sb.append("GeneratedJsonAdapter(").append("AncillaryOffersRequest").append(')')
    return sb.toString()
  }

  /**
   * Every holder starts as null so that, after the loop, null means the key never appeared or, for
   * loyaltyTier, that it was absent or null.
   */
  public override fun fromJson(reader: JsonReader): AncillaryOffersRequest {
    var booking: Booking? = null
    var passengers: List<Passenger>? = null
    var segments: List<Segment>? = null
    var ancillaries: List<String>? = null
    var currency: String? = null
    var language: String? = null
    var visitorId: String? = null
    var bookingToken: String? = null
    var loyaltyTier: Int? = null
    var affilId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // When a key appears twice, the branch runs again and the later value replaces the earlier
      // one.
      when (reader.selectName(options)) {
        0 -> {
          booking = bookingAdapter.fromJson(reader)
          // An explicit JSON null is rejected at once, before the rest of the object is read, and
          // the error names both the property and its JSON key.
          if (booking == null) {
            throw Util.unexpectedNull("booking", "booking", reader)
          }
        }
        1 -> {
          passengers = listOfPassengerAdapter.fromJson(reader)
          if (passengers == null) {
            throw Util.unexpectedNull("passengers", "passengers", reader)
          }
        }
        2 -> {
          segments = listOfSegmentAdapter.fromJson(reader)
          if (segments == null) {
            throw Util.unexpectedNull("segments", "segments", reader)
          }
        }
        3 -> {
          ancillaries = listOfStringAdapter.fromJson(reader)
          if (ancillaries == null) {
            throw Util.unexpectedNull("ancillaries", "ancillaries", reader)
          }
        }
        4 -> {
          currency = stringAdapter.fromJson(reader)
          if (currency == null) {
            throw Util.unexpectedNull("currency", "currency", reader)
          }
        }
        5 -> {
          language = stringAdapter.fromJson(reader)
          if (language == null) {
            throw Util.unexpectedNull("language", "language", reader)
          }
        }
        6 -> {
          visitorId = stringAdapter.fromJson(reader)
          if (visitorId == null) {
            throw Util.unexpectedNull("visitorId", "visitor_id", reader)
          }
        }
        7 -> {
          bookingToken = stringAdapter.fromJson(reader)
          if (bookingToken == null) {
            throw Util.unexpectedNull("bookingToken", "booking_token", reader)
          }
        }
        // No null check here: a null or absent loyalty_tier simply leaves loyaltyTier null in the
        // result.
        8 -> loyaltyTier = nullableIntAdapter.fromJson(reader)
        9 -> {
          affilId = stringAdapter.fromJson(reader)
          if (affilId == null) {
            throw Util.unexpectedNull("affilId", "affily", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the
          // reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    // The required-field checks come only after the object is closed, because a key may appear
    // anywhere in it; for input lacking both passengers and currency, the error reports
    // passengers, the first one checked.
    reader.endObject()
    if (booking == null) {
      throw Util.missingProperty("booking", "booking", reader)
    }
    if (passengers == null) {
      throw Util.missingProperty("passengers", "passengers", reader)
    }
    if (segments == null) {
      throw Util.missingProperty("segments", "segments", reader)
    }
    if (ancillaries == null) {
      throw Util.missingProperty("ancillaries", "ancillaries", reader)
    }
    if (currency == null) {
      throw Util.missingProperty("currency", "currency", reader)
    }
    if (language == null) {
      throw Util.missingProperty("language", "language", reader)
    }
    if (visitorId == null) {
      throw Util.missingProperty("visitorId", "visitor_id", reader)
    }
    if (bookingToken == null) {
      throw Util.missingProperty("bookingToken", "booking_token", reader)
    }
    if (affilId == null) {
      throw Util.missingProperty("affilId", "affily", reader)
    }
    // Every variable except loyaltyTier is smart-cast to non-null here by the checks above.
    return AncillaryOffersRequest(
        booking = booking,
        passengers = passengers,
        segments = segments,
        ancillaries = ancillaries,
        currency = currency,
        language = language,
        visitorId = visitorId,
        bookingToken = bookingToken,
        loyaltyTier = loyaltyTier,
        affilId = affilId
    )
  }

  /**
   * A null request is refused outright; a caller that needs to write null must use this adapter's
   * nullSafe() wrapper.
   */
  public override fun toJson(writer: JsonWriter, value: AncillaryOffersRequest?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("booking")
    bookingAdapter.toJson(writer, value.booking)
    writer.name("passengers")
    listOfPassengerAdapter.toJson(writer, value.passengers)
    writer.name("segments")
    listOfSegmentAdapter.toJson(writer, value.segments)
    writer.name("ancillaries")
    listOfStringAdapter.toJson(writer, value.ancillaries)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.name("language")
    stringAdapter.toJson(writer, value.language)
    writer.name("visitor_id")
    stringAdapter.toJson(writer, value.visitorId)
    writer.name("booking_token")
    stringAdapter.toJson(writer, value.bookingToken)
    writer.name("loyalty_tier")
    // loyalty_tier is the only value that may reach its adapter as null.
    nullableIntAdapter.toJson(writer, value.loyaltyTier)
    writer.name("affily")
    stringAdapter.toJson(writer, value.affilId)
    writer.endObject()
  }
}
