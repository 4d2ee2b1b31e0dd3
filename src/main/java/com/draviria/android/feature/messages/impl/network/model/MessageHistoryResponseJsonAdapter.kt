/*
 * Converts one message-history JSON object to a MessageHistoryResponse and back, using a child
 * adapter from the supplied Moshi for each property type. Reading walks the object key by key,
 * matches each name against a fixed option list and stores the value in a local. Problems are
 * gathered into one error set instead of failing at the first one. Required keys are checked for
 * absence only after the whole object has been consumed, and the response is built only when no
 * error was recorded. Writing emits the same seventeen keys in the same order, passing each value
 * to the matching child adapter.
 */
package com.draviria.android.feature.messages.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime

/**
 * Every child adapter is looked up once, in the constructor, so a Moshi instance that has no
 * adapter for one of the property types fails when this adapter is created rather than on the
 * first parse.
 */
internal class MessageHistoryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessageHistoryResponse>() {
    /**
     * selectName returns a position in this list, and the when branches in fromJson depend on it:
     * index 0 is "id" and index 16 is "is_read", so inserting or reordering a name here shifts
     * every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "type",
        "category",
        "badge",
        "language",
        "language_origin",
        "booking_id",
        "title",
        "title_full",
        "preview",
        "text",
        "action",
        "created_at",
        "updated_at",
        "read_at",
        "interacted_at",
        "is_read",
    )

    /**
     * A single non-null string adapter serves all six required text fields (id, type, language,
     * language_origin, title, preview), so a change to how strings are read affects all of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    private val categoryAdapter: JsonAdapter<MessageHistoryResponse.Category> =
        moshi.adapter(
            MessageHistoryResponse.Category::class.java,
            emptySet(),
            "category",
        )

    private val badgeAdapter: JsonAdapter<MessageHistoryResponse.Badge> =
        moshi.adapter(
            MessageHistoryResponse.Badge::class.java,
            emptySet(),
            "badge",
        )

    /**
     * javaObjectType requests the boxed Integer adapter, which reads a JSON null as null, so
     * "booking_id": null is accepted.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "bookingId",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "titleFull",
    )

    /**
     * Reads "text" as a list of TextComponent objects; a null or absent "text" leaves the property
     * null, not an empty list.
     */
    private val nullableListOfNullableEAdapter:
        JsonAdapter<List<MessageHistoryResponse.TextComponent>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MessageHistoryResponse.TextComponent::class.java,
            ),
            emptySet(),
            "text",
        )

    private val nullableLinkAdapter: JsonAdapter<MessageHistoryResponse.Link?> =
        moshi.adapter(
            MessageHistoryResponse.Link::class.java,
            emptySet(),
            "action",
        )

    private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(
        DateTime::class.java,
        emptySet(),
        "createdAt",
    )

    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(
        DateTime::class.java,
        emptySet(),
        "readAt",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isRead",
    )

    /**
     * Values are decoded in the order their keys appear. Every null required value and every
     * absent required key adds a message, and all of them are thrown together. Example: an object
     * with "title": null and no "preview" key throws one JsonDataException holding both messages
     * joined by a newline, and no MessageHistoryResponse is built.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader): MessageHistoryResponse {
        // A set, so identical messages, such as the same key repeated with null at the same path,
        // are reported only once.
        var errors: Set<String?> = emptySet()
        reader.beginObject()

        var id: String? = null
        var type: String? = null
        var category: MessageHistoryResponse.Category? = null
        var badge: MessageHistoryResponse.Badge? = null
        var language: String? = null
        var languageOrigin: String? = null
        var bookingId: Int? = null
        var title: String? = null
        var titleFull: String? = null
        var preview: String? = null
        var text: List<MessageHistoryResponse.TextComponent>? = null
        var action: MessageHistoryResponse.Link? = null
        var createdAt: DateTime? = null
        var updatedAt: DateTime? = null
        var readAt: DateTime? = null
        var interactedAt: DateTime? = null
        var isRead: Boolean? = null

        // Set when a required property was present but null, so it is not reported as missing too
        var hasId = false
        var hasType = false
        var hasCategory = false
        var hasBadge = false
        var hasLanguage = false
        var hasLanguageOrigin = false
        var hasTitle = false
        var hasPreview = false
        var hasCreatedAt = false
        var hasUpdatedAt = false
        var hasIsRead = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name is skipped
                    // before its value; unknown keys are ignored rather than treated as errors.
                    reader.skipName(); reader.skipValue()
                }

                // On null, the run block records the error and yields the variable's current
                // value, so a null after an earlier non-null value for the same key keeps that
                // earlier value, though the recorded error still makes the parse fail.
                0 -> id = stringAdapter.fromJson(reader) ?: run {
                    errors += Util.unexpectedNull("id", "id", reader).message
                    hasId = true
                    id
                }

                1 -> type = stringAdapter.fromJson(reader) ?: run {
                    errors += Util.unexpectedNull("type", "type", reader).message
                    hasType = true
                    type
                }

                2 -> category = categoryAdapter.fromJson(reader) ?: run {
                    errors += Util.unexpectedNull("category", "category", reader).message
                    hasCategory = true
                    category
                }

                3 -> badge = badgeAdapter.fromJson(reader) ?: run {
                    errors += Util.unexpectedNull("badge", "badge", reader).message
                    hasBadge = true
                    badge
                }

                4 -> language = stringAdapter.fromJson(reader) ?: run {
                    errors += Util.unexpectedNull("language", "language", reader).message
                    hasLanguage = true
                    language
                }

                5 -> languageOrigin = stringAdapter.fromJson(reader) ?: run {
                    errors += Util.unexpectedNull(
                        "languageOrigin", "language_origin",
                        reader,
                    ).message
                    hasLanguageOrigin = true
                    languageOrigin
                }

                // Optional: a null or absent booking_id is stored as null with no error, and the
                // same holds for title_full, text, action, read_at and interacted_at.
                6 -> bookingId = nullableIntAdapter.fromJson(reader)

                7 -> title = stringAdapter.fromJson(reader) ?: run {
                    errors += Util.unexpectedNull("title", "title", reader).message
                    hasTitle = true
                    title
                }

                8 -> titleFull = nullableStringAdapter.fromJson(reader)

                9 -> preview = stringAdapter.fromJson(reader) ?: run {
                    errors += Util.unexpectedNull("preview", "preview", reader).message
                    hasPreview = true
                    preview
                }

                10 -> text = nullableListOfNullableEAdapter.fromJson(reader)

                11 -> action = nullableLinkAdapter.fromJson(reader)

                12 -> createdAt = dateTimeAdapter.fromJson(reader) ?: run {
                    errors += Util.unexpectedNull("createdAt", "created_at", reader).message
                    hasCreatedAt = true
                    createdAt
                }

                13 -> updatedAt = dateTimeAdapter.fromJson(reader) ?: run {
                    errors += Util.unexpectedNull("updatedAt", "updated_at", reader).message
                    hasUpdatedAt = true
                    updatedAt
                }

                14 -> readAt = nullableDateTimeAdapter.fromJson(reader)

                15 -> interactedAt = nullableDateTimeAdapter.fromJson(reader)

                16 -> isRead = booleanAdapter.fromJson(reader) ?: run {
                    errors += Util.unexpectedNull("isRead", "is_read", reader).message
                    hasIsRead = true
                    isRead
                }
            }
        }
        // The missing-key checks run only after the closing brace has been consumed, so a key
        // anywhere in the object counts, and their messages carry the reader path of the object
        // itself.
        reader.endObject()

        // Example: an object with no "id" key gives a missing-property message naming id, while
        // "id": null gives only the unexpected-null message.
        if (!hasId && id == null) errors += Util.missingProperty("id", "id", reader).message
        if (!hasType && type == null) errors += Util.missingProperty("type", "type", reader).message
        if (!hasCategory && category == null) errors += Util.missingProperty("category", "category", reader).message
        if (!hasBadge && badge == null) errors += Util.missingProperty("badge", "badge", reader).message
        if (!hasLanguage && language == null) errors += Util.missingProperty("language", "language", reader).message
        if (!hasLanguageOrigin && languageOrigin == null) errors += Util.missingProperty("languageOrigin", "language_origin", reader).message
        if (!hasTitle && title == null) errors += Util.missingProperty("title", "title", reader).message
        if (!hasPreview && preview == null) errors += Util.missingProperty("preview", "preview", reader).message
        if (!hasCreatedAt && createdAt == null) errors += Util.missingProperty("createdAt", "created_at", reader).message
        if (!hasUpdatedAt && updatedAt == null) errors += Util.missingProperty("updatedAt", "updated_at", reader).message
        if (!hasIsRead && isRead == null) errors += Util.missingProperty("isRead", "is_read", reader).message

        // All messages go into one exception, joined by newlines, so the caller sees every bad
        // field of the object at once.
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))

        // None of these !! can throw, because reaching this line means no error was recorded, and
        // so every required local holds a non-null value.
        return MessageHistoryResponse(
            id = id!!,
            type = type!!,
            category = category!!,
            badge = badge!!,
            language = language!!,
            languageOrigin = languageOrigin!!,
            bookingId = bookingId,
            title = title!!,
            titleFull = titleFull,
            preview = preview!!,
            text = text,
            action = action,
            createdAt = createdAt!!,
            updatedAt = updatedAt!!,
            readAt = readAt,
            interactedAt = interactedAt,
            isRead = isRead!!,
        )
    }

    /**
     * Callers holding a response that may be null must wrap this adapter with nullSafe(); a null
     * value here throws before anything is written.
     */
    public override fun toJson(writer: JsonWriter, value_: MessageHistoryResponse?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in option-list order, using the same snake_case names that fromJson
        // reads.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("category")
        categoryAdapter.toJson(writer, value_.category)
        writer.name("badge")
        badgeAdapter.toJson(writer, value_.badge)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("language_origin")
        stringAdapter.toJson(writer, value_.languageOrigin)
        writer.name("booking_id")
        // Null optional values are still handed to their child adapter; whether the key then
        // appears with null or is dropped depends on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.bookingId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("title_full")
        nullableStringAdapter.toJson(writer, value_.titleFull)
        writer.name("preview")
        stringAdapter.toJson(writer, value_.preview)
        writer.name("text")
        nullableListOfNullableEAdapter.toJson(writer, value_.text)
        writer.name("action")
        nullableLinkAdapter.toJson(writer, value_.action)
        writer.name("created_at")
        dateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        dateTimeAdapter.toJson(writer, value_.updatedAt)
        writer.name("read_at")
        nullableDateTimeAdapter.toJson(writer, value_.readAt)
        writer.name("interacted_at")
        nullableDateTimeAdapter.toJson(writer, value_.interactedAt)
        writer.name("is_read")
        booleanAdapter.toJson(writer, value_.isRead)
        writer.endObject()
    }

    /**
     * A fixed label, returned when the adapter itself is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(MessageHistoryResponse)"
}
