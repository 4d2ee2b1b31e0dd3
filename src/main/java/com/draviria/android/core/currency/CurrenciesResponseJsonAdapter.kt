/*
 * Reads and writes CurrenciesResponse by hand with Moshi's streaming API, and hands the nested
 * object to a Currencies adapter obtained from the Moshi instance. fromJson walks the object's
 * keys, keeps only currencies and skips the rest; toJson writes that one key back.
 */
package com.draviria.android.core.currency

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class CurrenciesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CurrenciesResponse>() {
    /**
     * selectName returns index 0 for the currencies key and -1 for any other name, which is what
     * the when branches in fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currencies")

    private val currenciesAdapter: JsonAdapter<CurrenciesResponse.Currencies> =
            moshi.adapter<CurrenciesResponse.Currencies>(CurrenciesResponse.Currencies::class.java,
                    emptySet(), "currencies")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CurrenciesResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CurrenciesResponse {
        var currencies: CurrenciesResponse.Currencies? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    currencies = currenciesAdapter.fromJson(reader)
                    // An explicit JSON null for currencies fails right here rather than reaching
                    // the non-null constructor parameter.
                    if (currencies == null) {
                        throw Util.unexpectedNull("currencies", "currencies", reader)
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
        // If the key never appeared, missingProperty throws; if it appeared more than once, the
        // last value read wins.
        return CurrenciesResponse(
                currencies = currencies ?: throw Util.missingProperty("currencies", "currencies", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CurrenciesResponse?) {
        Objects.requireNonNull(value, { "value was null! Wrap in .nullSafe() to write nullable values." })
        writer.beginObject()
        writer.name("currencies")
        currenciesAdapter.toJson(writer, value!!.currencies)
        writer.endObject()
    }
}
