/*
 * Converts a notification Message to and from a JSON object with ten fixed keys. fromJson accepts
 * the keys in any order and records in an int bitmask which constructor parameters were present.
 * It then calls Message's defaults-aware constructor by reflection, so absent keys take Message's
 * own defaults. toJson writes every key in one fixed order. Sub-adapters are resolved from the
 * Moshi instance once, at construction, and properties of the same type share one adapter.
 */
package com.evtevia.skypicker.model.notification.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.evtevia.skypicker.model.notification.logic.IMessage
import java.lang.reflect.Constructor

class MessageJsonAdapter(moshi: Moshi) : JsonAdapter<Message>() {
  /**
   * selectName returns the position of the matched key in this list, so this order must match the
   * when branches below; an unknown key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "title", "message",
      "priority", "timestamp", "target", "seen", "attributed", "data")

  private val typeAdapter: JsonAdapter<IMessage.Type> =
      moshi.adapter<IMessage.Type>(IMessage.Type::class.java, emptySet(), "type")

  /**
   * Shared by id and priority, just as nullableStringAdapter serves title, message and target, and
   * booleanAdapter serves seen and attributed.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "title")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "timestamp")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "seen")

  private val dataAdapter: JsonAdapter<Message.Data> = moshi.adapter<Message.Data>(
      Message.Data::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<Message>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Message)"

  override fun fromJson(reader: JsonReader): Message {
    var type: IMessage.Type? = null
    var id: Int? = null
    var title: String? = null
    var _message: String? = null
    var priority: Int? = null
    var timestamp: Long? = null
    var target: String? = null
    // These false starting values matter only if the bit for the key is cleared; otherwise the
    // constructor ignores the argument and uses Message's default.
    var seen: Boolean? = false
    var attributed: Boolean? = false
    var data: Message.Data? = null
    // Each property read clears its bit, so the constructor applies defaults only to absent ones.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws instead of reaching the constructor, as it also does for seen,
          // attributed and data.
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          // Bit i stands for the i-th constructor parameter; for example, reading only "type" and
          // "seen" leaves mask0 = -1 & ~0x1 & ~0x80, so the other eight parameters take defaults.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // An explicit JSON null still clears the bit, so id becomes null rather than the
          // default; only a missing key uses the default.
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          _message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          priority = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          timestamp = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          target = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          seen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seen", "seen",
              reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          attributed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributed",
              "attributed", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The ten property types plus the int mask and the marker type make up Kotlin's synthetic
    // defaults constructor; this list must follow Message's parameter order and types, or
    // getDeclaredConstructor throws NoSuchMethodException.
    val localConstructor: Constructor<Message> = this.constructorRef
        ?: Message::class.java.getDeclaredConstructor(IMessage.Type::class.java,
            Int::class.javaObjectType, String::class.java, String::class.java,
            Int::class.javaObjectType, Long::class.javaObjectType, String::class.java,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Message.Data::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The marker slot gets null, and any exception thrown inside the constructor arrives wrapped
    // in InvocationTargetException.
    return localConstructor.newInstance(
        type,
        id,
        title,
        _message,
        priority,
        timestamp,
        target,
        seen,
        attributed,
        data,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Message?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // JsonWriter drops null values unless serializeNulls is set, so the output may lack keys,
    // which fromJson then treats as absent.
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("priority")
    nullableIntAdapter.toJson(writer, value.priority)
    writer.name("timestamp")
    nullableLongAdapter.toJson(writer, value.timestamp)
    writer.name("target")
    nullableStringAdapter.toJson(writer, value.target)
    writer.name("seen")
    booleanAdapter.toJson(writer, value.seen)
    writer.name("attributed")
    booleanAdapter.toJson(writer, value.attributed)
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
