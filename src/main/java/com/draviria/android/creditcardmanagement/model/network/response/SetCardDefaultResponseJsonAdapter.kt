/*
 * Converts SetCardDefaultResponse to and from a JSON object whose one key, setCardDefault, is
 * passed to the adapter Moshi resolves for SetCardDefaultContainer. Reading keeps only that key
 * and ignores the rest, so an object without it gives a response with a null container.
 */
package com.draviria.android.creditcardmanagement.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SetCardDefaultResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<SetCardDefaultResponse>() {
    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("SetCardDefaultResponse").append(')')
        }

    /**
     * selectName checks names against this list and returns 0 for setCardDefault and -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("setCardDefault")

    private val nullableSetCardDefaultContainerAdapter:
            JsonAdapter<SetCardDefaultResponse.SetCardDefaultContainer?> =
            moshi.adapter(SetCardDefaultResponse.SetCardDefaultContainer::class.java, emptySet(),
            "setCardDefault")

    public override fun fromJson(reader: JsonReader): SetCardDefaultResponse = reader.run {
        var setCardDefault: SetCardDefaultResponse.SetCardDefaultContainer? = null
        beginObject()
        while (hasNext()) {
            // An unknown key needs skipName and skipValue together; if only the name is skipped,
            // the reader is left on that key's value.
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }
                0 -> {
                    // A repeated setCardDefault key overwrites the earlier value.
                    setCardDefault = nullableSetCardDefaultContainerAdapter.fromJson(this)
                }
            }
        }
        endObject()
        SetCardDefaultResponse(setCardDefault = setCardDefault)
    }

    public override fun toJson(writer: JsonWriter, value_: SetCardDefaultResponse?): Unit {
        // A null response cannot be written by this adapter itself; callers must wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("setCardDefault")
        nullableSetCardDefaultContainerAdapter.toJson(writer, value_.setCardDefault)
        writer.endObject()
    }
}
