/*
 * Converts MessagingToken to and from a JSON object using Moshi. fromJson reads fields in any
 * order, tracks which ones appeared in a bitmask, and passes that mask to MessagingToken's
 * defaults constructor, so missing fields take their Kotlin defaults. The constructor is looked up
 * by reflection once and then cached. toJson always writes all seven fields in a fixed order.
 */
package com.draviria.android.messaging.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class MessagingTokenJsonAdapter(moshi: Moshi) : JsonAdapter<MessagingToken>() {

  /**
   * The order of these names sets the index that selectName returns, so the when branches 0 to 6
   * must stay in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authorizedEntity", "scope",
      "token", "id", "isMessagingTokenRegistrationPending", "isMessagingTokenUpdatePending",
      "isUserTokenRegistrationPending")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authorizedEntity")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isMessagingTokenRegistrationPending")

  /**
   * Volatile so a constructor cached by one thread is seen by others; it is null until the first
   * fromJson call.
   */
  @Volatile
  private var constructorRef: Constructor<MessagingToken>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MessagingToken").append(')') }

  override fun fromJson(reader: JsonReader): MessagingToken {
    var authorizedEntity: String? = null
    var scope: String? = null
    var token: String? = null
    var id: Int = 0
    var isMessagingTokenRegistrationPending: Boolean = false
    var isMessagingTokenUpdatePending: Boolean = false
    var isUserTokenRegistrationPending: Boolean = false
    // Each bit from 0 to 6 stands for one property, and a set bit tells the constructor to use
    // that property's default. For example, if only token and id are read, the mask is -1 with
    // bits 2 and 3 cleared, which is 0xfffffff3, so the other five properties get their declared
    // defaults.
    var mask0 = -1
    reader.beginObject()
    // If a name appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is rejected with an error rather than falling back to the
          // default.
          authorizedEntity = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("authorizedEntity", "authorizedEntity", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          scope = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scope", "scope",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          isMessagingTokenRegistrationPending = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isMessagingTokenRegistrationPending",
              "isMessagingTokenRegistrationPending", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          isMessagingTokenUpdatePending = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isMessagingTokenUpdatePending",
              "isMessagingTokenUpdatePending", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          isUserTokenRegistrationPending = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isUserTokenRegistrationPending",
              "isUserTokenRegistrationPending", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    // The local placeholders (null, 0, false) only reach the object where their mask bit is
    // cleared, so a missing isUserTokenRegistrationPending still ends up true.
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<MessagingToken> = this.constructorRef ?:
        MessagingToken::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The trailing null fills the marker parameter of the defaults constructor.
    return localConstructor.newInstance(
        authorizedEntity,
        scope,
        token,
        id,
        isMessagingTokenRegistrationPending,
        isMessagingTokenUpdatePending,
        isUserTokenRegistrationPending,
        mask0,
        null
    )
  }

  /**
   * Default values are written out too, so the output always contains every key.
   */
  override fun toJson(writer: JsonWriter, value: MessagingToken?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authorizedEntity")
    stringAdapter.toJson(writer, value.authorizedEntity)
    writer.name("scope")
    stringAdapter.toJson(writer, value.scope)
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("isMessagingTokenRegistrationPending")
    booleanAdapter.toJson(writer, value.isMessagingTokenRegistrationPending)
    writer.name("isMessagingTokenUpdatePending")
    booleanAdapter.toJson(writer, value.isMessagingTokenUpdatePending)
    writer.name("isUserTokenRegistrationPending")
    booleanAdapter.toJson(writer, value.isUserTokenRegistrationPending)
    writer.endObject()
  }
}
