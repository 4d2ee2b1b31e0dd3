/*
 * Converts the baggage entry of the booking save parameters between JSON and its Kotlin object,
 * where passengers may be absent and combination is required. fromJson records in a bit mask which
 * defaultable parameters were actually read. It then calls the Kotlin default-argument constructor
 * through reflection, so an absent passengers key gets the default declared by the class. The
 * constructor is looked up on the first parse and cached for later calls, and toJson always writes
 * both keys.
 */
package com.draviria.android.booking.model.bookflight.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SaveBookingParams_BaggageJsonAdapter(moshi: Moshi) :
    JsonAdapter<SaveBookingParams.Baggage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("passengers", "combination")

  private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Int::class.javaObjectType), emptySet(), "passengers")

  private val combinationAdapter: JsonAdapter<SaveBookingParams.Baggage.Combination> =
      moshi.adapter(SaveBookingParams.Baggage.Combination::class.java, emptySet(), "combination")

  @Volatile
  private var constructorRef: Constructor<SaveBookingParams.Baggage>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("SaveBookingParams.Baggage").append(')') }

  override fun fromJson(reader: JsonReader): SaveBookingParams.Baggage {
    var passengers: List<Int>? = null
    var combination: SaveBookingParams.Baggage.Combination? = null
    // All bits start set, meaning every defaultable parameter takes its default; bit 0 stands for
    // passengers.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          passengers = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passengers",
              "passengers", reader)
          // Clears bit 0 (-1 and 0xfffffffe gives -2), which tells the constructor to use the
          // parsed passengers instead of its default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> combination = combinationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "combination", "combination", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor takes the two properties, the mask and a marker parameter. If two threads
    // parse at the same time, both may look it up, and either stored value works.
    val localConstructor: Constructor<SaveBookingParams.Baggage> = this.constructorRef ?:
        SaveBookingParams.Baggage::class.java.getDeclaredConstructor(List::class.java,
        SaveBookingParams.Baggage.Combination::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // When passengers was never read, it is passed as null with bit 0 still set, so the
    // constructor ignores that null and applies the default. The trailing null fills the marker
    // parameter.
    return localConstructor.newInstance(
        passengers,
        combination ?: throw Util.missingProperty("combination", "combination", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: SaveBookingParams.Baggage?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("passengers")
    listOfIntAdapter.toJson(writer, value.passengers)
    writer.name("combination")
    combinationAdapter.toJson(writer, value.combination)
    writer.endObject()
  }
}
