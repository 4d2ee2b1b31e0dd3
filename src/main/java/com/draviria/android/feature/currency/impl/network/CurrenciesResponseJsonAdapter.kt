/*
 * Reads and writes the top-level currencies response as an object with one required "currencies"
 * key, handing the nested object to the Currencies adapter. fromJson collects problems in a set
 * instead of failing at once, then throws a single JsonDataException listing all of them; unknown
 * keys are skipped.
 */
package com.draviria.android.feature.currency.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class CurrenciesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CurrenciesResponse>() {
    /**
     * selectName returns 0 for "currencies" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currencies")

    private val currenciesAdapter: JsonAdapter<CurrenciesResponse.Currencies> =
            moshi.adapter<CurrenciesResponse.Currencies>(CurrenciesResponse.Currencies::class.java, emptySet(),
            "currencies")

    override fun toString(): String = "GeneratedJsonAdapter(CurrenciesResponse)"

    override fun fromJson(reader: JsonReader): CurrenciesResponse {
        var currencies: CurrenciesResponse.Currencies? = null
        var errors: Set<String?> = emptySet()
        // Set when the key was present but null, so the missing-property check below does not add
        // a second error for the same field.
        var errorFill_currencies = false
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 0 -> {
                    // currencies.NonNull
                    val _v = currenciesAdapter.fromJson(reader)
                    if (_v == null) {
                        errors = errors + Util.unexpectedNull("currencies", "currencies", reader).message
                        errorFill_currencies = true
                    } else {
                        currencies = _v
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
        // Only an absent key reaches here, e.g. {} yields a missing-property error.
        if (currencies == null && !errorFill_currencies) {
            errors = errors + Util.missingProperty("currencies", "currencies", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // currencies is non-null here, since every null path added an error and threw above.
        return CurrenciesResponse(
            currencies = currencies!!
        )
    }

    override fun toJson(writer: JsonWriter, value: CurrenciesResponse?) {
        if (value == null)
            // Null values are rejected; callers needing null output must wrap the adapter with
            // nullSafe().
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("currencies")
        currenciesAdapter.toJson(writer, value.currencies)
        writer.endObject()
    }
}
