/*
 * Reads and writes CardDetails as JSON through Moshi, letting absent keys fall back to the
 * constructor defaults. fromJson parses each known key with the adapter picked for its property
 * and records the keys it has seen by clearing bits in mask0. It then calls Kotlin's
 * default-argument constructor, which is looked up once by reflection and cached. toJson writes
 * all seven keys in a fixed order through the same adapters.
 */
package com.draviria.android.creditcardmanagement.model.network.response

import com.draviria.android.app.moshi.adapter.NullToEmptyString
import com.serjltt.moshi.adapters.FallbackOnNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardDetails>() {
  @Volatile
  private var constructorRef: Constructor<CardDetails>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("id", "cardHolderName",
      "cardNumber", "expirationMonth", "expirationYear", "vendor", "isDefault")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The annotation sits on this field because getFieldJsonQualifierAnnotations reads qualifiers by
   * reflection from the field named in the string, so renaming the field without the string breaks
   * the lookup.
   */
  @NullToEmptyString
  private val stringAtNullToEmptyStringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, Types.getFieldJsonQualifierAnnotations(javaClass,
      "stringAtNullToEmptyStringAdapter"), "cardHolderName")

  @FallbackOnNull(fallbackBoolean = false)
  private val booleanAtFallbackOnNullAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, Types.getFieldJsonQualifierAnnotations(javaClass,
      "booleanAtFallbackOnNullAdapter"), "isDefault")

  /**
   * Capacity 33 is the exact result length: 21 characters of prefix, 11 for "CardDetails" and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CardDetails").append(')') }

  override fun fromJson(reader: JsonReader): CardDetails {
    var id: String? = null
    var cardHolderName: String? = null
    var cardNumber: String? = null
    var expirationMonth: String? = null
    var expirationYear: String? = null
    var vendor: String? = null
    var isDefault: Boolean = false
    // A set bit i means constructor parameter i takes its default; starting at -1 sets all bits,
    // so every property defaults until its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for id throws here, unlike an absent id, which only leads to the default.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // Clears bit 0 for id; the following branches clear bits 1 through 6 in parameter order.
          // For an object holding only "id" and "vendor", mask0 ends as 0xffffffde, so parameters
          // 1 to 4 become "" and isDefault becomes false.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          cardHolderName = stringAtNullToEmptyStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("cardHolderName", "cardHolderName", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          cardNumber = stringAtNullToEmptyStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("cardNumber", "cardNumber", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          expirationMonth = stringAtNullToEmptyStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("expirationMonth", "expirationMonth", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          expirationYear = stringAtNullToEmptyStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("expirationYear", "expirationYear", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          vendor = stringAtNullToEmptyStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("vendor", "vendor", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          isDefault = booleanAtFallbackOnNullAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isDefault", "isDefault", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing properties fall back to the defaults through the synthetic constructor.
    val localConstructor: Constructor<CardDetails> = this.constructorRef ?:
        CardDetails::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Absent strings arrive as null and isDefault as false, and the constructor ignores both for
    // parameters whose bit is still set; the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        id,
        cardHolderName,
        cardNumber,
        expirationMonth,
        expirationYear,
        vendor,
        isDefault,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: CardDetails?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when it holds an empty string or false, so a default card still
    // produces a complete object.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("cardHolderName")
    stringAtNullToEmptyStringAdapter.toJson(writer, value.cardHolderName)
    writer.name("cardNumber")
    stringAtNullToEmptyStringAdapter.toJson(writer, value.cardNumber)
    writer.name("expirationMonth")
    stringAtNullToEmptyStringAdapter.toJson(writer, value.expirationMonth)
    writer.name("expirationYear")
    stringAtNullToEmptyStringAdapter.toJson(writer, value.expirationYear)
    writer.name("vendor")
    stringAtNullToEmptyStringAdapter.toJson(writer, value.vendor)
    writer.name("isDefault")
    booleanAtFallbackOnNullAdapter.toJson(writer, value.isDefault)
    writer.endObject()
  }
}
