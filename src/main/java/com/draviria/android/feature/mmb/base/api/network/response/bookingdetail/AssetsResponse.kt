/*
 * Holds the document and link fields of a booking; two snake_case JSON keys map through @Json
 * names, and boardingPass is left untyped as Any?.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AssetsResponse(
  public val boardingPass: Any?,
  @Json(name = "en_confirmation_link")
  public val enConfirmationLink: String?,
  public val eticket: String?,
  public val invoice: String?,
  @Json(name = "transfer_ticket")
  public val transferTicket: String?,
)
