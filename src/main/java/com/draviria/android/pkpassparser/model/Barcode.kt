/*
 * Holds nullable barcode strings; Moshi code generation builds its JSON adapter.
 */
package com.draviria.android.pkpassparser.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Barcode(
  val format: String? = null,
  val message: String? = null,
  val messageEncoding: String? = null
)
