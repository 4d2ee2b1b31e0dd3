/*
 * Maps a JSON object to Place.Region and back. fromJson collects up to five keys in any order and
 * builds the Region after endObject, while toJson emits them in a fixed order. id, legacyId and
 * name are required and share stringAdapter; gps and continent may be null.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Place_RegionJsonAdapter(moshi: Moshi) : JsonAdapter<Place.Region>() {
  /**
   * Indices 0 to 4 here must match the when branches in fromJson; "continent" is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "legacyId",
      "name",
      "gps",
      "continent")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableGpsAdapter: JsonAdapter<Gps> = moshi.adapter(Gps::class.java,
      emptySet(), "gps")

  private val nullableDefaultReferenceAdapter: JsonAdapter<DefaultReference> =
      moshi.adapter(DefaultReference::class.java, emptySet(), "continent")

  /**
   * 34 equals the built text's length: a 21-character prefix, 12 for Place.Region and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Place.Region").append(')') }

  public override fun fromJson(reader: JsonReader): Place.Region {
    var id: String? = null
    var legacyId: String? = null
    var name: String? = null
    var gps: Gps? = null
    var continent: DefaultReference? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A required value that is present but null throws here. A missing key is only caught
          // when the Region is built.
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
          gps = nullableGpsAdapter.fromJson(reader)
        }
        4 -> {
          // There is no null check, so a null or absent continent reaches the Region as null.
          continent = nullableDefaultReferenceAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values still null here never arrived in the object. Arguments are evaluated in
    // order, so the error names the first missing one of id, legacyId and name.
    return Place.Region(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        legacyId = legacyId ?: throw Util.missingProperty("legacyId", "legacyId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        gps = gps,
        continent = continent
        )
  }

  public override fun toJson(writer: JsonWriter, value_: Place.Region?) {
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
    writer.name("continent")
    // Keys go out in this fixed order regardless of the order they were read in.
    nullableDefaultReferenceAdapter.toJson(writer, value_.continent)
    writer.endObject()
  }
}
