/*
 * Reads and writes BoardingPass as a JSON object through Moshi, using a nullable String adapter
 * for transitType and one List<Field> adapter for all five field lists. fromJson collects values
 * into locals and clears one bit of an int mask for each known key it reads. It then creates the
 * object through a reflectively found constructor that receives the mask, so properties whose keys
 * were absent get their defaults. toJson writes all six keys in a fixed order.
 */
package com.draviria.android.pkpassparser.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BoardingPassJsonAdapter(moshi: Moshi) : JsonAdapter<BoardingPass>() {
  /**
   * Names are indexed 0 to 5, and each index is also the bit cleared in mask0, so this order, the
   * when branches and the shifts must stay aligned.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("transitType", "headerFields", "primaryFields",
      "secondaryFields", "backFields", "auxiliaryFields")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "transitType")

  private val listOfFieldAdapter: JsonAdapter<List<Field>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Field::class.java), emptySet(),
      "headerFields")

  @Volatile
  private var constructorRef: Constructor<BoardingPass>? = null

  public override fun fromJson(reader: JsonReader): BoardingPass {
    // Starts with every bit set (-1), meaning every property takes its default. Only bits 0 to 5
    // are cleared.
    var mask0 = -1
    var transitType: String? = null
    var headerFields: List<Field>? = null
    var primaryFields: List<Field>? = null
    var secondaryFields: List<Field>? = null
    var backFields: List<Field>? = null
    var auxiliaryFields: List<Field>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          transitType = nullableStringAdapter.fromJson(reader)
          // Example: JSON holding only transitType leaves mask0 at -1 and not 1, which is -2, so
          // all five lists take their defaults.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          // A key that is present with a JSON null value throws here. A key that is absent is
          // allowed and falls back to the default.
          headerFields = listOfFieldAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headerFields", "headerFields", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          primaryFields = listOfFieldAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaryFields", "primaryFields", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          secondaryFields = listOfFieldAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secondaryFields", "secondaryFields", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          backFields = listOfFieldAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backFields", "backFields", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          auxiliaryFields = listOfFieldAdapter.fromJson(reader) ?: throw Util.unexpectedNull("auxiliaryFields", "auxiliaryFields", reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
      }
    }
    reader.endObject()
    // The synthetic defaults constructor fills in every property whose mask bit is still set.
    val localConstructor: Constructor<BoardingPass> = this.constructorRef
        ?: BoardingPass::class.java.getDeclaredConstructor(String::class.java, List::class.java,
            List::class.java, List::class.java, List::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the parameter types looked up above, and the trailing null fills the
    // DEFAULT_CONSTRUCTOR_MARKER slot.
    return localConstructor.newInstance(
        transitType,
        headerFields,
        primaryFields,
        secondaryFields,
        backFields,
        auxiliaryFields,
        mask0,
        null
    )
  }

  /**
   * Unlike fromJson, writing has no mask: every property is written, including those that still
   * hold their defaults.
   */
  public override fun toJson(writer: JsonWriter, value: BoardingPass?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transitType")
    nullableStringAdapter.toJson(writer, value.transitType)
    writer.name("headerFields")
    listOfFieldAdapter.toJson(writer, value.headerFields)
    writer.name("primaryFields")
    listOfFieldAdapter.toJson(writer, value.primaryFields)
    writer.name("secondaryFields")
    listOfFieldAdapter.toJson(writer, value.secondaryFields)
    writer.name("backFields")
    listOfFieldAdapter.toJson(writer, value.backFields)
    writer.name("auxiliaryFields")
    listOfFieldAdapter.toJson(writer, value.auxiliaryFields)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BoardingPass").append(')') }
}
