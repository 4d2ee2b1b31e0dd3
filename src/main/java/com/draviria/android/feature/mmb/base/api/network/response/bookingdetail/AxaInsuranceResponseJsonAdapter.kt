/*
 * Reads and writes AxaInsuranceResponse as a JSON object with a single items key. The array is
 * handed to a List adapter, which converts each element through Moshi's adapter for InsuranceItem.
 * Any other key is skipped, and a missing items key leaves the list null.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class AxaInsuranceResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AxaInsuranceResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * newParameterizedType keeps the element type that List::class.java alone would lose to erasure,
   * so Moshi can choose the InsuranceItem adapter for each element.
   */
  private val nullableListOfInsuranceItemAdapter:
      JsonAdapter<List<AxaInsuranceResponse.InsuranceItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AxaInsuranceResponse.InsuranceItem::class.java), emptySet(), "items")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AxaInsuranceResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): AxaInsuranceResponse {
    var items: List<AxaInsuranceResponse.InsuranceItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // items
          items = nullableListOfInsuranceItemAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AxaInsuranceResponse(
        items = items
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: AxaInsuranceResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    // When serializeNulls is off, JsonWriter drops the items name for a null list, and the output
    // becomes an empty object.
    nullableListOfInsuranceItemAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
