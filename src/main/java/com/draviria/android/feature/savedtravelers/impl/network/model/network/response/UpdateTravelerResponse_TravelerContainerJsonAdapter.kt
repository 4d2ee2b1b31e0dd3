/*
 * Reads and writes the JSON wrapper object whose single known key, traveler, holds a Traveler,
 * handing the nested value to the Traveler adapter obtained from Moshi. fromJson walks the
 * object's keys, keeps the last traveler value seen and discards every other key with its value,
 * so an absent traveler key leaves the container's traveler null.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.account.Traveler
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class UpdateTravelerResponse_TravelerContainerJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateTravelerResponse.TravelerContainer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("traveler")

  private val nullableTravelerAdapter: JsonAdapter<Traveler?> = moshi.adapter(Traveler::class.java,
      emptySet(), "traveler")

  public override fun fromJson(reader: JsonReader): UpdateTravelerResponse.TravelerContainer? {
    val errors: Set<String?> = emptySet()
    var traveler: Traveler? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of the name in options, here 0 for traveler, or -1 for a name
      // not in the list, which the branch below skips along with its value.
      when (reader.selectName(options)) {
        0 -> traveler = nullableTravelerAdapter.fromJson(reader)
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
    return UpdateTravelerResponse.TravelerContainer(
      traveler = traveler
    )
  }

  /**
   * The traveler key is written even when its value is null, and whether that null reaches the
   * output follows the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: UpdateTravelerResponse.TravelerContainer?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("traveler")
    nullableTravelerAdapter.toJson(writer, value.traveler)
    writer.endObject()
  }

  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("UpdateTravelerResponse.TravelerContainer").append(')') }
}
