/*
 * Reads and writes the SeatInfo subtype's three optional amenity fields, each through its own
 * adapter obtained from Moshi, so the enum adapters decide how PowerAvailable and
 * AudioVideoAvailable strings map to constants. Every field starts null and stays null when its
 * key is missing. Unknown keys, including the __typename label the polymorphic parent leaves in
 * the object, are skipped.
 */
package com.draviria.android.feature.amenities.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("CyclomaticComplexMethod")
internal class SeatInfoResponse_SeatInfoResult_SeatInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SeatInfoResponse.SeatInfoResult.SeatInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hasWifi", "powerAvailable",
      "audioVideoAvailable")

  /**
   * Boolean::class.javaObjectType requests the boxed Boolean adapter, which accepts a JSON null,
   * rather than the primitive one.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasWifi")

  private val nullablePowerAvailableAdapter: JsonAdapter<PowerAvailable?> =
      moshi.adapter(PowerAvailable::class.java, emptySet(), "powerAvailable")

  private val nullableAudioVideoAvailableAdapter: JsonAdapter<AudioVideoAvailable?> =
      moshi.adapter(AudioVideoAvailable::class.java, emptySet(), "audioVideoAvailable")

  public override fun fromJson(reader: JsonReader): SeatInfoResponse.SeatInfoResult.SeatInfo {
    val errors: Set<String> = emptySet()
    var result0: Boolean? = null
    var result1: PowerAvailable? = null
    var result2: AudioVideoAvailable? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example {"hasWifi":false,"extra":[1,2]} matches index 0, then skips extra whole under
      // -1, giving SeatInfo(false, null, null).
      when (reader.selectName(options)) {
        0 -> result0 = nullableBooleanAdapter.fromJson(reader)
        1 -> result1 = nullablePowerAvailableAdapter.fromJson(reader)
        2 -> result2 = nullableAudioVideoAvailableAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return SeatInfoResponse.SeatInfoResult.SeatInfo(
      hasWifi = result0,
      powerAvailable = result1,
      audioVideoAvailable = result2
    )
  }

  public override fun toJson(writer: JsonWriter,
      value: SeatInfoResponse.SeatInfoResult.SeatInfo?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes the three keys in declaration order, hasWifi, powerAvailable, audioVideoAvailable,
    // with no __typename label of its own.
    writer.beginObject()
    writer.name("hasWifi")
    nullableBooleanAdapter.toJson(writer, value.hasWifi)
    writer.name("powerAvailable")
    nullablePowerAvailableAdapter.toJson(writer, value.powerAvailable)
    writer.name("audioVideoAvailable")
    nullableAudioVideoAvailableAdapter.toJson(writer, value.audioVideoAvailable)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(SeatInfoResponse.SeatInfoResult.SeatInfo)"
}
