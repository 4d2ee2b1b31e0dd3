/*
 * Converts a Place.Subdivision to and from a JSON object through Moshi. The constructor gets one
 * delegate adapter per field type from the supplied Moshi instance. fromJson collects each key
 * into a local variable and builds the subdivision only after the object closes, while toJson
 * writes all five keys in a fixed order. id, legacyId and name are required; gps and country may
 * be absent or null.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Place_SubdivisionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Place.Subdivision>() {
  /**
   * selectName returns indices in this order: id 0, legacyId 1, name 2, gps 3, country 4. The when
   * branches in fromJson depend on that order, so adding or reordering names here means
   * renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "legacyId", "name", "gps",
      "country")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableGpsAdapter: JsonAdapter<Gps?> = moshi.adapter(Gps::class.java, emptySet(),
      "gps")

  private val nullableDefaultReferenceAdapter: JsonAdapter<DefaultReference?> =
      moshi.adapter(DefaultReference::class.java, emptySet(), "country")

  /**
   * The capacity 39 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 17 for "Place.Subdivision" and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("Place.Subdivision").append(')') }

  public override fun fromJson(reader: JsonReader): Place.Subdivision {
    var id: String? = null
    var legacyId: String? = null
    var name: String? = null
    var gps: Gps? = null
    var country: DefaultReference? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here fails at once, but an absent key is only caught after the loop by
          // missingProperty. If a key is repeated, the later value overwrites the earlier one.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          legacyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legacyId",
              "legacyId", reader)
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        3 -> {
          gps = nullableGpsAdapter.fromJson(reader)
        }
        4 -> {
          country = nullableDefaultReferenceAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Place.Subdivision(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        legacyId = legacyId ?: throw Util.missingProperty("legacyId", "legacyId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        gps = gps,
        country = country
    )
  }

  public override fun toJson(writer: JsonWriter, value: Place.Subdivision?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("legacyId")
    stringAdapter.toJson(writer, value.legacyId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("gps")
    nullableGpsAdapter.toJson(writer, value.gps)
    writer.name("country")
    nullableDefaultReferenceAdapter.toJson(writer, value.country)
    writer.endObject()
  }
}
