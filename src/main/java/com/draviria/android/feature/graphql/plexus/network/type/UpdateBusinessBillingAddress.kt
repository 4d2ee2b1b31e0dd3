/*
 * Pairs a business billing address ID with a full AddBusinessBillingAddress payload for editing
 * that address.
 */
package com.draviria.android.feature.graphql.plexus.network.type

/**
 * Edit a BusinessBillingAddress
 */
class UpdateBusinessBillingAddress(
    val id: String,
    /**
     * AddBusinessBillingAddress
     */
    val input: AddBusinessBillingAddress,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateBusinessBillingAddress) return false
    return id == other.id && input == other.input
  }

  override fun hashCode(): Int {
    // The result is 31 * id.hashCode() + input.hashCode(), with Int overflow wrapping. This agrees
    // with equals, which needs both fields to be equal.
    var result = id.hashCode()
    result = 31 * result + input.hashCode()
    return result
  }

  override fun toString(): String = "UpdateBusinessBillingAddress(id=$id, input=$input)"
}
