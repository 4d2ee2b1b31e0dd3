/*
 * Converts one BaggagesResponse.Item to and from a JSON object, mapping snake_case keys onto its
 * five properties. fromJson reads the object in a single pass, matching each key by its position
 * in the options table and handing the value to a delegate adapter that the Moshi instance
 * supplied at construction. toJson writes the same five keys in a fixed order through those
 * delegates. Every property is nullable, so a missing key or an explicit null leaves that property
 * null and no error is raised.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BaggagesResponse_ItemJsonAdapter(moshi: Moshi) : JsonAdapter<BaggagesResponse.Item>() {
  /**
   * selectName returns a name's position in this list, so the branch numbers in fromJson follow
   * this order; inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bag", "flight_fid", "index",
      "is_hold", "passenger_id")

  private val nullableBagAdapter: JsonAdapter<BaggagesResponse.Item.Bag?> = moshi.adapter<BaggagesResponse.Item.Bag?>(
      BaggagesResponse.Item.Bag::class.java, emptySet(), "bag")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "flightFid")

  /**
   * Boxed Integer, so the delegate may yield null; it serves both index and passenger_id.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "index")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isHold")

  override fun fromJson(reader: JsonReader): BaggagesResponse.Item {
    var bag: BaggagesResponse.Item.Bag? = null
    var flightFid: String? = null
    var index: Int? = null
    var isHold: Boolean? = null
    var passengerId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed so the loop resumes at the next key.
          reader.skipValue()
        }
        0 -> bag = nullableBagAdapter.fromJson(reader)
        1 -> flightFid = nullableStringAdapter.fromJson(reader)
        2 -> index = nullableIntAdapter.fromJson(reader)
        3 -> isHold = nullableBooleanAdapter.fromJson(reader)
        4 -> passengerId = nullableIntAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return BaggagesResponse.Item(
        bag = bag,
        flightFid = flightFid,
        index = index,
        isHold = isHold,
        passengerId = passengerId
    )
  }

  override fun toJson(writer: JsonWriter, value: BaggagesResponse.Item?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bag")
    nullableBagAdapter.toJson(writer, value.bag)
    writer.name("flight_fid")
    nullableStringAdapter.toJson(writer, value.flightFid)
    writer.name("index")
    nullableIntAdapter.toJson(writer, value.index)
    writer.name("is_hold")
    nullableBooleanAdapter.toJson(writer, value.isHold)
    writer.name("passenger_id")
    nullableIntAdapter.toJson(writer, value.passengerId)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("BaggagesResponse.Item").append(')') }
}
