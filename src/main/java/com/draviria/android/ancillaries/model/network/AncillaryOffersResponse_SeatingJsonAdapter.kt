/*
 * Decodes and encodes AncillaryOffersResponse.Seating, whose three properties status, ttl and
 * offers are all required. fromJson collects values into nullable locals while it scans the
 * object. It rejects an explicit JSON null for any of them as soon as it is read, and rejects an
 * absent key only after endObject. The offers array is decoded element by element through the
 * adapter the Moshi instance resolves for SeatingOffer.
 */
package com.draviria.android.ancillaries.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AncillaryOffersResponse_SeatingJsonAdapter(moshi: Moshi) :
    JsonAdapter<AncillaryOffersResponse.Seating>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "ttl", "offers")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Built from the primitive long type, so ttl has no null form; the local in fromJson is boxed
   * only to detect a missing key.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "ttl")

  /**
   * Parameterized as List of SeatingOffer so that Moshi picks the element adapter for each array
   * entry.
   */
  private val listOfSeatingOfferAdapter: JsonAdapter<List<AncillaryOffersResponse.SeatingOffer>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AncillaryOffersResponse.SeatingOffer::class.java), emptySet(), "offers")

  /**
   * 53 is the 21-character prefix plus the 31-character class name plus the closing parenthesis.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("AncillaryOffersResponse.Seating")
          .append(')') }

  public override fun fromJson(reader: JsonReader): AncillaryOffersResponse.Seating {
    var status: String? = null
    var ttl: Long? = null
    var offers: List<AncillaryOffersResponse.SeatingOffer>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("status", "status", reader)
        1 -> ttl = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ttl", "ttl", reader)
        2 -> offers = listOfSeatingOfferAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("offers", "offers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With input {"status":"x","ttl":5}, the loop ends with offers still null, so construction
    // throws missingProperty for offers.
    return AncillaryOffersResponse.Seating(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        ttl = ttl ?: throw Util.missingProperty("ttl", "ttl", reader),
        offers = offers ?: throw Util.missingProperty("offers", "offers", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: AncillaryOffersResponse.Seating?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("ttl")
    longAdapter.toJson(writer, value.ttl)
    writer.name("offers")
    listOfSeatingOfferAdapter.toJson(writer, value.offers)
    writer.endObject()
  }
}
