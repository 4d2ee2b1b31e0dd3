/*
 * Reads and writes InvitationErrorResponse as a JSON object with the keys "wrong_emails" and
 * "msg". While reading, fromJson records which keys it saw in a bit mask. It then builds the
 * object through Kotlin's synthetic default-arguments constructor, so any missing key keeps its
 * default. That constructor is looked up by reflection once and cached in constructorRef. Writing
 * always emits both names in the same order as reading.
 */
package com.evtevia.skypicker.model.referfriend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InvitationErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InvitationErrorResponse>() {
    /**
     * The index of each name here is what selectName returns, so the order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("wrong_emails", "msg")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "wrong_emails")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(),
            "msg")

    /**
     * Volatile so a constructor cached by one thread is seen by others; if two threads race, both
     * look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<InvitationErrorResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(InvitationErrorResponse)"

    override fun fromJson(reader: JsonReader): InvitationErrorResponse {
        var wrongEmails: List<String>? = null
        var msg: String? = null
        // Starts with every bit set; a set bit tells the synthetic constructor to use that
        // parameter's default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    wrongEmails = nullableListOfStringAdapter.fromJson(reader)
                    // Clears bit 0. For example, JSON with only "msg" leaves mask as -1 with bit 1
                    // cleared, so bit 0 stays set and wrong_emails takes its default of null.
                    mask = mask and (0xffffffff.toInt() xor 1)
                }
                1 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0xffffffff.toInt() xor 0x2)
                }
                -1 -> {
                    // Unknown keys are skipped with their values; a repeated known key simply
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var constructor = constructorRef
        if (constructor == null) {
            // Kotlin's defaults constructor takes the declared parameters, then the int mask, then
            // a DefaultConstructorMarker, which is passed as null.
            constructor = InvitationErrorResponse::class.java.getDeclaredConstructor(List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        return constructor.newInstance(wrongEmails, msg, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: InvitationErrorResponse?) {
        if (value == null) {
            // Only non-null values are accepted here; the message points callers to nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("wrong_emails")
        nullableListOfStringAdapter.toJson(writer, value.wrong_emails)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value.msg)
        writer.endObject()
    }
}
