/*
 * Converts Phone to and from JSON, handing the nested country object to the Country adapter that
 * Moshi supplies. fromJson accepts phoneNumber and country in any order and skips other keys. A
 * JSON null phoneNumber is collected as an error and thrown as a JsonDataException after the
 * object ends, while a missing phoneNumber becomes an empty string.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class PhoneJsonAdapter(moshi: Moshi) : JsonAdapter<Phone>() {
  private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber", "country")

  private val phoneNumberAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "phoneNumber")

  /**
   * Typed as nullable, and its result is stored without a null check, so country may end up null.
   */
  private val countryAdapter: JsonAdapter<Country?> = moshi.adapter(Country::class.java,
      emptySet(), "country")

  public override fun fromJson(reader: JsonReader): Phone? {
    // Unexpected nulls are collected and reported together after the whole object is read.
    var errors: Set<String?> = emptySet()
    var phoneNumber: String? = null
    var country: Country? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val phoneNumberValue = phoneNumberAdapter.fromJson(reader)
          if (phoneNumberValue == null) {
            errors = errors + Util.unexpectedNull("phoneNumber", "phoneNumber", reader).message
          } else {
            phoneNumber = phoneNumberValue
          }
        }
        1 -> country = countryAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Example: {"phoneNumber":"555"} yields Phone(phoneNumber = "555", country = null).
    return Phone(
      phoneNumber = phoneNumber ?: "",
      country = country
    )
  }

  /**
   * Both keys are always written, country included when it is null, subject to the writer's
   * serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: Phone?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phoneNumber")
    phoneNumberAdapter.toJson(writer, value.phoneNumber)
    writer.name("country")
    countryAdapter.toJson(writer, value.country)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("Phone").append(')') }
}
