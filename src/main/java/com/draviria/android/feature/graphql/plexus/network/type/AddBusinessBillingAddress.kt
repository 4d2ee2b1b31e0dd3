/*
 * Holds the values for adding a business billing address as a GraphQL input. It nests an
 * AddressInput and wraps the tax ID in Apollo's Optional, so the tax ID can be left out of the
 * request entirely.
 */
package com.draviria.android.feature.graphql.plexus.network.type

import com.apollographql.apollo3.api.Optional

/**
 * Add a business billing address
 */
class AddBusinessBillingAddress(
    /**
     * Address
     */
    val address: AddressInput,
    /**
     * Company ID
     */
    val companyId: String,
    /**
     * Company name
     */
    val companyName: String,
    /**
     * Tax Id
     */
    val taxId: Optional<String?>,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddBusinessBillingAddress) return false
    // taxId compares the Optional wrappers, so an absent tax ID is not equal to one that is
    // explicitly present as null.
    return address == other.address && companyId == other.companyId &&
        companyName == other.companyName && taxId == other.taxId
  }

  override fun hashCode(): Int {
    var result = address.hashCode()
    result = 31 * result + companyId.hashCode()
    result = 31 * result + companyName.hashCode()
    result = 31 * result + taxId.hashCode()
    return result
  }

  override fun toString(): String =
      "AddBusinessBillingAddress(address=$address, companyId=$companyId, companyName=$companyName, taxId=$taxId)"
}
