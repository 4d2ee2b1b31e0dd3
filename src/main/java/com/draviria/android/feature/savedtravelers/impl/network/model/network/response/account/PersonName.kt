/*
 * Person name mapped to and from JSON; all three fields are non-null, default to empty and carry
 * the NullToEmptyString qualifier.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response.account

import com.draviria.android.app.moshi.adapter.NullToEmptyString
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonName(
  @NullToEmptyString val first: String = "",
  @NullToEmptyString val last: String = "",
  @NullToEmptyString val full: String = "",
)
