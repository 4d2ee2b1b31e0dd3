/*
 * Converts DeleteCardContainer to and from a JSON object with the keys removedCardId and
 * newDefaultCardId, reading and writing both through one shared nullable String adapter. Keys may
 * arrive in any order, a missing key leaves its field null, and unknown keys are skipped.
 */
package com.draviria.android.creditcardmanagement.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DeleteCardResponse_DeleteCardContainerJsonAdapter(moshi: Moshi) :
        JsonAdapter<DeleteCardResponse.DeleteCardContainer>() {
    public override fun toString(): String = buildString(60) {
            append("GeneratedJsonAdapter(").append("DeleteCardResponse.DeleteCardContainer").append(')')
        }

    /**
     * A name's place in this list sets the index that selectName returns: removedCardId is 0 and
     * newDefaultCardId is 1. These indexes match the when branches below, so reordering one
     * without the other would swap the two fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("removedCardId", "newDefaultCardId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "removedCardId")

    public override fun fromJson(reader: JsonReader): DeleteCardResponse.DeleteCardContainer =
            reader.run {
        var removedCardId: String? = null
        var newDefaultCardId: String? = null
        beginObject()
        while (hasNext()) {
            // For input {"newDefaultCardId":"b","extra":1} this gives index 1 and then -1, so
            // removedCardId stays null and newDefaultCardId becomes "b".
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }
                0 -> {
                    removedCardId = nullableStringAdapter.fromJson(this)
                }
                1 -> {
                    newDefaultCardId = nullableStringAdapter.fromJson(this)
                }
            }
        }
        endObject()
        // The constructor accepts nulls here, so an empty object {} still gives a container, with
        // both ids null.
        DeleteCardResponse.DeleteCardContainer(
                removedCardId = removedCardId,
                newDefaultCardId = newDefaultCardId
                                   )

    }

    public override fun toJson(writer: JsonWriter, value_: DeleteCardResponse.DeleteCardContainer?) : Unit {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written every time, in this fixed order, whatever their values.
        writer.beginObject()
        writer.name("removedCardId")
        nullableStringAdapter.toJson(writer, value_.removedCardId)
        writer.name("newDefaultCardId")
        nullableStringAdapter.toJson(writer, value_.newDefaultCardId)
        writer.endObject()
    }
}
