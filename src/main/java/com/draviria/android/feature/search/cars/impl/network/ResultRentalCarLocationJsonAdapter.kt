/*
 * Reads and writes the rental-cars location answer with Moshi: fromJson takes only the "results"
 * key and hands its value to the nested response's adapter, and toJson writes that key back the
 * same way. A bit mask records whether the key was present. It is passed to Kotlin's
 * default-arguments constructor, which is looked up by reflection on first use and then reused.
 */
package com.draviria.android.feature.search.cars.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResultRentalCarLocationJsonAdapter(moshi: Moshi) : JsonAdapter<ResultRentalCarLocation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  private val rentalCarLocationResponseAdapter: JsonAdapter<ResultRentalCarLocation.RentalCarLocationResponse> = moshi.adapter(ResultRentalCarLocation.RentalCarLocationResponse::class.java, emptySet(), "results")

  @Volatile
  private var constructorRef: Constructor<ResultRentalCarLocation>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ResultRentalCarLocation").append(')')
  }

  override fun fromJson(reader: JsonReader): ResultRentalCarLocation {
    reader.beginObject()
    // All bits set means every parameter takes its default, and each field that is read clears its
    // own bit.
    var mask0 = -1
    var results: ResultRentalCarLocation.RentalCarLocationResponse? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is rejected here instead of being replaced by the default.
          results = rentalCarLocationResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results", "results", reader)
          // This clears bit 0, so mask0 goes from -1 to -2 and the constructor uses the value just
          // read. With no "results" key the mask stays -1, and the empty default response is
          // built.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<ResultRentalCarLocation>? = constructorRef
    return if (localConstructor == null) {
      val constructor = ResultRentalCarLocation::class.java.getDeclaredConstructor(ResultRentalCarLocation.RentalCarLocationResponse::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      // The constructor is cached without locking, so a race between threads only repeats the
      // lookup.
      this.constructorRef = constructor
      constructor.newInstance(
          results,
          mask0,
          null)

    } else {
      localConstructor.newInstance(
          results,
          mask0,
          null)

    }
  }

  override fun toJson(writer: JsonWriter, value_: ResultRentalCarLocation?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    rentalCarLocationResponseAdapter.toJson(writer, value_.results)
    writer.endObject()
  }
}
