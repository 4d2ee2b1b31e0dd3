/*
 * Moshi JSON adapter that reads and writes `TravelParamsSector` objects under five fixed keys.
 * `fromJson` collects values into locals and records in a bit mask which keys were present. It
 * then builds the object through a default-arguments constructor taking that mask, so Kotlin
 * defaults fill in any absent keys. That constructor is looked up by reflection on first use and
 * cached. `toJson` writes all five keys in a fixed order.
 */
package com.draviria.android.search.travelform.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TravelParamsSectorJsonAdapter(moshi: Moshi) :
    JsonAdapter<TravelParamsSector>() {
  /**
   * Name order sets the index that `selectName` returns, so it must match the 0–4 branches in
   * `fromJson`.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fromPlaces", "toPlaces",
      "departureStatus", "returnStatus", "isEdited")

  private val travelPlacesAdapter: JsonAdapter<TravelPlaces> = moshi.adapter(TravelPlaces::class.java, kotlin.collections.emptySet(),
      "fromPlaces")

  private val travelStatusAdapter: JsonAdapter<TravelStatus> = moshi.adapter(TravelStatus::class.java, kotlin.collections.emptySet(),
      "departureStatus")

  /**
   * This adapter lets a JSON null through for `returnStatus`, while the non-null one above makes
   * those keys throw on null.
   */
  private val nullableTravelStatusAdapter: JsonAdapter<TravelStatus?> = moshi.adapter(TravelStatus::class.java, kotlin.collections.emptySet(),
      "returnStatus")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, kotlin.collections.emptySet(), "isEdited")

  /**
   * The constructor is cached once found; two threads reading at once may both look it up, and
   * either result works.
   */
  @Volatile
  private var constructorRef:
      Constructor<TravelParamsSector>? = null

  override fun toString(): String = "GeneratedJsonAdapter(TravelParamsSector)"

  override fun fromJson(reader: JsonReader): TravelParamsSector {
    var fromPlaces: TravelPlaces? = null
    var toPlaces: TravelPlaces? = null
    var departureStatus: TravelStatus? = null
    var returnStatus: TravelStatus? = null
    var isEdited: Boolean = false
    // All bits start set, meaning "use default"; each key that is read clears its own bit (key 0
    // is bit 0 through key 4 is bit 4).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, and repeated keys overwrite earlier values.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          fromPlaces = travelPlacesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromPlaces",
              "fromPlaces", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          toPlaces = travelPlacesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toPlaces",
              "toPlaces", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          departureStatus = travelStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("departureStatus",
              "departureStatus", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // An explicit null still clears the bit, so null is passed instead of the parameter
          // default.
          returnStatus = nullableTravelStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          isEdited = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEdited",
              "isEdited", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    val localConstructorRef = this.constructorRef
    // The parameter list is the five fields, then the mask, then the marker type. Example: with
    // only `fromPlaces` and `isEdited` read, the mask is `-1 and ~1 and ~16 = 0xffffffee`. The
    // constructor then uses defaults for `toPlaces`, `departureStatus` and `returnStatus`. The
    // trailing `null` fills the marker slot.
    return (localConstructorRef ?: TravelParamsSector::class.java.getDeclaredConstructor(TravelPlaces::class.java,
        TravelPlaces::class.java, TravelStatus::class.java, TravelStatus::class.java,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }).newInstance(fromPlaces, toPlaces, departureStatus, returnStatus, isEdited, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: TravelParamsSector?) {
    // A null top-level value is refused here rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fromPlaces")
    travelPlacesAdapter.toJson(writer, value.fromPlaces)
    writer.name("toPlaces")
    travelPlacesAdapter.toJson(writer, value.toPlaces)
    writer.name("departureStatus")
    travelStatusAdapter.toJson(writer, value.departureStatus)
    writer.name("returnStatus")
    nullableTravelStatusAdapter.toJson(writer, value.returnStatus)
    writer.name("isEdited")
    booleanAdapter.toJson(writer, value.isEdited)
    writer.endObject()
  }
}
