/*
 * Pairs a billing address ID with a complete AddNewPersonalBillingAddress, so an edit carries a
 * full set of name and address fields. Equality requires both the ID and the nested input to
 * match.
 */
package com.draviria.android.feature.graphql.plexus.network.type

/**
 * Edit a personal billing address
 */
class EditPersonalBillingAddress(
    val id: String,
    val input: AddNewPersonalBillingAddress,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EditPersonalBillingAddress) return false
    return id == other.id && input == other.input
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + input.hashCode()
    return result
  }

  override fun toString(): String = "EditPersonalBillingAddress(id=$id, input=$input)"
}
