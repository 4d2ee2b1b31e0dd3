/*
 * Converts PriceAlert to and from JSON, reading and writing its single "id" field with a nullable
 * String adapter. fromJson records in a bitmask whether "id" appeared at all. If it did, the plain
 * constructor is used. If it did not, the Kotlin defaults constructor is found by reflection and
 * called, so the class's own default for id is applied.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * data class PriceAlert(
 *   val id: String? = null
 * )
 * ```
 */
@Suppress("ImplicitNullableNothingType", "RedundantVisibilityModifier", "UNCHECKED_CAST")
public class PriceAlertJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PriceAlert>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): PriceAlert {
    var id: String? = null
    // All bits start set. Bit 0 still set means id was never read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // the unboxed parameter type is already nullable, so re-use the unboxed result
          id = nullableStringAdapter.fromJson(reader)
          // Clearing bit 0 marks id as supplied, even when the JSON value was null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With {"id":null}, the mask is 0xfffffffe, so the plain constructor gets id = null. With {},
    // the mask stays -1, and the defaults constructor receives that mask and fills in id's
    // default.
    return if (mask0 == 0xfffffffe.toInt()) {
      PriceAlert(
          id = id
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val _kotlinJsonAdapterDefaultConstructor =
          PriceAlert::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<PriceAlert>
      _kotlinJsonAdapterDefaultConstructor.newInstance(
          id,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PriceAlert?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PriceAlert").append(')') }
}
