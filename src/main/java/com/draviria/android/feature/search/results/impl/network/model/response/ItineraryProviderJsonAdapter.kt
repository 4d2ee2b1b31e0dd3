/*
 * Converts between JSON objects and ItineraryProvider values through Moshi. All five properties
 * are nullable, so fromJson stores whatever each key holds, leaves absent keys null and skips
 * unknown keys, with no required-field checks. toJson writes the five names back in a fixed order
 * using the same adapters.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

/**
 * [ItineraryProviderJsonAdapter], generated to help Moshi serialize/deserialize JSON response into
 * a Kotlin object ([ItineraryProvider]).
 */
internal class ItineraryProviderJsonAdapter(moshi: Moshi) : JsonAdapter<ItineraryProvider>() {

    /**
     * The index of each name is what selectName returns and what fromJson's branches match, so the
     * order here and those branch numbers must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "code",
        "subprovider",
        "contentProvider",
        "hasHighProbabilityOfPriceChange"
    )

    /**
     * One String adapter serves name, code and subprovider; a JSON null simply yields null for
     * each.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )
    private val nullableContentProviderAdapter: JsonAdapter<ContentProvider?> = moshi.adapter(
        ContentProvider::class.java,
        emptySet(),
        "contentProvider"
    )
    /**
     * The boxed Boolean class is requested so the value may be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "hasHighProbabilityOfPriceChange"
    )

    /**
     * Example: {"code":"X","extra":1} yields code "X", skips extra and leaves the other four
     * properties null. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ItineraryProvider {
        var name: String? = null
        var code: String? = null
        var subprovider: String? = null
        var contentProvider: ContentProvider? = null
        var hasHighProbabilityOfPriceChange: Boolean? = null

        var errors: Set<String> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> code = nullableStringAdapter.fromJson(reader)
                2 -> subprovider = nullableStringAdapter.fromJson(reader)
                3 -> contentProvider = nullableContentProviderAdapter.fromJson(reader)
                4 -> hasHighProbabilityOfPriceChange = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }

        return ItineraryProvider(
            name = name,
            code = code,
            subprovider = subprovider,
            contentProvider = contentProvider,
            hasHighProbabilityOfPriceChange = hasHighProbabilityOfPriceChange
        )
    }

    /**
     * Throws on a null value instead of writing JSON null; wrap with nullSafe() to allow null.
     */
    override fun toJson(writer: JsonWriter, value: ItineraryProvider?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All five names are always written, and null values are kept or dropped according to the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("subprovider")
        nullableStringAdapter.toJson(writer, value.subprovider)
        writer.name("contentProvider")
        nullableContentProviderAdapter.toJson(writer, value.contentProvider)
        writer.name("hasHighProbabilityOfPriceChange")
        nullableBooleanAdapter.toJson(writer, value.hasHighProbabilityOfPriceChange)
        writer.endObject()
    }

    /**
     * The capacity given to buildString only presizes the buffer; the text is always
     * "GeneratedJsonAdapter(ItineraryProvider)".
     */
    override fun toString(): String {
        return buildString(46) {
            append("GeneratedJsonAdapter(")
            append("ItineraryProvider")
            append(')')
        }
    }
}
