/*
 * Converts AncillaryOffersRequest.Carrier to and from a JSON object holding one required key,
 * "operating", whose value is read and written by an OperatingCarrier adapter obtained from Moshi.
 * Unknown keys are skipped on input, while a null or missing "operating" ends reading with an
 * exception naming that key.
 */
package com.draviria.android.ancillaries.model.network

import com.draviria.android.ancillaries.model.network.AncillaryOffersRequest.Carrier
import com.draviria.android.ancillaries.model.network.AncillaryOffersRequest.OperatingCarrier
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AncillaryOffersRequest_CarrierJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Carrier>() {
  private val options: JsonReader.Options = JsonReader.Options.of("operating")

  private val operatingCarrierAdapter: JsonAdapter<OperatingCarrier> =
      moshi.adapter(OperatingCarrier::class.java, setOf(), "operating")

  public override fun toString(): String {
    // The capacity matches the result length exactly: 21 + 30 ("AncillaryOffersRequest.Carrier") +
    // 1 = 52.
    val sb = StringBuilder(52)
    sb.append("GeneratedJsonAdapter(").append("AncillaryOffersRequest.Carrier").append(')')
    return sb.toString()
  }

  public override fun fromJson(reader: JsonReader): Carrier {
    var operating: OperatingCarrier? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          operating = operatingCarrierAdapter.fromJson(reader)
          // A JSON null is rejected as soon as it is read, so an explicit null and an absent key
          // produce different errors.
          if (operating == null) {
            throw Util.unexpectedNull("operating", "operating", reader)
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
    // Reached only when no "operating" key appeared in the object.
    if (operating == null) {
      throw Util.missingProperty("operating", "operating", reader)
    }
    return Carrier(
        operating = operating
    )
  }

  public override fun toJson(writer: JsonWriter, value: Carrier?): Unit {
    // Writing null is refused; the nullSafe() wrapper must be used for nullable values.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("operating")
    operatingCarrierAdapter.toJson(writer, value.operating)
    writer.endObject()
  }
}
