/*
 * Moshi adapter that maps SearchProperties to and from a JSON object with three integer fields.
 * fromJson gathers each field into a nullable local as names are matched, then builds the object
 * only once all three are present. toJson writes the same three names in a fixed order.
 */
package com.evtevia.skypicker.logging.event.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchPropertiesJsonAdapter(moshi: Moshi) :
  JsonAdapter<SearchProperties>() {
  /**
   * selectName returns the position of a name in this list, so the indexes 0, 1 and 2 in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("numberOfInfants", "numberOfChildren",
      "numberOfAdults")

  /**
   * One Int adapter serves all three fields, because they share the same type.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "numberOfInfants")

  /**
   * The capacity of 38 is the exact length of "GeneratedJsonAdapter(SearchProperties)": 21 + 16 +
   * 1 characters.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SearchProperties").append(')') }

  public override fun fromJson(reader: JsonReader): SearchProperties {
    // Null here means the name has not been seen yet. If a name repeats, the last value wins, so
    // {"numberOfAdults":1,"numberOfAdults":2} yields 2.
    var numberOfInfants: Int? = null
    var numberOfChildren: Int? = null
    var numberOfAdults: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a count throws rather than being stored.
        0 -> numberOfInfants = this.intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("numberOfInfants", "numberOfInfants", reader)

        1 -> numberOfChildren = this.intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("numberOfChildren", "numberOfChildren", reader)

        2 -> numberOfAdults = this.intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("numberOfAdults", "numberOfAdults", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed so that the reader moves past the whole unknown entry before the
          // next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any count that never appeared throws a missing-property error here, after the object has
    // been read through.
    return SearchProperties(
        numberOfInfants = numberOfInfants ?: throw
        Util.missingProperty("numberOfInfants", "numberOfInfants", reader),
        numberOfChildren = numberOfChildren ?: throw
        Util.missingProperty("numberOfChildren", "numberOfChildren", reader),
        numberOfAdults = numberOfAdults ?: throw
        Util.missingProperty("numberOfAdults", "numberOfAdults", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SearchProperties?) {
    // Null is refused here, so a nullable value needs the nullSafe wrapper.
    value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("numberOfInfants")
    this.intAdapter.toJson(writer, value.numberOfInfants)
    writer.name("numberOfChildren")
    this.intAdapter.toJson(writer, value.numberOfChildren)
    writer.name("numberOfAdults")
    this.intAdapter.toJson(writer, value.numberOfAdults)
    writer.endObject()
  }
}
