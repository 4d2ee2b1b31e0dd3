/*
 * Converts a TravelParamsBundle to and from a JSON object with five keys using Moshi. fromJson
 * reads each key by its index in options and passes the value to a SearchType adapter or to one
 * shared TravelParams adapter. Unknown keys are skipped, but a missing key or an explicit null
 * throws. toJson always writes all five keys in a fixed order, and it throws on a null bundle
 * unless the adapter is wrapped with nullSafe().
 */
package com.draviria.android.search.travelform.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TravelParamsBundleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TravelParamsBundle>() {
  /**
   * fromJson's when branches depend on these positions, where 0 is selectedSearchType and 4 is
   * nomadTravelParams, so reordering the list would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("selectedSearchType",
      "oneWayTravelParams", "returnTravelParams", "multicityTravelParams", "nomadTravelParams")

  private val searchTypeAdapter: JsonAdapter<SearchType> =
      moshi.adapter(SearchType::class.java, emptySet(), "selectedSearchType")

  /**
   * This single adapter instance is reused for all four TravelParams fields, in both reading and
   * writing.
   */
  private val travelParamsAdapter: JsonAdapter<TravelParams> =
      moshi.adapter(TravelParams::class.java, emptySet(), "oneWayTravelParams")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TravelParamsBundle").append(')')
  }

  /**
   * Each local stays null until its key is read, which is how a missing key is found after the
   * loop; if a key appears twice, the later value replaces the earlier one.
   */
  override fun fromJson(reader: JsonReader): TravelParamsBundle {
    var selectedSearchType: SearchType? = null
    var oneWayTravelParams: TravelParams? = null
    var returnTravelParams: TravelParams? = null
    var multicityTravelParams: TravelParams? = null
    var nomadTravelParams: TravelParams? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching option, or -1 when the name is not in the
      // list.
      when (reader.selectName(options)) {
        // A key that is present with a JSON null value fails here, before the check for missing
        // keys runs.
        0 -> selectedSearchType = searchTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectedSearchType",
            "selectedSearchType", reader)
        1 -> oneWayTravelParams = travelParamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oneWayTravelParams",
            "oneWayTravelParams", reader)
        2 -> returnTravelParams = travelParamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnTravelParams",
            "returnTravelParams", reader)
        3 -> multicityTravelParams = travelParamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multicityTravelParams",
            "multicityTravelParams", reader)
        4 -> nomadTravelParams = travelParamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nomadTravelParams",
            "nomadTravelParams", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any of the five keys that never appeared throws at this point, so a partial object never
    // produces a bundle.
    return TravelParamsBundle(
        selectedSearchType = selectedSearchType ?: throw Util.missingProperty("selectedSearchType", "selectedSearchType", reader),
        oneWayTravelParams = oneWayTravelParams ?: throw Util.missingProperty("oneWayTravelParams", "oneWayTravelParams", reader),
        returnTravelParams = returnTravelParams ?: throw Util.missingProperty("returnTravelParams", "returnTravelParams", reader),
        multicityTravelParams = multicityTravelParams ?: throw Util.missingProperty("multicityTravelParams", "multicityTravelParams", reader),
        nomadTravelParams = nomadTravelParams ?: throw Util.missingProperty("nomadTravelParams", "nomadTravelParams", reader)
    )
  }

  /**
   * The nullable parameter comes from the JsonAdapter signature, but a null bundle throws instead
   * of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: TravelParamsBundle?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("selectedSearchType")
    searchTypeAdapter.toJson(writer, value.selectedSearchType)
    writer.name("oneWayTravelParams")
    travelParamsAdapter.toJson(writer, value.oneWayTravelParams)
    writer.name("returnTravelParams")
    travelParamsAdapter.toJson(writer, value.returnTravelParams)
    writer.name("multicityTravelParams")
    travelParamsAdapter.toJson(writer, value.multicityTravelParams)
    writer.name("nomadTravelParams")
    travelParamsAdapter.toJson(writer, value.nomadTravelParams)
    writer.endObject()
  }
}
