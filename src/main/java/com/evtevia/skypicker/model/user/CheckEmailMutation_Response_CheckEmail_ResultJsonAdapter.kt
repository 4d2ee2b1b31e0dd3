/*
 * Reads and writes the Result object of three boolean flags. One qualified Boolean adapter serves
 * all three keys, both when reading and when writing. Reading fills three nullable locals in
 * whatever order the keys arrive and skips unknown keys. It then requires that every local be set
 * before the Result is built. Writing always emits all three keys in a fixed order.
 */
package com.evtevia.skypicker.model.user

import com.serjltt.moshi.adapters.FallbackOnNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CheckEmailMutation_Response_CheckEmail_ResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckEmailMutation.Response.CheckEmail.Result>() {
  /**
   * The option indices 0, 1 and 2 map to hasGoogle, hasKiwiAccount and hasFacebook. Those are the
   * branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hasGoogle", "hasKiwiAccount",
      "hasFacebook")

  @FallbackOnNull(fallbackBoolean = false)
  private val booleanAtFallbackOnNullAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, Types.getFieldJsonQualifierAnnotations(javaClass,
      "booleanAtFallbackOnNullAdapter"), "hasGoogle")

  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("CheckEmailMutation.Response.CheckEmail.Result")
      append(')') }

  override fun fromJson(reader: JsonReader): CheckEmailMutation.Response.CheckEmail.Result {
    var hasGoogle: Boolean? = null
    var hasKiwiAccount: Boolean? = null
    var hasFacebook: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Through the fallback, {"hasGoogle":null} reads as false. So the unexpectedNull branch
        // throws only if the qualified adapter itself yields null.
        0 -> hasGoogle = booleanAtFallbackOnNullAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hasGoogle", "hasGoogle", reader)
        1 -> hasKiwiAccount = booleanAtFallbackOnNullAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hasKiwiAccount", "hasKiwiAccount", reader)
        2 -> hasFacebook = booleanAtFallbackOnNullAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hasFacebook", "hasFacebook", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every key must appear. An object holding only hasGoogle and hasFacebook throws
    // missingProperty for hasKiwiAccount, even though a null value would have fallen back to
    // false.
    return CheckEmailMutation.Response.CheckEmail.Result(
        hasGoogle = hasGoogle ?: throw Util.missingProperty("hasGoogle", "hasGoogle", reader),
        hasKiwiAccount = hasKiwiAccount ?: throw Util.missingProperty("hasKiwiAccount",
            "hasKiwiAccount", reader),
        hasFacebook = hasFacebook ?: throw Util.missingProperty("hasFacebook", "hasFacebook",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckEmailMutation.Response.CheckEmail.Result?) {
    // A null Result throws here, before anything is written.
    if (value  == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hasGoogle")
    // Each flag is written through the same qualified adapter that reads it.
    booleanAtFallbackOnNullAdapter.toJson(writer, value.hasGoogle)
    writer.name("hasKiwiAccount")
    booleanAtFallbackOnNullAdapter.toJson(writer, value.hasKiwiAccount)
    writer.name("hasFacebook")
    booleanAtFallbackOnNullAdapter.toJson(writer, value.hasFacebook)
    writer.endObject()
  }
}
