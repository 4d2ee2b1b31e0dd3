/*
 * Reads and writes the Currencies object with two required list keys, supported_currencies and
 * enabled_currencies, handing each list to a parameterized List adapter from Moshi. Parsing skips
 * unknown keys, records every null or missing field, and reports them together in one
 * JsonDataException after the whole object is consumed.
 */
package com.draviria.android.feature.currency.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class CurrenciesResponse_CurrenciesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CurrenciesResponse.Currencies>() {
  /**
   * Option order fixes the indices used below: 0 is supported_currencies, 1 is enabled_currencies,
   * -1 anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("supported_currencies",
      "enabled_currencies")

  /**
   * Built with Types.newParameterizedType so Moshi resolves the element type of the list, not a
   * raw List.
   */
  private val supportedCurrenciesAdapter: JsonAdapter<List<CurrenciesResponse.Currencies.Currency>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      CurrenciesResponse.Currencies.Currency::class.java), emptySet(), "supportedCurrencies")

  private val enabledCurrenciesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "enabledCurrencies")

  override fun toString(): String = "GeneratedJsonAdapter(CurrenciesResponse.Currencies)"

  override fun fromJson(reader: JsonReader): CurrenciesResponse.Currencies {
    var supportedCurrencies: List<CurrenciesResponse.Currencies.Currency>? = null
    var errors: Set<String?> = emptySet()
    // Each errorFill flag marks an explicit JSON null, keeping the later missing-property check
    // from reporting that field twice.
    var errorFill_supportedCurrencies = false
    var enabledCurrencies: List<String>? = null
    var errorFill_enabledCurrencies = false
    reader.beginObject()
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
         0 -> {
          // supportedCurrencies.NonNull
          val _v = supportedCurrenciesAdapter.fromJson(reader)
          if (_v == null) {
            errors = errors + Util.unexpectedNull("supportedCurrencies", "supported_currencies", reader).message
            errorFill_supportedCurrencies = true
          } else {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            supportedCurrencies = _v
          }
        }
         1 -> {
          // enabledCurrencies.NonNull
          val _v = enabledCurrenciesAdapter.fromJson(reader)
          if (_v == null) {
            errors = errors + Util.unexpectedNull("enabledCurrencies", "enabled_currencies", reader).message
            errorFill_enabledCurrencies = true
          } else {
            enabledCurrencies = _v
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"supported_currencies": null} the null was already recorded, so only enabled_currencies
    // gets a missing-property error; both messages are thrown together, joined by newlines.
    if (supportedCurrencies == null && !errorFill_supportedCurrencies) {
      errors = errors + Util.missingProperty("supportedCurrencies", "supported_currencies", reader).message
    }
    if (enabledCurrencies == null && !errorFill_enabledCurrencies) {
      errors = errors + Util.missingProperty("enabledCurrencies", "enabled_currencies", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // Both lists are non-null here, since any null left an error and the throw above ran.
    return CurrenciesResponse.Currencies(
        supportedCurrencies = supportedCurrencies!!,
        enabledCurrencies = enabledCurrencies!!
    )
  }

  override fun toJson(writer: JsonWriter, value: CurrenciesResponse.Currencies?) {
    // Rejects null instead of writing JSON null; wrap with nullSafe() to allow it.
    if (value == null)
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("supported_currencies")
    supportedCurrenciesAdapter.toJson(writer, value.supportedCurrencies)
    // Keys are written in a fixed order, supported_currencies first.
    writer.name("enabled_currencies")
    enabledCurrenciesAdapter.toJson(writer, value.enabledCurrencies)
    writer.endObject()
  }
}
