/*
 * Converts CardTokenizationParams.Payment to and from a JSON object with six string fields and a
 * boolean sandbox flag. programId, email and sandbox must be present and non-null. token, phone
 * and orderId may be null or absent. gate rejects a JSON null but may be absent, in which case it
 * takes its default. fromJson records in a bitmask which of the four defaultable arguments were
 * read, and passes that mask to a reflectively found constructor that is cached after its first
 * lookup. toJson writes all seven keys in fixed order.
 */
package com.draviria.android.payment.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CardTokenizationParams_PaymentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardTokenizationParams.Payment>() {
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CardTokenizationParams.Payment").append(')')
  }

  /**
   * The list index is what selectName returns. The key order_id maps to the orderId property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("programId", "token", "gate",
      "phone", "email", "order_id", "sandbox")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "programId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "token")

  /**
   * This adapter works on primitive Boolean, so a JSON null for sandbox reaches the unexpectedNull
   * check below.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "sandbox")

  @Volatile
  private var constructorRef: Constructor<CardTokenizationParams.Payment>? = null

  public override fun fromJson(reader: JsonReader): CardTokenizationParams.Payment =
      with(reader) {
      beginObject()
      var programId: String? = null
      var token: String? = null
      var gate: String? = null
      var phone: String? = null
      var email: String? = null
      var orderId: String? = null
      var sandbox: Boolean? = null
      // A set bit i tells the constructor to use the default for argument i. The bits cleared
      // below are 1 for token, 2 for gate, 3 for phone and 5 for orderId.
      var mask0: Int = -1
      while (hasNext()) {
        when (selectName(options)) {
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
          0 -> {
            programId = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("programId", "programId", reader)
          }
          1 -> {
            token = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
          }
          2 -> {
            gate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gate",
                "gate", reader)
            // gate is not checked at construction, unlike the other non-null fields. If the key is
            // absent, gate stays null and bit 2 stays set, so the constructor ignores that null
            // and uses gate's default.
            mask0 = mask0 and 0xfffffffb.toInt()
          }
          3 -> {
            phone = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
          }
          4 -> {
            email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                "email", reader)
          }
          5 -> {
            orderId = nullableStringAdapter.fromJson(reader)
            // For example, with token and order_id present and gate and phone absent, the mask is
            // -1 and 0xfffffffd and 0xffffffdf, which gives 0xffffffdd. Bits 1 and 5 are cleared,
            // while gate and phone keep their defaults.
            mask0 = mask0 and 0xffffffdf.toInt()
          }
          6 -> {
            sandbox = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("sandbox", "sandbox", reader)
          }
        }
      }
      endObject()
      val localConstructor: Constructor<CardTokenizationParams.Payment> =
          this@CardTokenizationParams_PaymentJsonAdapter.constructorRef ?:
          CardTokenizationParams.Payment::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this@CardTokenizationParams_PaymentJsonAdapter.constructorRef = it }
      // programId, email and sandbox throw here if their keys never appeared. The four defaultable
      // arguments go in as read, possibly null, and the mask chooses between each value and its
      // default.
      localConstructor.newInstance(
          programId ?: throw Util.missingProperty("programId", "programId", reader),
          token,
          gate,
          phone,
          email ?: throw Util.missingProperty("email", "email", reader),
          orderId,
          sandbox ?: throw Util.missingProperty("sandbox", "sandbox", reader),
          mask0,
          null
      )
  }

  public override fun toJson(writer: JsonWriter, value: CardTokenizationParams.Payment?): Unit {
      if (value == null) {
          throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      with(writer) {
          beginObject()
          name("programId")
          stringAdapter.toJson(this, value.programId)
          name("token")
          nullableStringAdapter.toJson(this, value.token)
          name("gate")
          stringAdapter.toJson(this, value.gate)
          name("phone")
          nullableStringAdapter.toJson(this, value.phone)
          name("email")
          stringAdapter.toJson(this, value.email)
          // The JSON key uses snake case even though the property is orderId, matching the key
          // fromJson looks for.
          name("order_id")
          nullableStringAdapter.toJson(this, value.orderId)
          name("sandbox")
          booleanAdapter.toJson(this, value.sandbox)
          endObject()
      }
  }
}
