/*
 * Converts LogmoleRequest.Event to and from a JSON object with the keys event, userId, type and
 * properties. Reading walks the object once, filling locals through the shared string, type and
 * map adapters and recording in a bit mask which keys appeared. It then builds the event through a
 * constructor found by reflection, which is cached after the first read. Writing emits all four
 * keys in a fixed order. Unknown keys are skipped, and a JSON null for any known key throws.
 */
package com.evtevia.skypicker.logging.network

import com.serjltt.moshi.adapters.SerializeNulls
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class LogmoleRequest_EventJsonAdapter(moshi: Moshi) :
        JsonAdapter<LogmoleRequest.Event>() {
  /**
   * selectName returns a key's position in this list, so the when branches in fromJson depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event", "userId", "type",
      "properties")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "event")

  private val typeAdapter: JsonAdapter<LogmoleRequest.Event.Type> =
      moshi.adapter(LogmoleRequest.Event.Type::class.java, emptySet(), "type")

  @SerializeNulls
  private val mapOfStringNullableAnyAtSerializeNullsAdapter: JsonAdapter<Map<String, Any?>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      Any::class.java), 
      Types.getFieldJsonQualifierAnnotations(LogmoleRequest_EventJsonAdapter::class.java,
      "mapOfStringNullableAnyAtSerializeNullsAdapter"), "properties")

  public override fun toString(): String = "GeneratedJsonAdapter(" +
      "LogmoleRequest.Event" + ")"

  /**
   * Filled on the first fromJson call. Concurrent first calls may each look it up, and any of the
   * results can be used.
   */
  @Volatile
  private var constructorRef: Constructor<LogmoleRequest.Event>? = null

  public override fun fromJson(reader: JsonReader): LogmoleRequest.Event {
    var event: String? = null
    var userId: String? = null
    var type: LogmoleRequest.Event.Type? = null
    var properties: Map<String, Any?>? = null
    // All bits start set and each key read clears its own bit. For example, reading only event and
    // type leaves 0xfffffffa, so the bits for userId and properties stay set when the mask is
    // passed to the constructor.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          properties = mapOfStringNullableAnyAtSerializeNullsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("properties", "properties", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Read once into a local so the volatile field is not read twice.
    val localConstructorRef = constructorRef
    return if (localConstructorRef == null) {
      val constructorRef =
          LogmoleRequest.Event::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, LogmoleRequest.Event.Type::class.java, MutableMap::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
      constructorRef.newInstance(event, userId, type, properties, mask0, null)
    } else {
      localConstructorRef.newInstance(event, userId, type, properties, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: LogmoleRequest.Event?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    stringAdapter.toJson(writer, value.event)
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("properties")
    mapOfStringNullableAnyAtSerializeNullsAdapter.toJson(writer, value.properties)
    writer.endObject()
  }
}
