/*
 * Converts EventConfiguration objects to and from JSON objects with the keys id, category, name
 * and six boolean destination flags. fromJson reads keys in any order and skips unknown ones. It
 * records in a bit mask which of the nine fields appeared, then builds the object through the
 * class's default-argument constructor so that absent fields keep their declared defaults. toJson
 * writes all nine keys back in a fixed order. The two value adapters come from the Moshi instance
 * passed in, and the reflective constructor is looked up once and cached for later reads.
 */
package com.draviria.android.feature.tracking.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class EventConfigurationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventConfiguration>() {

  /**
   * The order of keys here fixes the index that selectName returns, which the when branches and
   * the mask bits rely on: index n clears bit n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "category", "name", "datadog", "exponea", "exponeaSdk", "facebook", "firebase",
      "logmole")

  /**
   * Shared by the three string fields; a JSON null is accepted and gives a null field.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "eventId")

  /**
   * Shared by all six flags; it may return null for a JSON null, which fromJson turns into an
   * error.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isDatadogEnabled")

  /**
   * Filled on the first fromJson call; concurrent first calls may each look it up, and the last
   * write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<EventConfiguration>? = null

  override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("EventConfiguration").append(')')
      }

  override fun fromJson(reader: JsonReader): EventConfiguration {
    // All bits start set, so every parameter falls back to its default, and each key that is read
    // clears its own bit. For JSON with only id and datadog, the mask ends as -1 with bits 0 and 3
    // cleared, which is 0xFFFFFFF6, so the other seven fields use their defaults.
    var constructorMask = -1
    var eventId: String? = null
    var eventCategory: String? = null
    var eventName: String? = null
    var isDatadogEnabled = false
    var isExponeaEnabled = false
    var isExponeaSdkEnabled = false
    var isFacebookEnabled = false
    var isFirebaseEnabled = false
    var isLogmoleEnabled = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed together with their values so the reader stays positioned at
          // the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          eventId = nullableStringAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xfffffffeL.toInt()
        }
        1 -> {
          eventCategory = nullableStringAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xfffffffdL.toInt()
        }
        2 -> {
          eventName = nullableStringAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xfffffffbL.toInt()
        }
        3 -> {
          // A JSON null for a flag throws a data exception that names both the property and the
          // JSON key; only an absent key gives the default false.
          isDatadogEnabled =
              booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDatadogEnabled",
                  "datadog", reader)
          constructorMask = constructorMask and 0xfffffff7L.toInt()
        }
        4 -> {
          isExponeaEnabled =
              booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isExponeaEnabled",
                  "exponea", reader)
          constructorMask = constructorMask and 0xffffffefL.toInt()
        }
        5 -> {
          isExponeaSdkEnabled =
              booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isExponeaSdkEnabled",
                  "exponeaSdk", reader)
          constructorMask = constructorMask and 0xffffffdfL.toInt()
        }
        6 -> {
          isFacebookEnabled =
              booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFacebookEnabled",
                  "facebook", reader)
          constructorMask = constructorMask and 0xffffffbfL.toInt()
        }
        7 -> {
          isFirebaseEnabled =
              booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFirebaseEnabled",
                  "firebase", reader)
          constructorMask = constructorMask and 0xffffff7fL.toInt()
        }
        8 -> {
          isLogmoleEnabled =
              booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLogmoleEnabled",
                  "logmole", reader)
          constructorMask = constructorMask and 0xfffffeffL.toInt()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    // The parameter types match the synthetic Kotlin constructor that takes the nine fields, then
    // the mask, then a marker, and the call passes null in the marker slot.
    val localConstructor: Constructor<EventConfiguration> = this.constructorRef ?:
        EventConfiguration::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(eventId, eventCategory, eventName, isDatadogEnabled,
        isExponeaEnabled, isExponeaSdkEnabled, isFacebookEnabled, isFirebaseEnabled,
        isLogmoleEnabled, constructorMask, null)
  }

  override fun toJson(writer: JsonWriter, `value`: EventConfiguration?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including null strings and false flags, so the output always lists all
    // nine keys in this order.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.eventId)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value.eventCategory)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.eventName)
    writer.name("datadog")
    booleanAdapter.toJson(writer, value.isDatadogEnabled)
    writer.name("exponea")
    booleanAdapter.toJson(writer, value.isExponeaEnabled)
    writer.name("exponeaSdk")
    booleanAdapter.toJson(writer, value.isExponeaSdkEnabled)
    writer.name("facebook")
    booleanAdapter.toJson(writer, value.isFacebookEnabled)
    writer.name("firebase")
    booleanAdapter.toJson(writer, value.isFirebaseEnabled)
    writer.name("logmole")
    booleanAdapter.toJson(writer, value.isLogmoleEnabled)
    writer.endObject()
  }
}
