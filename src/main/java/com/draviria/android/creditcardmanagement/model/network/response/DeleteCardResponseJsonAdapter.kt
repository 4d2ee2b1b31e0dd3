/*
 * Converts DeleteCardResponse to and from a JSON object whose one key, deleteCard, holds a nested
 * object handled by the adapter Moshi resolves for DeleteCardContainer. Reading keeps only
 * deleteCard and drops every other key, so a body without that key gives a response whose
 * container is null.
 */
package com.draviria.android.creditcardmanagement.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DeleteCardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteCardResponse>() {
    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("DeleteCardResponse").append(')')
        }

    /**
     * Matching against this list makes selectName return 0 for deleteCard and -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deleteCard")

    private val nullableDeleteCardContainerAdapter:
            JsonAdapter<DeleteCardResponse.DeleteCardContainer?> =
            moshi.adapter(DeleteCardResponse.DeleteCardContainer::class.java, emptySet(),
            "deleteCard")

    public override fun fromJson(reader: JsonReader): DeleteCardResponse = reader.run {
        var deleteCard: DeleteCardResponse.DeleteCardContainer? = null
        beginObject()
        while (hasNext()) {
            // On -1 both the name and its value must be skipped, so that the reader is left at the
            // next key.
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }
                0 -> {
                    // If deleteCard appears twice, the later value replaces the earlier one.
                    deleteCard = nullableDeleteCardContainerAdapter.fromJson(this)
                }
            }
        }
        endObject()
        DeleteCardResponse(deleteCard = deleteCard)
    }

    public override fun toJson(writer: JsonWriter, value_: DeleteCardResponse?): Unit {
        // A null top-level value is refused here; writing one needs this adapter wrapped by
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deleteCard")
        nullableDeleteCardContainerAdapter.toJson(writer, value_.deleteCard)
        writer.endObject()
    }
}
