/*
 * Converts CardTokenizationParams.Card to and from a JSON object with five string fields. Four of
 * them go through the non-null String adapter and must be present. cvv alone may be null or
 * absent. fromJson reads the keys in any order and skips unknown names. It then calls a
 * reflectively found constructor, passing a bitmask that says whether cvv was read, so that an
 * absent cvv falls back to its declared default.
 */
package com.draviria.android.payment.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CardTokenizationParams_CardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardTokenizationParams.Card>() {
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CardTokenizationParams.Card").append(')')
  }

  private val options: JsonReader.Options =
      JsonReader.Options.of("number", "expirationMonth", "expirationYear", "cvv", "holder")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "number")

  /**
   * This second view of the String adapter accepts JSON null and is used only for cvv.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cvv")

  @Volatile
  private var constructorRef: Constructor<CardTokenizationParams.Card>? = null

  public override fun fromJson(reader: JsonReader): CardTokenizationParams.Card = with(reader) {
      beginObject()
      var number: String? = null
      var expirationMonth: String? = null
      var expirationYear: String? = null
      var cvv: String? = null
      var holder: String? = null
      // A set bit i means argument i takes its default. Only bit 3 (cvv) is ever cleared here.
      var mask0: Int = -1
      while (hasNext()) {
        when (selectName(options)) {
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
          0 -> {
            // A key that is present with a null value fails at once with the field name and reader
            // path. An absent key is caught only at construction.
            number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
                "number", reader)
          }
          1 -> {
            expirationMonth = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("expirationMonth", "expirationMonth", reader)
          }
          2 -> {
            expirationYear = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("expirationYear", "expirationYear", reader)
          }
          3 -> {
            cvv = nullableStringAdapter.fromJson(reader)
            // For example, a "cvv": null entry clears bit 3, so -1 becomes 0xfffffff7 and the
            // constructor keeps the null. If the key is absent, the mask stays -1 and cvv gets its
            // default.
            mask0 = mask0 and 0xfffffff7.toInt()
          }
          4 -> {
            holder = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("holder",
                "holder", reader)
          }
        }
      }
      endObject()
      // The parameter types are five Strings, the Int mask and the marker type, in the same order
      // as the arguments passed below.
      val localConstructor: Constructor<CardTokenizationParams.Card> =
          this@CardTokenizationParams_CardJsonAdapter.constructorRef ?:
          CardTokenizationParams.Card::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this@CardTokenizationParams_CardJsonAdapter.constructorRef = it }
      // A missing number, expirationMonth, expirationYear or holder throws here, after the whole
      // object has been read. cvv is passed as it stands, and the mask decides whether it is used.
      localConstructor.newInstance(
          number ?: throw Util.missingProperty("number", "number", reader),
          expirationMonth ?: throw Util.missingProperty("expirationMonth", "expirationMonth", reader),
          expirationYear ?: throw Util.missingProperty("expirationYear", "expirationYear", reader),
          cvv,
          holder ?: throw Util.missingProperty("holder", "holder", reader),
          mask0,
          null
      )
  }

  public override fun toJson(writer: JsonWriter, value: CardTokenizationParams.Card?): Unit {
      if (value == null) {
          throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      with(writer) {
          beginObject()
          name("number")
          stringAdapter.toJson(this, value.number)
          name("expirationMonth")
          stringAdapter.toJson(this, value.expirationMonth)
          name("expirationYear")
          stringAdapter.toJson(this, value.expirationYear)
          name("cvv")
          // The nullable adapter writes a null cvv as JSON null, and whether the key then appears
          // depends on the writer's null setting.
          nullableStringAdapter.toJson(this, value.cvv)
          name("holder")
          stringAdapter.toJson(this, value.holder)
          endObject()
      }
  }
}
