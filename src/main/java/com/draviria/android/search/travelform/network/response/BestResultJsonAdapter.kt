/*
 * Converts BestResult to and from JSON with Moshi. fromJson matches each key against a fixed name
 * table and reads each value through a per-type adapter. It records in a bit mask which optional
 * fields were present. It then builds the object through the data class's defaults constructor,
 * which is found by reflection once and cached. toJson writes all four fields in a fixed order and
 * rejects a null value.
 */
package com.draviria.android.search.travelform.network.response

import com.draviria.android.search.travelform.network.response.traveltip.TopResultSort
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BestResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BestResult>() {
  /**
   * selectName returns indexes 0 to 3 in this order, so the order must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sort",
      "price",
      "duration",
      "quality")

  private val topResultSortAdapter: JsonAdapter<TopResultSort?> =
      moshi.adapter(TopResultSort::class.java, emptySet(), "sort")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "price")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "duration")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quality")

  @Volatile
  private var constructorRef: Constructor<BestResult>? = null

  override fun toString(): kotlin.String = buildString(32) {
      append("GeneratedJsonAdapter(").append("BestResult").append(')')
  }

  override fun fromJson(reader: JsonReader): com.draviria.android.search.travelform.network.response.BestResult {
    var sort: TopResultSort? = null
    var price: kotlin.Float? = 0F
    var duration: kotlin.Long? = 0L
    var quality: kotlin.Int? = 0
    // Every bit starts set, meaning "use the default"; bits 1 to 3 are cleared as price, duration
    // and quality are read, and bit 0 is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sort = topResultSortAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort",
            "sort", reader)

        1 -> {
          price = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
              reader)
          // Clears bit 1, so -1 becomes 0xfffffffd and the constructor keeps the parsed price
          // instead of the 0F default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          duration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
              "duration", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          quality = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quality", "quality",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor (lazily looked up)
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<BestResult> = this.constructorRef ?:
        BestResult::class.java.getDeclaredConstructor(TopResultSort::class.java,
        Float::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // A missing sort key throws here, while an explicit JSON null was already rejected when read;
    // the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        sort ?: throw Util.missingProperty("sort", "sort", reader),
        price,
        duration,
        quality,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: com.draviria.android.search.travelform.network.response.BestResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sort")
    topResultSortAdapter.toJson(writer, value.sort)
    writer.name("price")
    floatAdapter.toJson(writer, value.price)
    writer.name("duration")
    longAdapter.toJson(writer, value.duration)
    writer.name("quality")
    intAdapter.toJson(writer, value.quality)
    writer.endObject()
  }
}
