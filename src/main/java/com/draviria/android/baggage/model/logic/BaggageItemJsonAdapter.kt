/*
 * Reads and writes BaggageItem JSON with Moshi, using one delegate adapter per field. fromJson
 * matches keys against a fixed option list and skips unknown keys. Explicit nulls and missing
 * required keys are rejected. A bit mask then tells the Kotlin default-argument constructor which
 * defaults to apply. That constructor is looked up by reflection once and cached. toJson always
 * writes all four fields in a fixed order.
 */
package com.draviria.android.baggage.model.logic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Provides Moshi Json Adapter specifically for [BaggageItem].
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class BaggageItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BaggageItem>() {
  /**
   * The position of each name here is the index that selectName returns below: 0 is index, 1 is
   * category, 2 is dimensions and 3 is isCovidWarningVisible.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("index", "category",
      "dimensions", "isCovidWarningVisible")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "index")

  private val baggageCategoryAdapter: JsonAdapter<BaggageItem.BaggageCategory> =
      moshi.adapter(BaggageItem.BaggageCategory::class.java, emptySet(), "category")

  private val baggageDimensionsAdapter:
      JsonAdapter<BaggageItem.BaggageDimensions> = moshi.adapter(BaggageItem.BaggageDimensions::class.java,
      emptySet(), "dimensions")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isCovidWarningVisible")

  /**
   * This field is volatile so a constructor cached by one thread is visible to others. Concurrent
   * first calls may each perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BaggageItem>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("BaggageItem").append(')')
  }

  override fun fromJson(reader: JsonReader): BaggageItem {
    var index: Int? = null
    var category: BaggageItem.BaggageCategory? = null
    var dimensions: BaggageItem.BaggageDimensions? = null
    var isCovidWarningVisible: Boolean = false
    // Starting at -1 sets every bit, so every parameter counts as defaulted until its bit is
    // cleared. Only bit 3 is ever cleared. For example, when isCovidWarningVisible is present, the
    // mask becomes -9.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key that is present with a JSON null value fails here through unexpectedNull. A key
          // that is absent is only caught after the object ends.
          index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index",
              reader)
        }
        1 -> {
          category = baggageCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
              "category", reader)
        }
        2 -> {
          dimensions = baggageDimensionsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("dimensions", "dimensions", reader)
        }
        3 -> {
          isCovidWarningVisible = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isCovidWarningVisible", "isCovidWarningVisible", reader)
          // Clearing bit 3 tells the constructor not to apply the default for this parameter.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // This is the constructor Kotlin generates for default arguments: the four fields, followed by
    // the int mask and a marker parameter that is passed as null.
    val localConstructor: Constructor<BaggageItem> = this.constructorRef ?:
        BaggageItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        BaggageItem.BaggageCategory::class.java, BaggageItem.BaggageDimensions::class.java,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // When the key was absent, false is still passed for isCovidWarningVisible. Bit 3 is still
    // set, so the constructor applies the declared default instead.
    return localConstructor.newInstance(
        index ?: throw Util.missingProperty("index", "index", reader),
        category ?: throw Util.missingProperty("category", "category", reader),
        dimensions ?: throw Util.missingProperty("dimensions", "dimensions", reader),
        isCovidWarningVisible,
        mask0,
        null
    )
  }

  /**
   * Every field is written on each call, including isCovidWarningVisible when it equals its
   * default.
   */
  override fun toJson(writer: JsonWriter, value: BaggageItem?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("index")
    intAdapter.toJson(writer, value.index)
    writer.name("category")
    baggageCategoryAdapter.toJson(writer, value.category)
    writer.name("dimensions")
    baggageDimensionsAdapter.toJson(writer, value.dimensions)
    writer.name("isCovidWarningVisible")
    booleanAdapter.toJson(writer, value.isCovidWarningVisible)
    writer.endObject()
  }
}
