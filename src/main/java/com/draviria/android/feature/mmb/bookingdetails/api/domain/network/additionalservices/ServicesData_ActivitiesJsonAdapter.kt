/*
 * Turns one service entry into ServicesData.Activities and back: a JSON object whose "status" is
 * required and whose "redirect_url" is optional. Validation waits until the object is fully
 * consumed, so every problem is reported in a single JsonDataException.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.additionalservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class ServicesData_ActivitiesJsonAdapter(moshi: Moshi) :
    JsonAdapter<ServicesData.Activities>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "redirect_url")

  private val serviceStatusAdapter: JsonAdapter<ServiceStatus> =
      moshi.adapter(ServiceStatus::class.java, emptySet(), "status")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "redirectUrl")

  public override fun fromJson(reader: JsonReader): ServicesData.Activities {
    // Holds the messages from Util.unexpectedNull and Util.missingProperty. Nothing is thrown
    // until the loop and endObject have finished.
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
          // A repeated key does not clear an earlier null: {"status": null, "status": "available"}
          // sets status but keeps the message, so parsing still fails.
          if (temp_status == null) {
            errors = errors + Util.unexpectedNull("status", "status", reader).message
            statusWasNull = true
          } else {
            status = temp_status
          }
        }
        // redirectUrl stays null, with no error, when the key is absent or holds null.
        1 -> redirectUrl = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached with status null and the flag false only when no "status" key appeared, e.g.
    // {"redirect_url": "x"}.
    if (status == null && !statusWasNull) {
      errors = errors + Util.missingProperty("status", "status", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // status is non-null at this point. Both ways of leaving it null add a message, so the throw
    // above is taken first.
    return ServicesData.Activities(status!!, redirectUrl)
  }

  public override fun toJson(writer: JsonWriter, value_: ServicesData.Activities?) {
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

  public override fun toString(): String = "GeneratedJsonAdapter(ServicesData.Activities)"
}
