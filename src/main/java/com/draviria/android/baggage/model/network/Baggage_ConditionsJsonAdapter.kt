/*
 * Reads and writes a Baggage.Conditions as a JSON object with "passenger_groups" and "is_priority"
 * keys. Both are decoded and encoded as lists of strings by a single shared adapter. While
 * reading, a mask records which keys appeared so the reflected defaults constructor can fill any
 * missing one.
 */
package com.draviria.android.baggage.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Baggage_ConditionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Baggage.Conditions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("passenger_groups", "is_priority")

  /**
   * This adapter also handles "is_priority" in both directions.
   */
  private val passengerGroupsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      kotlin.collections.emptySet(), "passengerGroups")

  @Volatile
  private var constructorRef: Constructor<Baggage.Conditions>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"Baggage.Conditions"})"

  override fun fromJson(reader: JsonReader): Baggage.Conditions {
    var passengerGroups: List<String>? = null
    // This holds a list of strings, not a boolean, because it comes from the same list adapter.
    var isPriority: List<String>? = null
    // Starts as -1 (all bits set), so a property whose key never appears keeps its bit and falls
    // back to its default. Both keys present give -4.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Unlike the other adapters, JSON null is accepted for both keys, and it clears the bit,
          // so an explicit null differs from an absent key.
          passengerGroups = passengerGroupsAdapter.fromJson(reader)
          mask = mask and 0xfffffffeL.toInt()
        }
        1 -> {
          isPriority = passengerGroupsAdapter.fromJson(reader)
          mask = mask and 0xfffffffdL.toInt()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<Baggage.Conditions> = this.constructorRef ?:
        Baggage.Conditions::class.java.getDeclaredConstructor(List::class.java, List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The trailing null fills the marker argument of the synthetic constructor.
    return localConstructor.newInstance(
        passengerGroups,
        isPriority,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Baggage.Conditions?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("passenger_groups")
    passengerGroupsAdapter.toJson(writer, value.passengerGroups)
    writer.name("is_priority")
    // The isPriorityBoarding property is written under the "is_priority" key.
    passengerGroupsAdapter.toJson(writer, value.isPriorityBoarding)
    writer.endObject()
  }
}
