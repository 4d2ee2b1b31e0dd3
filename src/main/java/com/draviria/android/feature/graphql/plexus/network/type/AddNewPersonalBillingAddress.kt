/*
 * Holds the values for adding a personal billing address as a GraphQL input.
 * EditPersonalBillingAddress reuses it as its payload, so changing these fields also changes what
 * an edit carries.
 */
package com.draviria.android.feature.graphql.plexus.network.type

import com.apollographql.apollo3.api.Optional

/**
 * Add a new personal billing address
 */
class AddNewPersonalBillingAddress(
    /**
     * Address
     */
    val address: AddressInput,
    /**
     * First name
     */
    val firstName: String,
    /**
     * Last name
     */
    val lastName: String,
    /**
     * Tax Id
     */
    val taxId: Optional<String?>,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddNewPersonalBillingAddress) return false
    return address == other.address && firstName == other.firstName && lastName ==
        other.lastName &&
        taxId == other.taxId
  }

  override fun hashCode(): Int {
    // Each step multiplies the running hash by 31 and adds the next field, so field order matters:
    // swapping the firstName and lastName values generally gives a different hash.
    var result = address.hashCode()
    result = 31 * result + firstName.hashCode()
    result = 31 * result + lastName.hashCode()
    result = 31 * result + taxId.hashCode()
    return result
  }

  override fun toString(): String =
      "AddNewPersonalBillingAddress(address=$address, firstName=$firstName, lastName=$lastName, taxId=$taxId)"
}
