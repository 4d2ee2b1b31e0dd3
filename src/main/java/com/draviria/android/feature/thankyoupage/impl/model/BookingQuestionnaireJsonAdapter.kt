/*
 * Reads and writes BookingQuestionnaire as a JSON object with the keys question and answers, using
 * Moshi adapters for String and List<String> obtained once at construction. fromJson matches each
 * name against the options table, tracks which keys appeared in a bitmask, and collects null-value
 * errors until the whole object has been read. It then throws if any value was null; otherwise it
 * builds the object and fills absent keys with the constructor defaults. toJson always writes both
 * keys and rejects a null object.
 */
package com.draviria.android.feature.thankyoupage.impl.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress(
    "ConstructorParameterNaming",
    "ClassName",
    "CascadeIf",
    "ImplicitNullableNothingType",
    "LongParameterList",
    "EmptyFunctionBlock",
    "MaxLineLength",
    "VariableNaming"
)
class BookingQuestionnaireJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingQuestionnaire>() {
    /**
     * The order of names here sets what selectName returns: 0 for question, 1 for answers, and -1
     * for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("question", "answers")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "question")

    private val listOfNullableEAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "answers")

    override fun fromJson(reader: JsonReader): BookingQuestionnaire {
        // Null values are collected and reported together after the whole object was read.
        var errors: Set<String?> = emptySet()
        var question: String? = null
        var answers: List<String>? = null
        // A bit set to 1 marks a key not yet seen: bit 0 is question and bit 1 is answers.
        // Starting from -1 (all ones), reading both keys clears the low two bits, which gives
        // 0xfffffffc.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    val value = this.stringAdapter.fromJson(reader)
                    if (value == null) {
                        // An explicit JSON null is reported as an error rather than replaced by
                        // the default; only a missing key falls back to the default.
                        errors = errors + Util.unexpectedNull("question", "question", reader).message
                    } else {
                        question = value
                    }
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    val value = this.listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("answers", "answers", reader).message
                    } else {
                        answers = value
                    }
                    _mask0 = _mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader positioned on the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs only after endObject, so every null field appears in one message, one per
        // line.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Example: if only question is present, the mask is 0xfffffffd, so the else branch gives
        // answers an empty list.
        return if (_mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            BookingQuestionnaire(
                question = question!!,
                answers = answers!!
            )
        } else {
            // Absent parameters take their default values
            BookingQuestionnaire(
                question = question ?: "",
                answers = answers ?: emptyList()
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BookingQuestionnaire?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question")
        this.stringAdapter.toJson(writer, value_.question)
        writer.name("answers")
        this.listOfNullableEAdapter.toJson(writer, value_.answers)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookingQuestionnaire)"
}
