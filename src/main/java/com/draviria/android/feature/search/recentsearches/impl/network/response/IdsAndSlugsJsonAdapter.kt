/*
 * Converts IdsAndSlugs to and from a JSON object with keys "ids", "slugs", "idsPlaces" and
 * "slugsPlaces". Three list adapters come from the given Moshi instance. The element adapters for
 * PlaceRadius and Place are resolved by that Moshi instance. fromJson fills one local variable per
 * known key, skips other keys and builds IdsAndSlugs when the object ends. toJson writes all four
 * keys in declaration order.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import kotlin.KotlinNullPointerException

class IdsAndSlugsJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("ids", "slugs", "idsPlaces", "slugsPlaces")

  /**
   * One List<String> adapter serves both "ids" and "slugs" because the two fields have the same
   * type.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "ids")

  /**
   * Moshi builds this adapter from a parameterized List<PlaceRadius> type, so each array element
   * is parsed by whatever adapter Moshi has for PlaceRadius.
   */
  private val nullableListOfPlaceRadiusAdapter: JsonAdapter<List<PlaceRadius>?> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java, PlaceRadius::class.java),
          emptySet(),
          "idsPlaces")

  private val nullableListOfPlaceAdapter: JsonAdapter<List<Place>?> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java, Place::class.java),
          emptySet(),
          "slugsPlaces")

  override fun toString(): String = "GeneratedJsonAdapter(" + "IdsAndSlugs" + ")"

  override fun fromJson(reader: JsonReader): Any {
    val fieldsSeen = emptySet<String>()
    reader.beginObject()
    var ids: List<String>? = null
    var slugs: List<String>? = null
    var idsPlaces: List<PlaceRadius>? = null
    var slugsPlaces: List<Place>? = null
    while (reader.hasNext()) {
      // selectName maps "ids" to 0, "slugs" to 1, "idsPlaces" to 2 and "slugsPlaces" to 3,
      // following the order in options, and any other key gives -1.
      when (reader.selectName(options)) {
        0 -> ids = listOfStringAdapter.fromJson(reader)
        1 -> slugs = listOfStringAdapter.fromJson(reader)
        2 -> idsPlaces = nullableListOfPlaceRadiusAdapter.fromJson(reader)
        3 -> slugsPlaces = nullableListOfPlaceAdapter.fromJson(reader)
        -1 -> {
          // The name and value are skipped as a pair, so an unknown key holding a nested array or
          // object is passed over whole.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (fieldsSeen.size == 0) {
      // Any key that is missing stays null, so {"ids": ["a"]} gives IdsAndSlugs(["a"], null, null,
      // null).
      return IdsAndSlugs(ids, slugs, idsPlaces, slugsPlaces)
    }
    throw JsonDataException(fieldsSeen.joinToString("\n"))
  }

  override fun toJson(writer: JsonWriter, value: Any?) {
    if (value == null)
        throw KotlinNullPointerException(
            "value was null! Wrap in .nullSafe() to write nullable values.")
    // The cast fails with ClassCastException for any value that is not an IdsAndSlugs.
    val v = value as IdsAndSlugs
    writer.beginObject()
    writer.name("ids")
    listOfStringAdapter.toJson(writer, v.ids)
    writer.name("slugs")
    listOfStringAdapter.toJson(writer, v.slugs)
    writer.name("idsPlaces")
    nullableListOfPlaceRadiusAdapter.toJson(writer, v.idsPlaces)
    writer.name("slugsPlaces")
    nullableListOfPlaceAdapter.toJson(writer, v.slugsPlaces)
    writer.endObject()
  }
}
