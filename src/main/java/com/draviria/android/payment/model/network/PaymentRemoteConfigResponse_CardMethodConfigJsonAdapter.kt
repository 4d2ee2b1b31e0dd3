/*
 * Converts the card payment method settings object to and from CardMethodConfig, sharing one
 * adapter per field type. Reading accepts keys in any order and records in a bitmask which of the
 * two optional keys appeared. It then builds the object through a reflectively found constructor
 * that is looked up once and cached. Writing emits all seven keys in a fixed order.
 */
package com.draviria.android.payment.model.network

import com.draviria.android.payment.model.logic.CardProviderType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentRemoteConfigResponse_CardMethodConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentRemoteConfigResponse.CardMethodConfig>() {
  /**
   * The position of each name here is its branch number in fromJson: 0 to 4 are the required
   * scalars, and 5 and 6 are the optional collections.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cvv_number_min_length",
      "cvv_number_max_length", "cc_number_max_length", "minimal_card_number_length",
      "default_card_mask", "card_types", "extended_form_currencies")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "securityCodeMinLength")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "defaultCardMask")

  private val mapOfCardProviderTypeCardTypeNetworkAdapter: JsonAdapter<Map<CardProviderType,
      CardTypeNetwork>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      CardProviderType::class.java, CardTypeNetwork::class.java), emptySet(), "cardTypes")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "extendedFormCurrencies")

  /**
   * Volatile so a constructor cached by one thread is visible to others. If two threads race on
   * first use, both look it up, which only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentRemoteConfigResponse.CardMethodConfig>? = null

  override fun toString(): String = buildString(66) {
    append("GeneratedJsonAdapter(").append("PaymentRemoteConfigResponse.CardMethodConfig").append(')') }

  override fun fromJson(reader: JsonReader): PaymentRemoteConfigResponse.CardMethodConfig {
    var securityCodeMinLength: Int? = null
    var securityCodeMaxLength: Int? = null
    var numberMaxLength: Int? = null
    var numberMinLength: Int? = null
    var defaultCardMask: String? = null
    var cardTypes: Map<CardProviderType, CardTypeNetwork>? = null
    var extendedFormCurrencies: List<String>? = null
    // A set bit i tells the constructor to use the declared default for parameter i. Starting from
    // -1 (all bits set), only bit 5 (cardTypes) and bit 6 (extendedFormCurrencies) are ever
    // cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> securityCodeMinLength =  intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("securityCodeMinLength", "cvv_number_min_length", reader)
        1 -> securityCodeMaxLength =  intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("securityCodeMaxLength", "cvv_number_max_length", reader)
        2 -> numberMaxLength =  intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("numberMaxLength", "cc_number_max_length", reader)
        3 -> numberMinLength =  intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("numberMinLength", "minimal_card_number_length", reader)
        4 -> defaultCardMask =  stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("defaultCardMask", "default_card_mask", reader)
        5 -> {
          cardTypes =  mapOfCardProviderTypeCardTypeNetworkAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("cardTypes", "card_types", reader)
          // Clears bit 5 (0x20), so -1 becomes -33 and the constructor takes the parsed cardTypes
          // instead of its default.
          mask0 = mask0 and 0xffffffdfL.toInt()
        }
        6 -> {
          extendedFormCurrencies =  listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("extendedFormCurrencies", "extended_form_currencies", reader)
          // Clears bit 6 (0x40). With both keys read, the mask goes from -1 to -33 to -97, and
          // neither parameter falls back to its default.
          mask0 = mask0 and 0xffffffbfL.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reads the volatile field once into a local, so the null check and the later use see the same
    // reference.
    val localConstructorRef = constructorRef
    val result = if (localConstructorRef == null) {
      // The parameter list is the seven properties followed by an Int mask and a marker type,
      // which is the constructor form Kotlin uses to apply default arguments.
      val constructorRef =
          PaymentRemoteConfigResponse.CardMethodConfig::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Map::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
      constructorRef
    } else {
      localConstructorRef
    }
    // Missing required keys throw missingProperty here. An absent optional key passes null, but
    // its mask bit is still set, so the default is used instead. The trailing null fills the
    // marker parameter.
    val `value` = result.newInstance(
        securityCodeMinLength ?: throw Util.missingProperty("securityCodeMinLength",
            "cvv_number_min_length", reader),
        securityCodeMaxLength ?: throw Util.missingProperty("securityCodeMaxLength",
            "cvv_number_max_length", reader),
        numberMaxLength ?: throw Util.missingProperty("numberMaxLength", "cc_number_max_length",
            reader),
        numberMinLength ?: throw Util.missingProperty("numberMinLength",
            "minimal_card_number_length", reader),
        defaultCardMask ?: throw Util.missingProperty("defaultCardMask", "default_card_mask",
            reader),
        cardTypes,
        extendedFormCurrencies,
        mask0,
        null
    )
    return `value`
  }

  /**
   * A null value throws instead of writing JSON null; wrapping the adapter with nullSafe covers
   * that case.
   */
  override fun toJson(writer: JsonWriter, value: PaymentRemoteConfigResponse.CardMethodConfig?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cvv_number_min_length")
    intAdapter.toJson(writer, value.securityCodeMinLength)
    writer.name("cvv_number_max_length")
    intAdapter.toJson(writer, value.securityCodeMaxLength)
    writer.name("cc_number_max_length")
    intAdapter.toJson(writer, value.numberMaxLength)
    writer.name("minimal_card_number_length")
    intAdapter.toJson(writer, value.numberMinLength)
    writer.name("default_card_mask")
    stringAdapter.toJson(writer, value.defaultCardMask)
    writer.name("card_types")
    mapOfCardProviderTypeCardTypeNetworkAdapter.toJson(writer, value.cardTypes)
    writer.name("extended_form_currencies")
    listOfStringAdapter.toJson(writer, value.extendedFormCurrencies)
    writer.endObject()
  }
}
