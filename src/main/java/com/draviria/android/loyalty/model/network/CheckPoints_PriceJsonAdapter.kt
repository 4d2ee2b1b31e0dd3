/*
 * Maps CheckPoints.Price to and from a JSON object whose only recognised key, points, is handed to
 * the adapter Moshi returns for CheckPoints.Price.Points. Other keys are skipped on read, and
 * points must be present and non-null.
 */
package com.draviria.android.loyalty.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "RedundantVisibilityModifier",
  "unused"
)
public class CheckPoints_PriceJsonAdapter(moshi: Moshi) : JsonAdapter<CheckPoints.Price>() {
  /**
   * selectName returns 0 for points and -1 for any other name, and those are the only two cases
   * the when below handles.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("points")

  private val pointsAdapter: JsonAdapter<CheckPoints.Price.Points> =
      moshi.adapter(CheckPoints.Price.Points::class.java, emptySet(), "points")


  public override fun toString(): String {
    // Capacity 39 fits the 21-character prefix, the 17-character type name and the closing
    // parenthesis.
    return StringBuilder(39).append("GeneratedJsonAdapter(").append("CheckPoints.Price").append(')').toString()
  }

  public override fun fromJson(reader: JsonReader): CheckPoints.Price {
    var points: CheckPoints.Price.Points? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> points = pointsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("points", "points", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only an absent key reaches this throw, because an explicit null has already failed inside
    // the loop.
    return CheckPoints.Price(points = points ?: throw Util.missingProperty("points", "points",
        reader))
  }

  public override fun toJson(writer: JsonWriter, value: CheckPoints.Price?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("points")
    pointsAdapter.toJson(writer, value.points)
    writer.endObject()
  }
}
