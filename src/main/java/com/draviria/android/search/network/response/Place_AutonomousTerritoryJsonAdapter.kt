/*
 * Converts Place.AutonomousTerritory to and from a JSON object with the keys id, legacyId, name,
 * gps and country. fromJson stores each known key in a nullable local in whatever order the keys
 * arrive, skips unknown keys, and builds the object once the closing brace has been read. When
 * this adapter is reached through PlaceJsonAdapter, the "__typename" key lands in the unknown-name
 * branch and is skipped. A single String adapter serves id, legacyId and name.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Place_AutonomousTerritoryJsonAdapter(moshi: Moshi) :
    JsonAdapter<Place.AutonomousTerritory>() {
  /**
   * Each name's index here is the number matched by the when branches in fromJson; keep the two in
   * step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "legacyId", "name", "gps", "country")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableGpsAdapter: JsonAdapter<Gps?> = moshi.adapter(Gps::class.java, emptySet(),
      "gps")

  /**
   * country is decoded as a DefaultReference, not as a full Place.
   */
  private val nullableDefaultReferenceAdapter: JsonAdapter<DefaultReference?> =
      moshi.adapter(DefaultReference::class.java, emptySet(), "country")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("Place.AutonomousTerritory").append(')') }

  public override fun fromJson(reader: JsonReader): Place.AutonomousTerritory {
    var id: String? = null
    var legacyId: String? = null
    var name: String? = null
    var gps: Gps? = null
    var country: DefaultReference? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // id, legacyId and name are required: an explicit null throws here, and a missing key
        // throws at construction, so {"id":"a","name":"b"} fails naming legacyId.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> legacyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legacyId",
            "legacyId", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // gps and country treat JSON null and an absent key the same way; both leave the field
        // null.
        3 -> gps = nullableGpsAdapter.fromJson(reader)
        4 -> country = nullableDefaultReferenceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction waits until the object has been fully read, so a repeated key has already been
    // overwritten by its last value.
    return Place.AutonomousTerritory(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        legacyId = legacyId ?: throw Util.missingProperty("legacyId", "legacyId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        gps = gps,
        country = country
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Place.AutonomousTerritory?): Unit {
    if (value_ == null) {
      // Null cannot be written as an object here; callers who need that wrap this adapter in
      // nullSafe.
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
    writer.name("country")
    nullableDefaultReferenceAdapter.toJson(writer, value_.country)
    writer.endObject()
  }
}
