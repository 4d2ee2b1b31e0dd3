/*
 * Converts between a JSON object holding "dates" and "params" and a TravelTip.TravelTipDateSome,
 * using one adapter per field that is fetched from Moshi when the class is built. fromJson reads
 * the whole object and skips names it does not know. Every problem with the required "params" list
 * is collected and thrown as one JsonDataException once the object has been read; toJson writes
 * both names in a fixed order.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class TravelTip_TravelTipDateSomeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Any>() {
    public override fun toString(): String =
        "GeneratedJsonAdapter(TravelTip.TravelTipDateSome)"

    private val options: JsonReader.Options = JsonReader.Options.of("dates", "params")

    private val nullableDateRangeAdapter: JsonAdapter<DateRange?> =
        moshi.adapter<DateRange?>(DateRange::class.java, emptySet(), "dates")

    private val listOfNullableEAdapter: JsonAdapter<List<QueryParam>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, QueryParam::class.java),
            emptySet(), "params")

    public override fun fromJson(reader: JsonReader): Any {
        // Messages pile up here instead of being thrown at once, so one exception can name every
        // fault; as a set, a repeated message appears only once.
        var _toIgnore: Set<String?> = emptySet()
        var dates: DateRange? = null
        var params: List<QueryParam>? = null
        // Set when "params" was present but null, so it is not also reported as missing
        var paramsNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dates = nullableDateRangeAdapter.fromJson(reader)
                // On JSON null, the run block records an unexpected-null message and returns the
                // current params, which stays null unless an earlier "params" entry set it; the
                // message is kept either way, so decoding still fails.
                1 ->
                    params = listOfNullableEAdapter.fromJson(reader) ?: run {
                        _toIgnore += Util.unexpectedNull(
                            "params", "params",
                            reader).message
                        paramsNull = true
                        params
                    }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This tells absence from null: {} gets a missing-property message here, while
        // {"params":null} was already reported above and skips this; "dates" is never required, so
        // {"params":[]} decodes with dates null.
        if (params == null && !paramsNull) {
            _toIgnore += Util.missingProperty(
                "params", "params", reader).message
        }
        if (_toIgnore.isNotEmpty()) {
            throw JsonDataException(_toIgnore.joinToString(separator = "\n"))
        }
        // Reached only when no message was recorded, which rules out a null params, so the !!
        // cannot throw.
        return TravelTip.TravelTipDateSome(
            dates = dates,
            params = params!!
        )
    }

    public override fun toJson(writer: JsonWriter, value: Any?) {
        if (value == null) {
            // Null is refused; callers must wrap this adapter with nullSafe to write a null value.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        val typedValue = value as TravelTip.TravelTipDateSome
        writer.beginObject()
        writer.name("dates")
        nullableDateRangeAdapter.toJson(writer, typedValue.dates)
        writer.name("params")
        listOfNullableEAdapter.toJson(writer, typedValue.params)
        writer.endObject()
    }
}
