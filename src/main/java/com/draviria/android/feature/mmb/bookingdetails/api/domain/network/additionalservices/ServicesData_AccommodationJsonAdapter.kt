/*
 * Converts one service entry into ServicesData.Accommodation and back: a JSON object with a
 * required "status" and an optional "redirect_url". fromJson reads the whole object before
 * checking status, so all problems land together in one JsonDataException.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.additionalservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class ServicesData_AccommodationJsonAdapter(moshi: Moshi) :
    JsonAdapter<ServicesData.Accommodation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "redirect_url")

  private val serviceStatusAdapter: JsonAdapter<ServiceStatus> =
      moshi.adapter(ServiceStatus::class.java, emptySet(), "status")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "redirectUrl")

  public override fun fromJson(reader: JsonReader): ServicesData.Accommodation {
    // Messages from Util.unexpectedNull and Util.missingProperty collect here. They are thrown
    // only after the object has been fully read.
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
          // With {"status": null, "status": "available"}, status is set by the second key, but the
          // first key's message stays, so the call still throws.
          if (temp_status == null) {
            errors = errors + Util.unexpectedNull("status", "status", reader).message
            statusWasNull = true
          } else {
            status = temp_status
          }
        }
        // A missing or null "redirect_url" just leaves redirectUrl null and adds no error.
        1 -> redirectUrl = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"redirect_url": "x"}, status is null and the flag is false, so the missing-property
    // message is added.
    if (status == null && !statusWasNull) {
      errors = errors + Util.missingProperty("status", "status", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // status cannot be null here. Each path that leaves it null adds a message, so the throw above
    // is taken first.
    return ServicesData.Accommodation(status!!, redirectUrl)
  }

  public override fun toJson(writer: JsonWriter, value_: ServicesData.Accommodation?) {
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

  public override fun toString(): String = "GeneratedJsonAdapter(ServicesData.Accommodation)"
}
