/*
 * Converts between a JSON object and Place.Country. fromJson reads keys in any order into local
 * variables and builds the Country only after endObject, so required fields are checked once the
 * whole object has been read. toJson writes the six keys back in a fixed order. stringAdapter is
 * shared by id, legacyId, name and code, and the nested adapters come from the Moshi passed in.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Place_CountryJsonAdapter(moshi: Moshi) : JsonAdapter<Place.Country>() {
  /**
   * selectName returns a name's position in this list, so the when branches in fromJson depend on
   * this order; for example, "code" is index 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "legacyId",
      "name",
      "gps",
      "code",
      "region")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableGpsAdapter: JsonAdapter<Gps> = moshi.adapter(Gps::class.java,
      emptySet(), "gps")

  private val nullableDefaultReferenceAdapter: JsonAdapter<DefaultReference> =
      moshi.adapter(DefaultReference::class.java, emptySet(), "region")

  /**
   * The capacity of 35 is the exact length of the built text: 21 characters of prefix, 13 for
   * Place.Country and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Place.Country").append(')') }

  public override fun fromJson(reader: JsonReader): Place.Country {
    var id: String? = null
    var legacyId: String? = null
    var name: String? = null
    var gps: Gps? = null
    var code: String? = null
    var region: DefaultReference? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a required string fails here at once, while an absent key fails only
          // at construction. If a key repeats, the last value wins.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          legacyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legacyId",
              "legacyId", reader)
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        3 -> {
          // gps and region are optional, and a null from either a JSON null or a missing key
          // passes straight into the Country.
          gps = nullableGpsAdapter.fromJson(reader)
        }
        4 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        }
        5 -> {
          region = nullableDefaultReferenceAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If id, legacyId, name or code is still null, its key never appeared, and building fails
    // naming that property.
    return Place.Country(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        legacyId = legacyId ?: throw Util.missingProperty("legacyId", "legacyId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        gps = gps,
        region = region
        )
  }

  public override fun toJson(writer: JsonWriter, value_: Place.Country?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("legacyId")
    stringAdapter.toJson(writer, value_.legacyId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("gps")
    nullableGpsAdapter.toJson(writer, value_.gps)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("region")
    nullableDefaultReferenceAdapter.toJson(writer, value_.region)
    writer.endObject()
  }
}
