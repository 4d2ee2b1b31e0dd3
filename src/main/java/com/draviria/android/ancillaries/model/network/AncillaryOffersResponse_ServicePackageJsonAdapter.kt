/*
 * Reads and writes AncillaryOffersResponse.ServicePackage, an object with the single required key
 * offers holding a list of ServicePackageOffer values. Any other key is skipped. A JSON null for
 * offers fails at once with unexpectedNull, and an object without offers fails with
 * missingProperty once it has been fully read.
 */
package com.draviria.android.ancillaries.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AncillaryOffersResponse_ServicePackageJsonAdapter(moshi: Moshi) :
    JsonAdapter<AncillaryOffersResponse.ServicePackage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("offers")

  private val listOfServicePackageOfferAdapter: JsonAdapter<List<AncillaryOffersResponse.ServicePackageOffer>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      AncillaryOffersResponse.ServicePackageOffer::class.java), emptySet(), "offers")

  /**
   * 60 is the 21-character prefix plus the 38-character class name plus the closing parenthesis.
   */
  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("AncillaryOffersResponse.ServicePackage")
          .append(')') }

  public override fun fromJson(reader: JsonReader):
      AncillaryOffersResponse.ServicePackage {
    var offers: List<AncillaryOffersResponse.ServicePackageOffer>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> offers = listOfServicePackageOfferAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("offers", "offers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"extra":1}, the unknown key is skipped, offers is still null, and this throws
    // missingProperty naming offers.
    return AncillaryOffersResponse.ServicePackage(
        offers = offers ?: throw Util.missingProperty("offers", "offers", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value:
      AncillaryOffersResponse.ServicePackage?): Unit {
    // Null input is refused rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offers")
    listOfServicePackageOfferAdapter.toJson(writer, value.offers)
    writer.endObject()
  }
}
