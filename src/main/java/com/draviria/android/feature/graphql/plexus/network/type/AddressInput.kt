/*
 * Describes one postal address as a GraphQL input, used by both the business and personal billing
 * inputs. Only state is optional and wrapped in Apollo's Optional, while every other field is
 * required and non-null.
 */
package com.draviria.android.feature.graphql.plexus.network.type

import com.apollographql.apollo3.api.Optional

/**
 * Billing address input type
 */
class AddressInput(
    val city: String,
    val country: String,
    val postalCode: String,
    val state: Optional<String?>,
    val streetAddress: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddressInput) return false
    return city == other.city && country == other.country && postalCode ==
        other.postalCode &&
        state == other.state && streetAddress == other.streetAddress
  }

  /**
   * Int arithmetic wraps on overflow, so 31 * result can turn negative without error, and equal
   * instances still get equal hashes.
   */
  override fun hashCode(): Int {
    var result = city.hashCode()
    result = 31 * result + country.hashCode()
    result = 31 * result + postalCode.hashCode()
    result = 31 * result + state.hashCode()
    result = 31 * result + streetAddress.hashCode()
    return result
  }

  override fun toString(): String =
      "AddressInput(city=$city, country=$country, postalCode=$postalCode, state=$state, streetAddress=$streetAddress)"
}
