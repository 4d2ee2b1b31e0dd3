/*
 * Turns SearchProperties into and out of a JSON object with three integer keys, all required and
 * non-null. Reading matches each key by index through options and passes every value to one shared
 * Int adapter. Each missing or null key adds a message to a set, and all the messages are thrown
 * together. Writing emits the three keys in a fixed order.
 */
package com.draviria.android.feature.tracking.event.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class SearchPropertiesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchProperties>() {

    /**
     * Positions here are the indexes that selectName returns, so 0, 1 and 2 must stay in step with
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("numberOfInfants", "numberOfChildren", "numberOfAdults")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "numberOfInfants")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SearchProperties").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchProperties {
        var numberOfInfants: Int? = null
        var numberOfChildren: Int? = null
        var numberOfAdults: Int? = null
        reader.beginObject()
        // A flag turns true only after an explicit null, so the missing-key check after the loop
        // adds no second message for that key.
        var numberOfInfantsSet = false
        var numberOfChildrenSet = false
        var numberOfAdultsSet = false
        var errors = emptySet<String>()
        // A repeated key overwrites the earlier value, but a null error already added stays; for
        // example, infants null and then 2 still fails.
        while (reader.hasNext()) {
            val selectedName = reader.selectName(this.options)
            when (selectedName) {
                0 -> {
                    numberOfInfants = this.intAdapter.fromJson(reader)
                    if (numberOfInfants == null) {
                        errors += Util.unexpectedNull("numberOfInfants", "numberOfInfants", reader).message ?: ""
                        numberOfInfantsSet = true
                    }
                }
                1 -> {
                    numberOfChildren = this.intAdapter.fromJson(reader)
                    if (numberOfChildren == null) {
                        errors += Util.unexpectedNull("numberOfChildren", "numberOfChildren", reader).message ?: ""
                        numberOfChildrenSet = true
                    }
                }
                2 -> {
                    numberOfAdults = this.intAdapter.fromJson(reader)
                    if (numberOfAdults == null) {
                        errors += Util.unexpectedNull("numberOfAdults", "numberOfAdults", reader).message ?: ""
                        numberOfAdultsSet = true
                    }
                }
                -1 -> {
                    // Keys outside options are skipped along with their values, so extra fields
                    // never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!numberOfInfantsSet && numberOfInfants == null) {
            errors += Util.missingProperty("numberOfInfants", "numberOfInfants", reader).message ?: ""
        }
        if (!numberOfChildrenSet && numberOfChildren == null) {
            errors += Util.missingProperty("numberOfChildren", "numberOfChildren", reader).message ?: ""
        }
        if (!numberOfAdultsSet && numberOfAdults == null) {
            errors += Util.missingProperty("numberOfAdults", "numberOfAdults", reader).message ?: ""
        }
        // Every problem goes into one exception; with only numberOfInfants present, its message is
        // two lines joined by a newline.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reaching here means no errors were recorded, so each count was read non-null and none of
        // the !! can throw.
        return SearchProperties(
            numberOfInfants = numberOfInfants!!,
            numberOfChildren = numberOfChildren!!,
            numberOfAdults = numberOfAdults!!
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchProperties?) {
        // Null is refused; callers that write null must wrap this adapter with nullSafe, as the
        // message says.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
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
