/*
 * Maps one service entry into ServicesData.AirportParking and back: a JSON object with a mandatory
 * "status" and an optional "redirect_url". The reader consumes the whole object first and only
 * then checks status, so all failures surface together in one JsonDataException.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.additionalservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class ServicesData_AirportParkingJsonAdapter(moshi: Moshi) :
    JsonAdapter<ServicesData.AirportParking>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "redirect_url")

  private val serviceStatusAdapter: JsonAdapter<ServiceStatus> =
      moshi.adapter(ServiceStatus::class.java, emptySet(), "status")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "redirectUrl")

  public override fun fromJson(reader: JsonReader): ServicesData.AirportParking {
    // Accumulates the messages from Util.unexpectedNull and Util.missingProperty. They are joined
    // with newlines and thrown once, after the object ends.
    var errors: Set<String?> = emptySet()
    var status: ServiceStatus? = null
    var redirectUrl: String? = null
    // Set when "status" was present but explicitly null, so it is not reported as missing too.
    var statusWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val temp_status = serviceStatusAdapter.fromJson(reader)
          // A null here records a message even if a later duplicate "status" key supplies a valid
          // value. For example, {"status": null, "status": "available"} still throws.
          if (temp_status == null) {
            errors = errors + Util.unexpectedNull("status", "status", reader).message
            statusWasNull = true
          } else {
            status = temp_status
          }
        }
        // Leaving out "redirect_url" or sending null for it is accepted, and redirectUrl remains
        // null.
        1 -> redirectUrl = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This branch covers an object with no "status" key at all, such as {"redirect_url": "x"}, and
    // adds the missing-property message.
    if (status == null && !statusWasNull) {
      errors = errors + Util.missingProperty("status", "status", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // status is non-null here, because either path that leaves it null has already added a message
    // and triggered the throw.
    return ServicesData.AirportParking(status!!, redirectUrl)
  }

  /**
   * Both names are written on every call, in the same order as the options table.
   */
  public override fun toJson(writer: JsonWriter, value_: ServicesData.AirportParking?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    serviceStatusAdapter.toJson(writer, value_.status)
    writer.name("redirect_url")
    stringAdapter.toJson(writer, value_.redirectUrl)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ServicesData.AirportParking)"
}
