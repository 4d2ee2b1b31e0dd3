/*
 * Converts the Badge part of an itinerary response between JSON and ItineraryResponse.Badge using
 * Moshi. Reading walks the object once, matches each name by its index in options, and hands each
 * value to a field adapter built from the Moshi instance. Required strings that are null or
 * missing are collected as messages and thrown together as one JsonDataException after the object
 * closes. A bit mask records whether tooltip appeared, which decides between the plain constructor
 * and a cached reflective one that fills in defaults; writing emits all six names in a fixed
 * order.
 */
package com.draviria.android.feature.itinerary.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "NAMED_ARGUMENTS_NOT_ALLOWED", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier", "unused")
public class ItineraryResponse_BadgeJsonAdapter(moshi: Moshi) :
    JsonAdapter<ItineraryResponse.Badge>() {
  /**
   * The index of each name here is its branch number in fromJson, so reordering this list means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("badge_type", "icon",
      "is_value_highlighted", "value", "tooltip", "original_values")

  /**
   * One string adapter serves badge_type, icon and value alike; Moshi's String adapter returns
   * null for a JSON null, which fromJson reports as an unexpected null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "badgeType")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isValueHighlighted")

  private val nullableListOfNullableEAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tooltip")

  private val nullableBadgeOriginalValuesAdapter: JsonAdapter<ItineraryResponse.BadgeOriginalValues?>
      = moshi.adapter(ItineraryResponse.BadgeOriginalValues::class.java, emptySet(),
      "originalValues")

  public override fun toString(): String = "GeneratedJsonAdapter(ItineraryResponse.Badge)"

  public override fun fromJson(reader: JsonReader): ItineraryResponse.Badge {
    // Problems are collected and reported together once the object has been read
    var errors: Set<String?> = emptySet()
    var badgeType: String? = null
    // The WasNull flags keep an explicit null from also being reported as missing: {"badge_type":
    // null} yields only the unexpected-null message.
    var badgeTypeWasNull = false
    var icon: String? = null
    var iconWasNull = false
    var isValueHighlighted: Boolean? = null
    var value: String? = null
    var valueWasNull = false
    var tooltip: List<String>? = null
    var originalValues: ItineraryResponse.BadgeOriginalValues? = null
    // With all 32 bits set, every defaultable parameter counts as absent; the only bit ever
    // cleared is bit 4, for the fifth parameter, tooltip.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("badgeType", "badge_type", reader).message
            badgeTypeWasNull = true
          } else {
            badgeType = result
          }
        }

        1 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("icon", "icon", reader).message
            iconWasNull = true
          } else {
            icon = result
          }
        }

        // Nullable fields store whatever comes back, including null, without any error; a repeated
        // name overwrites the earlier value.
        2 -> isValueHighlighted = nullableBooleanAdapter.fromJson(reader)

        3 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("value_", "value", reader).message
            valueWasNull = true
          } else {
            value = result
          }
        }

        4 -> {
          tooltip = nullableListOfNullableEAdapter.fromJson(reader)
          // Clear the tooltip bit: it was present and must not take its default
          mask0 = mask0 and 0xffffffef.toInt()
        }

        5 -> originalValues = nullableBadgeOriginalValuesAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after the whole object is read, so every problem in it reaches the
    // single exception below.
    if (!badgeTypeWasNull && badgeType == null) {
      errors = errors + Util.missingProperty("badgeType", "badge_type", reader).message
    }
    if (!iconWasNull && icon == null) {
      errors = errors + Util.missingProperty("icon", "icon", reader).message
    }
    if (!valueWasNull && value == null) {
      errors = errors + Util.missingProperty("value_", "value", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Worked case: -1 and 0xffffffef gives -17, this same constant, so tooltip was present (even
    // as null) and the six-argument constructor is used.
    if (mask0 == 0xffffffef.toInt()) {
      return ItineraryResponse.Badge(
          badgeType = badgeType!!,
          icon = icon!!,
          isValueHighlighted = isValueHighlighted,
          value = value!!,
          tooltip = tooltip,
          originalValues = originalValues
      )
    }
    // Use the synthetic defaults constructor so the absent tooltip takes its default value
    val localConstructor: Constructor<ItineraryResponse.Badge> = this.constructorRef ?:
        ItineraryResponse.Badge::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Boolean::class.javaObjectType, String::class.java,
        List::class.java, ItineraryResponse.BadgeOriginalValues::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The lookup is cached after the first read without a tooltip; concurrent first calls may
        // each look it up and store an equivalent constructor.
        this.constructorRef = it
        }
    // mask0 is still -1 here, which tells the constructor to use tooltip's declared default in
    // place of the passed null; the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        badgeType,
        icon,
        isValueHighlighted,
        value,
        tooltip,
        originalValues,
        mask0,
        null
    )
  }

  /**
   * Volatile, so a constructor cached by one thread is visible to the others that share this
   * adapter.
   */
  @Volatile
  private var constructorRef: Constructor<ItineraryResponse.Badge>? = null

  public override fun toJson(writer: JsonWriter, value: ItineraryResponse.Badge?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("badge_type")
    stringAdapter.toJson(writer, value.badgeType)
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.name("is_value_highlighted")
    nullableBooleanAdapter.toJson(writer, value.isValueHighlighted)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    // tooltip and original_values are written even when null; the writer's serializeNulls setting
    // decides whether their names then appear.
    writer.name("tooltip")
    nullableListOfNullableEAdapter.toJson(writer, value.tooltip)
    writer.name("original_values")
    nullableBadgeOriginalValuesAdapter.toJson(writer, value.originalValues)
    writer.endObject()
  }
}
