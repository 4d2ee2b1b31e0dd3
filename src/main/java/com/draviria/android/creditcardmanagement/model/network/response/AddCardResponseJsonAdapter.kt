/*
 * Reads and writes AddCardResponse as a JSON object with a single addCard key. The value of that
 * key is handed to whichever adapter the Moshi instance returns for AddCardResponseUnion, and this
 * class does no further checks on it.
 */
package com.draviria.android.creditcardmanagement.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AddCardResponseJsonAdapter(moshi: Moshi) :

        JsonAdapter<AddCardResponse>() {
    public override fun fromJson(reader: JsonReader): AddCardResponse {
        // The variable stays null when the addCard key never appears, so a reply without the key
        // still builds a response.
        var addCard: AddCardResponse.AddCardResponseUnion? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for the one name in options and -1 for any other name.
            when (reader.selectName(options)) {
                0 -> addCard = nullableAddCardResponseUnionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown name and its whole value are both skipped, so the reader lands
                    // on the next key even if that value is a nested object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddCardResponse(
                addCard = addCard
        )
    }

    public override fun toJson(writer: JsonWriter, value: AddCardResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addCard")
        // A null addCard is still handed to the nullable adapter, so the addCard key is written on
        // every call.
        nullableAddCardResponseUnionAdapter.toJson(writer, value.addCard)
        writer.endObject()
    }

    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AddCardResponse").append(')')
    }

    /**
     * The name list is prepared once per adapter, so selectName can match names without building a
     * string for each read.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addCard")
    private val nullableAddCardResponseUnionAdapter:
            JsonAdapter<AddCardResponse.AddCardResponseUnion?> =
            moshi.adapter(AddCardResponse.AddCardResponseUnion::class.java, emptySet(), "addCard")}
