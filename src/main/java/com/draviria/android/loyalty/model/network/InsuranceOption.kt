/*
 * Maps the chosen insurance type to its network form, which Moshi serializes as none, basic or
 * plus.
 */
package com.draviria.android.loyalty.model.network

import com.draviria.android.insurance.model.logic.InsuranceType
import com.squareup.moshi.Json

enum class InsuranceOption {
  @Json(name = "none")
  NONE,
  @Json(name = "basic")
  BASIC,
  @Json(name = "plus")
  PLUS;

  companion object {
    fun from(insuranceOption: InsuranceType): InsuranceOption {
      return when(insuranceOption) {
        InsuranceType.TRAVEL_PLUS ->  PLUS
        InsuranceType.TRAVEL_BASIC -> BASIC
        // No insurance and not yet selected are both sent as NONE.
        InsuranceType.NONE, InsuranceType.NOT_SELECTED -> NONE
      }
    }
  }
}
