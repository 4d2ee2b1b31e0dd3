/*
 * Converts between JSON objects and ItineraryResponse.HiddenArrivalInfo with Moshi, where all six
 * fields are required. fromJson reads five string keys with one shared String adapter and reads
 * badges with a List<ItineraryResponse.Badge> adapter. Each field that is null adds an
 * unexpected-null message, and each field that is absent adds a missing-property message after the
 * loop. All messages are then thrown together as a single JsonDataException. toJson writes the
 * keys in the same order.
 */
package com.draviria.android.feature.itinerary.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ItineraryResponse_HiddenArrivalInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ItineraryResponse.HiddenArrivalInfo>() {

  /**
   * Positions in this list are the branch numbers in fromJson, so the list and the branches must
   * change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("wizard_id", "city",
      "code", "country", "flag_country_code", "badges")

  /**
   * Shared by wizard_id, city, code, country and flag_country_code; the name given only labels the
   * adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "wizardId")

  /**
   * The parameterized List type makes Moshi pick up the Badge adapter for each element; an empty
   * array is accepted as a non-null list.
   */
  private val badgesAdapter: JsonAdapter<List<ItineraryResponse.Badge>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ItineraryResponse.Badge::class.java),
      emptySet(), "badges")

  override fun fromJson(reader: JsonReader): ItineraryResponse.HiddenArrivalInfo {
    var wizardId: String? = null
    var wizardIdOrigin: String? = null
    var city: String? = null
    var cityOrigin: String? = null
    var code: String? = null
    var codeOrigin: String? = null
    var country: String? = null
    var countryOrigin: String? = null
    var flagCountryCode: String? = null
    var flagCountryCodeOrigin: String? = null
    var badges: List<ItineraryResponse.Badge>? = null
    var badgesOrigin: String? = null

    val errors = mutableSetOf<String?>()

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          wizardId = this.stringAdapter.fromJson(reader)
          // Recording wizardIdOrigin here stops the missing-property check from also firing for a
          // key that was present with a null value.
          if (wizardId == null) {
            wizardIdOrigin = Util.unexpectedNull("wizardId", "wizard_id", reader).message
            errors += wizardIdOrigin
          }
        }
        1 -> {
          city = this.stringAdapter.fromJson(reader)
          if (city == null) {
            cityOrigin = Util.unexpectedNull("city", "city", reader).message
            errors += cityOrigin
          }
        }
        2 -> {
          code = this.stringAdapter.fromJson(reader)
          if (code == null) {
            codeOrigin = Util.unexpectedNull("code", "code", reader).message
            errors += codeOrigin
          }
        }
        3 -> {
          country = this.stringAdapter.fromJson(reader)
          if (country == null) {
            countryOrigin = Util.unexpectedNull("country", "country", reader).message
            errors += countryOrigin
          }
        }
        4 -> {
          flagCountryCode = this.stringAdapter.fromJson(reader)
          if (flagCountryCode == null) {
            flagCountryCodeOrigin = Util.unexpectedNull("flagCountryCode", "flag_country_code",
                reader).message
            errors += flagCountryCodeOrigin
          }
        }
        5 -> {
          badges = this.badgesAdapter.fromJson(reader)
          if (badges == null) {
            badgesOrigin = Util.unexpectedNull("badges", "badges", reader).message
            errors += badgesOrigin
          }
        }
      }
    }

    reader.endObject()

    // Example: {"wizard_id": "x", "badges": null} gives five lines: unexpected null for badges and
    // missing properties for city, code, country and flag_country_code.
    if (wizardId == null && wizardIdOrigin == null) {
      errors += Util.missingProperty("wizardId", "wizard_id", reader).message
    }

    if (city == null && cityOrigin == null) {
      errors += Util.missingProperty("city", "city", reader).message
    }

    if (code == null && codeOrigin == null) {
      errors += Util.missingProperty("code", "code", reader).message
    }

    if (country == null && countryOrigin == null) {
      errors += Util.missingProperty("country", "country", reader).message
    }

    if (flagCountryCode == null && flagCountryCodeOrigin == null) {
      errors += Util.missingProperty("flagCountryCode", "flag_country_code", reader).message
    }

    if (badges == null && badgesOrigin == null) {
      errors += Util.missingProperty("badges", "badges", reader).message
    }

    // Messages are joined with newlines, in the order they were added, so field-level errors come
    // before missing-key errors.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // Every required value was checked above, so these assertions do not fail on input that
    // reaches here.
    return ItineraryResponse.HiddenArrivalInfo(wizardId!!, city!!, code!!, country!!,
        flagCountryCode!!, badges!!)
  }

  override fun toJson(writer: JsonWriter, value: ItineraryResponse.HiddenArrivalInfo?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("wizard_id")
    this.stringAdapter.toJson(writer, value.wizardId)
    writer.name("city")
    this.stringAdapter.toJson(writer, value.city)
    writer.name("code")
    this.stringAdapter.toJson(writer, value.code)
    writer.name("country")
    this.stringAdapter.toJson(writer, value.country)
    writer.name("flag_country_code")
    this.stringAdapter.toJson(writer, value.flagCountryCode)
    writer.name("badges")
    this.badgesAdapter.toJson(writer, value.badges)
    writer.endObject()
  }

  override fun toString(): String = buildString(58) {
    append("GeneratedJsonAdapter(").append("ItineraryResponse.HiddenArrivalInfo").append(')')
  }
}
