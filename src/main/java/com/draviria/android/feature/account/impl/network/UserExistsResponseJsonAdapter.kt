/*
 * Converts between JSON and UserExistsResponse in both directions. fromJson reads the object one
 * key at a time and maps "social" and "error_code" onto socialNetworks and errorCode. It gathers
 * every null or missing required field into one error set and throws them together. Otherwise it
 * builds the object directly, or, when error_code or message was absent, through the constructor
 * that fills in defaults. toJson writes all six keys back in a fixed order.
 */
package com.draviria.android.feature.account.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.KotlinNullPointerException

class UserExistsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserExistsResponse>() {
  /**
   * The position of each key here is the index selectName returns, and the when branches in
   * fromJson are numbered by it, so reordering keys means renumbering branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("exists", "passwordless",
      "verified", "social", "error_code", "message")

  /**
   * One Boolean adapter is shared by exists, passwordless and verified.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "exists")

  private val socialNetworksAdapter: JsonAdapter<SocialNetworks> =
      moshi.adapter(SocialNetworks::class.java, emptySet(), "socialNetworks")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "errorCode")

  /**
   * Holds the defaults constructor after its first reflective lookup so later decodes skip
   * getDeclaredConstructor; volatile so a value stored on one thread is visible on others.
   */
  @Volatile
  private var constructorRef: Constructor<UserExistsResponse>? = null

  override fun fromJson(reader: JsonReader): UserExistsResponse {
    var errors: Set<String?> = emptySet()
    var exists: Boolean? = null
    var passwordless: Boolean? = null
    var verified: Boolean? = null
    var socialNetworks: SocialNetworks? = null
    var errorCode: String? = null
    var message: String? = null
    // Starts with every bit set; bits 0x10 and 0x20 are cleared only when error_code and message
    // appear, and the value is then passed as the defaults mask to the constructor.
    var mask0 = -1
    // mask1 to mask4 record that a required key was present but null, so the missing-property
    // checks below do not report that same field a second time.
    var mask1 = 0
    var mask2 = 0
    var mask3 = 0
    var mask4 = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        reader.skipName()
        // Unknown keys are skipped together with their whole value, nested or not.
        reader.skipValue()
      }
      0 -> {
        val value = booleanAdapter.fromJson(reader)
        if (value == null) {
          // Errors are collected instead of thrown at once so a single exception can list every
          // bad field.
          errors = errors + Util.unexpectedNull("exists", "exists", reader).message
          mask1 = 1
        } else {
          exists = value
        }
      }
      1 -> {
        val value = booleanAdapter.fromJson(reader)
        if (value == null) {
          errors = errors + Util.unexpectedNull("passwordless", "passwordless", reader).message
          mask2 = 1
        } else {
          passwordless = value
        }
      }
      2 -> {
        val value = booleanAdapter.fromJson(reader)
        if (value == null) {
          errors = errors + Util.unexpectedNull("verified", "verified", reader).message
          mask3 = 1
        } else {
          verified = value
        }
      }
      3 -> {
        val value = socialNetworksAdapter.fromJson(reader)
        if (value == null) {
          errors = errors + Util.unexpectedNull("socialNetworks", "social", reader).message
          mask4 = 1
        } else {
          socialNetworks = value
        }
      }
      4 -> {
        errorCode = nullableStringAdapter.fromJson(reader)
        // Clearing 0x10 marks errorCode as supplied even when its JSON value was null, so the
        // constructor keeps that null rather than its default.
        mask0 = mask0 and 0x10.inv()
      }
      5 -> {
        message = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x20.inv()
      }
      }
    }
    reader.endObject()
    if (exists == null && mask1 == 0) {
      errors = errors + Util.missingProperty("exists", "exists", reader).message
    }
    if (passwordless == null && mask2 == 0) {
      errors = errors + Util.missingProperty("passwordless", "passwordless", reader).message
    }
    if (verified == null && mask3 == 0) {
      errors = errors + Util.missingProperty("verified", "verified", reader).message
    }
    if (socialNetworks == null && mask4 == 0) {
      errors = errors + Util.missingProperty("socialNetworks", "social", reader).message
    }
    if (errors.size != 0) {
      // All collected messages are joined with newlines into one exception.
      throw JsonDataException(errors.joinToString("\n"))
    }

    // -49 is -1 with bits 0x10 and 0x20 cleared, meaning both optional keys appeared. If only
    // error_code appeared, mask0 is -17 with 0x20 still set, so the reflective path lets the
    // constructor supply message's default.
    return if (mask0 == -49) {
      // All parameters with defaults are set, invoke the constructor directly
      UserExistsResponse(
          exists = exists!!,
          passwordless = passwordless!!,
          verified = verified!!,
          socialNetworks = socialNetworks!!,
          errorCode = errorCode,
          message = message
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<UserExistsResponse> = this.constructorRef
          ?: UserExistsResponse::class.java.getDeclaredConstructor(
              Boolean::class.java,
              Boolean::class.java,
              Boolean::class.java,
              SocialNetworks::class.java,
              String::class.java,
              String::class.java,
              Int::class.java,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // mask0 tells the constructor which of the last two parameters to replace with defaults, and
      // the trailing null fills the marker parameter.
      localConstructor.newInstance(
          exists,
          passwordless,
          verified,
          socialNetworks,
          errorCode,
          message,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: UserExistsResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are written under their JSON names, such as socialNetworks as "social", matching the
    // names fromJson reads.
    writer.beginObject()
    writer.name("exists")
    booleanAdapter.toJson(writer, value.exists)
    writer.name("passwordless")
    booleanAdapter.toJson(writer, value.passwordless)
    writer.name("verified")
    booleanAdapter.toJson(writer, value.verified)
    writer.name("social")
    socialNetworksAdapter.toJson(writer, value.socialNetworks)
    writer.name("error_code")
    nullableStringAdapter.toJson(writer, value.errorCode)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("UserExistsResponse").append(')')
  }
}
