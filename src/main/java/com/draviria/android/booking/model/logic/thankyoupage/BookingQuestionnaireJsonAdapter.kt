/*
 * Converts BookingQuestionnaire to and from JSON with Moshi. fromJson reads fields in any order
 * and records in a bit mask which ones appeared. It passes the mask to the class's defaults-aware
 * constructor, found by reflection, so absent fields take their Kotlin defaults. toJson writes
 * both fields every time.
 */
package com.draviria.android.booking.model.logic.thankyoupage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class BookingQuestionnaireJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingQuestionnaire>() {
    @Volatile
    private var constructorRef: Constructor<BookingQuestionnaire>? = null

    /**
     * The order of names fixes what selectName returns: 0 for question, 1 for answers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("question", "answers")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "question")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "answers")

    override fun toString(): String = "GeneratedJsonAdapter(BookingQuestionnaire)"

    override fun fromJson(reader: JsonReader): BookingQuestionnaire {
        var question: String? = null
        var answers: List<String>? = null
        // Cleared bits mark parameters read from JSON; set bits fall back to defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names return -1 and are skipped along with their values.
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default.
                    question = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
                        "question", reader)
                    // Clearing bit 0 marks question as given. With only question present the mask
                    // ends as -2, so answers keeps its bit and gets emptyList().
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    answers = this.listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answers",
                        "answers", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor lookup is cached in the volatile field, and concurrent first calls may
        // each perform it and store the same result.
        val localConstructor: Constructor<BookingQuestionnaire> = this.constructorRef
            ?: BookingQuestionnaire::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter of the defaults-aware constructor.
        return localConstructor.newInstance(
            question,
            answers,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: BookingQuestionnaire?) {
        if (value == null) {
            // Null values are rejected, and callers that need them wrap the adapter with
            // nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question")
        this.stringAdapter.toJson(writer, value.question)
        writer.name("answers")
        this.listOfStringAdapter.toJson(writer, value.answers)
        writer.endObject()
    }
}
