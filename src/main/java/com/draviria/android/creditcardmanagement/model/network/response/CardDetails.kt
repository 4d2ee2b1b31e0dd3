/*
 * Holds one card from a network response, with every property defaulted so that an object missing
 * keys still yields a card of empty strings and false.
 */
package com.draviria.android.creditcardmanagement.model.network.response

import androidx.annotation.Keep
import com.draviria.android.app.moshi.adapter.NullToEmptyString
import com.serjltt.moshi.adapters.FallbackOnNull
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CardDetails(
  val id: String = "",
  @NullToEmptyString val cardHolderName: String = "",
  @NullToEmptyString val cardNumber: String = "",
  @NullToEmptyString val expirationMonth: String = "",
  @NullToEmptyString val expirationYear: String = "",
  @NullToEmptyString val vendor: String = "",
  @FallbackOnNull(fallbackBoolean = false) val isDefault: Boolean = false
) {
  /**
   * A card counts as empty only when id is the empty string, whatever the other fields hold, so
   * CardDetails() is empty.
   */
  fun isEmpty() = id.isEmpty()

  fun isNotEmpty() = !isEmpty()
}
