/*
 * Converts RhinoEvent to and from JSON with Moshi's streaming reader and writer. The constructor
 * gets one delegate adapter per property type from the given Moshi, and both directions pass each
 * field through its matching delegate. fromJson accepts keys in any order and collects every null
 * or missing required property into one set of messages before throwing. toJson rejects a null
 * event and writes all eight keys in a fixed order.
 */
package com.draviria.android.feature.messages.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException
import org.joda.time.DateTime

@Suppress("unused", "DEPRECATION")
public class RhinoEventJsonAdapter(moshi: Moshi) : JsonAdapter<RhinoEvent>() {
  /**
   * The indices 0 to 7 are what selectName returns, so they must stay aligned with the when
   * branches in fromJson; reordering this list without those branches would assign values to the
   * wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rhino_id", "message_history_id",
      "event_type", "mobile_client", "event_occurred_at", "lang", "sandbox", "reason")

  /**
   * One non-null String delegate serves both rhino_id and lang, and the last argument labels the
   * property in Moshi's lookup errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rhinoId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "messageHistoryId")

  private val eventTypeAdapter: JsonAdapter<RhinoEvent.EventType> =
      moshi.adapter(RhinoEvent.EventType::class.java, emptySet(), "eventType")

  private val nullableMobileClientAdapter: JsonAdapter<RhinoEvent.MobileClient?> =
      moshi.adapter(RhinoEvent.MobileClient::class.java, emptySet(), "mobileClient")

  private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java,
      emptySet(), "eventOccurredAt")

  /**
   * The required sandbox flag uses the primitive boolean type, while the nullable reason flag
   * below uses the boxed type so it can hold null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "sandbox")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "reason")

  /**
   * The builder's initial capacity of 33 fits the 32-character result
   * GeneratedJsonAdapter(RhinoEvent).
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RhinoEvent").append(')') }

  public override fun fromJson(reader: JsonReader): RhinoEvent {
    // All problems are collected and reported together at the end.
    var errors: Set<String?> = emptySet()
    reader.beginObject()
    // Every local starts as null, so after the loop a null means the key never appeared, unless
    // the matching flag below shows that an explicit null was read.
    var sandbox: Boolean? = null
    var rhinoId: String? = null
    var messageHistoryId: String? = null
    var eventType: RhinoEvent.EventType? = null
    var mobileClient: RhinoEvent.MobileClient? = null
    var eventOccurredAt: DateTime? = null
    var language: String? = null
    var reason: Boolean? = null

    // Set when an explicit null was read, so it is not reported again as missing.
    var rhinoIdNull = false
    var eventTypeNull = false
    var eventOccurredAtNull = false
    var languageNull = false
    var sandboxNull = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
            val value = stringAdapter.fromJson(reader)
            // A null from a required field's delegate is recorded but does not stop parsing, so
            // later fields are still checked.
            if (value == null) {
                errors += Util.unexpectedNull("rhinoId", "rhino_id", reader).message
                rhinoIdNull = true
            } else {
                rhinoId = value
            }
        }
        1 -> {
            // Optional fields take whatever the nullable delegate returns, including null, and add
            // no error.
            messageHistoryId = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
            val value = eventTypeAdapter.fromJson(reader)
            if (value == null) {
                errors += Util.unexpectedNull("eventType", "event_type", reader).message
                eventTypeNull = true
            } else {
                eventType = value
            }
        }
        3 -> {
            mobileClient = nullableMobileClientAdapter.fromJson(reader)
        }
        4 -> {
            val value = dateTimeAdapter.fromJson(reader)
            if (value == null) {
                errors += Util.unexpectedNull("eventOccurredAt", "event_occurred_at", reader).message
                eventOccurredAtNull = true
            } else {
                eventOccurredAt = value
            }
        }
        5 -> {
            val value = stringAdapter.fromJson(reader)
            if (value == null) {
                errors += Util.unexpectedNull("language", "lang", reader).message
                languageNull = true
            } else {
                language = value
            }
        }
        6 -> {
            val value = booleanAdapter.fromJson(reader)
            if (value == null) {
                errors += Util.unexpectedNull("sandbox", "sandbox", reader).message
                sandboxNull = true
            } else {
                sandbox = value
            }
        }
        7 -> {
            reason = nullableBooleanAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Example: for {"rhino_id": null}, rhinoIdNull is true, so no missing message is added for
    // rhinoId, but eventType, eventOccurredAt, language and sandbox each add one, giving five
    // messages in all.
    if (!rhinoIdNull && rhinoId == null) {
        errors += Util.missingProperty("rhinoId", "rhino_id", reader).message
    }
    if (!eventTypeNull && eventType == null) {
        errors += Util.missingProperty("eventType", "event_type", reader).message
    }
    if (!eventOccurredAtNull && eventOccurredAt == null) {
        errors += Util.missingProperty("eventOccurredAt", "event_occurred_at", reader).message
    }
    if (!languageNull && language == null) {
        errors += Util.missingProperty("language", "lang", reader).message
    }
    if (!sandboxNull && sandbox == null) {
        errors += Util.missingProperty("sandbox", "sandbox", reader).message
    }
    // errors is a Set, so identical messages collapse into one. When it is empty, every required
    // local is non-null and the !! assertions below cannot throw.
    if (errors.size != 0) {
        throw JsonDataException(errors.joinToString("\n"))
    }
    var result: RhinoEvent = RhinoEvent(
        rhinoId = rhinoId!!,
        messageHistoryId = messageHistoryId,
        eventType = eventType!!,
        mobileClient = mobileClient,
        eventOccurredAt = eventOccurredAt!!,
        language = language!!,
        sandbox = sandbox!!,
        reason = reason)

    return result
  }

  public override fun toJson(writer: JsonWriter, value_: RhinoEvent?): Unit {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("rhino_id")
    stringAdapter.toJson(writer, value_.rhinoId)
    writer.name("message_history_id")
    // A null messageHistoryId, like the other optional fields, goes to the writer as a JSON null
    // through its delegate. Whether the key itself is kept depends on the writer's serializeNulls
    // setting.
    nullableStringAdapter.toJson(writer, value_.messageHistoryId)
    writer.name("event_type")
    eventTypeAdapter.toJson(writer, value_.eventType)
    writer.name("mobile_client")
    nullableMobileClientAdapter.toJson(writer, value_.mobileClient)
    writer.name("event_occurred_at")
    dateTimeAdapter.toJson(writer, value_.eventOccurredAt)
    writer.name("lang")
    stringAdapter.toJson(writer, value_.language)
    writer.name("sandbox")
    booleanAdapter.toJson(writer, value_.sandbox)
    writer.name("reason")
    nullableBooleanAdapter.toJson(writer, value_.reason)
    writer.endObject()
  }
}
