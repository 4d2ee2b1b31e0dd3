/*
 * Parses a currency JSON object into CurrenciesResponse.Currencies.Currency and writes one back.
 * fromJson reads each known key through a delegate adapter and keeps going after a null value by
 * storing a placeholder and recording a message. After the loop it adds messages for absent keys,
 * then either throws them all at once or builds the object.
 */
package com.draviria.android.feature.currency.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads all fields first and collects every null or missing property, then reports them together.
 */
internal class CurrenciesResponse_Currencies_CurrencyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CurrenciesResponse.Currencies.Currency>() {
  /**
   * selectName returns a key's index in this order (0 code to 3 affil_id), or -1 for any other
   * key, so the when branches below must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "precision",
      "affil_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val listOfNullableEAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "affilIds")

  public override fun fromJson(reader: JsonReader): CurrenciesResponse.Currencies.Currency {
    var code: String? = null
    var name: String? = null
    var precision: String? = null
    var affilIds: List<String>? = null
    // Error messages are collected here, and the object is built only if this stays empty.
    var error: Set<String?> = emptySet()
    // Each flag marks a key that was present with JSON null, so the check after the loop does not
    // also report it as missing.
    var codeSet = false
    var nameSet = false
    var precisionSet = false
    var affilSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null is replaced by an empty-string placeholder so that reading can continue. The
          // recorded message forces a throw, so the placeholder never reaches the result. A later
          // non-null value for the same key does not remove that message.
          code = stringAdapter.fromJson(reader) ?: run {
            codeSet = true
            error += Util.unexpectedNull("code", "code", reader).message
            ""
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: run {
            nameSet = true
            error += Util.unexpectedNull("name", "name", reader).message
            ""
          }
        }
        2 -> {
          precision = stringAdapter.fromJson(reader) ?: run {
            precisionSet = true
            error += Util.unexpectedNull("precision", "precision", reader).message
            ""
          }
        }
        3 -> {
          affilIds = listOfNullableEAdapter.fromJson(reader) ?: run {
            affilSet = true
            error += Util.unexpectedNull("affilIds", "affil_id", reader).message
            emptyList()
          }
        }
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields do not cause an
          // error.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // For example, if code is absent from an object that has name, precision and affil_id, the
    // flag is false and code is null, so one missing-property message is added.
    if (codeSet xor true && code == null)     error += Util.missingProperty("code", "code", reader).message
    if (nameSet xor true && name == null)     error += Util.missingProperty("name", "name", reader).message
    if (precisionSet xor true && precision == null)  error += Util.missingProperty("precision", "precision", reader).message
    if (affilSet xor true && affilIds == null)    error += Util.missingProperty("affilIds", "affil_id", reader).message

    if(error.isNotEmpty()) {
      // If name is null and code is missing, the exception carries two lines.
      throw JsonDataException(error.joinToString(separator = "\n"))
    }else{
      // Every field is non-null here, because a null or absent field would have added a message
      // and thrown above.
      return CurrenciesResponse.Currencies.Currency(
        code = code!!,
        name = name!!,
        precision = precision!!,
        affilIds = affilIds!!
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CurrenciesResponse.Currencies.Currency?) {
    // Null input is rejected rather than written as JSON null.
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("precision")
    stringAdapter.toJson(writer, value_.precision)
    writer.name("affil_id")
    listOfNullableEAdapter.toJson(writer, value_.affilIds)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"CurrenciesResponse.Currencies.Currency"})"
}
