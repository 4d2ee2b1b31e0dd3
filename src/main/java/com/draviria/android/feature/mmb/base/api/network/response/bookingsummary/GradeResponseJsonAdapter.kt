/*
 * Converts GradeResponse to and from a JSON object with Moshi. Reading walks the object's names
 * once and fills local values that start as null. Writing emits the id key and then the time key.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingsummary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GradeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GradeResponse>() {
  /**
   * The index order here matches the when branches in fromJson: 0 is id and 1 is time.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "time")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "time")

  public override fun fromJson(reader: JsonReader): GradeResponse? {
    var id: String? = null
    var time: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for names that are not in options, so extra fields are ignored
      // rather than causing a failure.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> time = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are nullable, so a missing or null key just leaves null; for example, an empty
    // {} yields GradeResponse(null, null).
    return GradeResponse(
        id = id,
        time = time
    )
  }

  public override fun toJson(writer: JsonWriter, value: GradeResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("time")
    nullableLongAdapter.toJson(writer, value.time)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("GradeResponse").append(')')
  }
}
