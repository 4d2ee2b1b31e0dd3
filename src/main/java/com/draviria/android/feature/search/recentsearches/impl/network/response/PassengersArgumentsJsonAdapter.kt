/*
 * Reads and writes a PassengersArguments as a JSON object with three integer counts and four lists
 * of integers. Reading takes the object's names in any order, matches each against a fixed name
 * table and decodes it with one of two delegate adapters built once in the constructor. Writing
 * emits all seven names in a fixed order. Every property is nullable, so an absent or null entry
 * just leaves that property null and never raises an error.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class PassengersArgumentsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PassengersArguments>() {
  /**
   * The position of each name here is the index that selectName returns in fromJson, so "children"
   * gives 3; the when branches rely on this order, and reordering one side alone would put values
   * in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adults", "adultsHoldBags",
      "adultsHandBags", "children", "childrenHoldBags", "childrenHandBags", "infants")

  /**
   * One boxed-Int adapter serves all three counts, so a JSON null is accepted and kept as null;
   * the "adults" argument only labels it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "adults")

  /**
   * Shared by the four bag lists, where both the whole list and any single element may be null,
   * for example [1, null, 2].
   */
  private val nullableListOfNullableEAdapter: JsonAdapter<List<Int?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "adultsHoldBags")

  public override fun fromJson(reader: JsonReader): PassengersArguments {
    // Nothing is ever added to this set because no property is required, so the check after
    // endObject never throws here.
    val errors: Set<String?> = emptySet()
    var adults: Int? = null
    var adultsHoldBags: List<Int?>? = null
    var adultsHandBags: List<Int?>? = null
    var children: Int? = null
    var childrenHoldBags: List<Int?>? = null
    var childrenHandBags: List<Int?>? = null
    var infants: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a name appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> adults = nullableIntAdapter.fromJson(reader)
        1 -> adultsHoldBags = nullableListOfNullableEAdapter.fromJson(reader)
        2 -> adultsHandBags = nullableListOfNullableEAdapter.fromJson(reader)
        3 -> children = nullableIntAdapter.fromJson(reader)
        4 -> childrenHoldBags = nullableListOfNullableEAdapter.fromJson(reader)
        5 -> childrenHandBags = nullableListOfNullableEAdapter.fromJson(reader)
        6 -> infants = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed to keep the reader in step for the next
          // hasNext call.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return PassengersArguments(
        adults = adults,
        adultsHoldBags = adultsHoldBags,
        adultsHandBags = adultsHandBags,
        children = children,
        childrenHoldBags = childrenHoldBags,
        childrenHandBags = childrenHandBags,
        infants = infants
    )
  }

  /**
   * A null object is rejected instead of written as JSON null, so callers that need nulls must
   * wrap this adapter with nullSafe(). Null properties are still passed to their delegates;
   * whether their names appear then follows the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: PassengersArguments?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adults")
    nullableIntAdapter.toJson(writer, value.adults)
    writer.name("adultsHoldBags")
    nullableListOfNullableEAdapter.toJson(writer, value.adultsHoldBags)
    writer.name("adultsHandBags")
    nullableListOfNullableEAdapter.toJson(writer, value.adultsHandBags)
    writer.name("children")
    nullableIntAdapter.toJson(writer, value.children)
    writer.name("childrenHoldBags")
    nullableListOfNullableEAdapter.toJson(writer, value.childrenHoldBags)
    writer.name("childrenHandBags")
    nullableListOfNullableEAdapter.toJson(writer, value.childrenHandBags)
    writer.name("infants")
    nullableIntAdapter.toJson(writer, value.infants)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PassengersArguments").append(')') }
}
