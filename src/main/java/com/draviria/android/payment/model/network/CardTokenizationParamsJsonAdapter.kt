/*
 * Converts CardTokenizationParams to and from a JSON object whose keys are card, payment and
 * paymentSpecialInfo. Each nested value is passed to an adapter taken from the Moshi instance
 * supplied at construction. fromJson accepts the keys in any order and then builds the result
 * through a reflective constructor. That constructor also takes a bitmask recording which optional
 * arguments were read. The only mutable state is that constructor, which the first decode caches
 * for later decodes.
 */
package com.draviria.android.payment.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CardTokenizationParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardTokenizationParams>() {
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CardTokenizationParams").append(')')
  }

  /**
   * The order of these keys fixes the index that selectName returns: 0 is card, 1 is payment, 2 is
   * paymentSpecialInfo, and any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("card", "payment",
      "paymentSpecialInfo")

  private val cardAdapter: JsonAdapter<CardTokenizationParams.Card> =
      moshi.adapter(CardTokenizationParams.Card::class.java, emptySet(), "card")

  private val paymentAdapter: JsonAdapter<CardTokenizationParams.Payment> =
      moshi.adapter(CardTokenizationParams.Payment::class.java, emptySet(), "payment")

  private val nullablePaymentSpecialInfoAdapter:
      JsonAdapter<CardTokenizationParams.PaymentSpecialInfo?> =
      moshi.adapter(CardTokenizationParams.PaymentSpecialInfo::class.java, emptySet(),
      "paymentSpecialInfo")

  @Volatile
  private var constructorRef: Constructor<CardTokenizationParams>? = null

  public override fun fromJson(reader: JsonReader): CardTokenizationParams = with(reader) {
      beginObject()
      var card: CardTokenizationParams.Card? = null
      var payment: CardTokenizationParams.Payment? = null
      var paymentSpecialInfo: CardTokenizationParams.PaymentSpecialInfo? = null
      // A set bit i tells the constructor to use the Kotlin default for argument i. Starting at -1
      // sets every bit.
      var mask0: Int = -1
      while (hasNext()) {
        when (selectName(options)) {
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
          0 -> {
            card = cardAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("card", "card", reader)
          }
          1 -> {
            payment = paymentAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("payment", "payment", reader)
          }
          2 -> {
            paymentSpecialInfo = nullablePaymentSpecialInfoAdapter.fromJson(reader)
            // Clearing bit 2, the third argument, makes the constructor keep the parsed value,
            // even a null, instead of its default. For example, -1 becomes 0xfffffffb.
            mask0 = mask0 and 0xfffffffb.toInt()
          }
        }
      }
      endObject()
      val localConstructor: Constructor<CardTokenizationParams> = this@CardTokenizationParamsJsonAdapter.constructorRef ?:
          CardTokenizationParams::class.java.getDeclaredConstructor(CardTokenizationParams.Card::class.java,
          CardTokenizationParams.Payment::class.java,
          CardTokenizationParams.PaymentSpecialInfo::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@CardTokenizationParamsJsonAdapter.constructorRef = it }
      // card and payment are required. A key holding null has already failed while reading, and an
      // absent key fails here after the object is consumed. The final null fills the marker
      // parameter.
      localConstructor.newInstance(
          card ?: throw Util.missingProperty("card", "card", reader),
          payment ?: throw Util.missingProperty("payment", "payment", reader),
          paymentSpecialInfo,
          mask0,
          null
      )
  }

  public override fun toJson(writer: JsonWriter, value: CardTokenizationParams?): Unit {
      if (value == null) {
          throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      with(writer) {
          beginObject()
          name("card")
          cardAdapter.toJson(this, value.card)
          name("payment")
          paymentAdapter.toJson(this, value.payment)
          name("paymentSpecialInfo")
          nullablePaymentSpecialInfoAdapter.toJson(this, value.paymentSpecialInfo)
          endObject()
      }
  }
}
