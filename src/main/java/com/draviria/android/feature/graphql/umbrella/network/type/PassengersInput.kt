/*
 * Holds passenger counts and bag lists as one input value, with each field wrapped in Optional so
 * that an unset field (Absent) stays distinct from one set to null. equals and hashCode cover all
 * seven fields. Two inputs built separately with the same contents therefore count as equal and
 * hash alike.
 */
package com.draviria.android.feature.graphql.umbrella.network.type

import com.apollographql.apollo3.api.Optional

/**
 * Every parameter defaults to Optional.Absent, so PassengersInput(adults = Optional.Present(2))
 * leaves the other six fields unset.
 */
class PassengersInput(
  val adults: Optional<Int?> = Optional.Absent,
  adultsHoldBags: Optional<List<Int?>?> = Optional.Absent,
  adultsHandBags: Optional<List<Int?>?> = Optional.Absent,
  val children: Optional<Int?> = Optional.Absent,
  childrenHoldBags: Optional<List<Int?>?> = Optional.Absent,
  childrenHandBags: Optional<List<Int?>?> = Optional.Absent,
  val infants: Optional<Int?> = Optional.Absent
) {
  val adultsHoldBags: Optional<List<Int?>?> = adultsHoldBags

  val adultsHandBags: Optional<List<Int?>?> = adultsHandBags

  val childrenHoldBags: Optional<List<Int?>?> = childrenHoldBags

  val childrenHandBags: Optional<List<Int?>?> = childrenHandBags

  /**
   * Compares field by field, returning false at the first difference. Bag lists are compared
   * element by element and in order, so listOf(1, 0) and listOf(0, 1) are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is PassengersInput) return false

    if (adults != other.adults) return false

    if (adultsHoldBags != other.adultsHoldBags) return false

    if (adultsHandBags != other.adultsHandBags) return false

    if (children != other.children) return false

    if (childrenHoldBags != other.childrenHoldBags) return false

    if (childrenHandBags != other.childrenHandBags) return false

    if (infants != other.infants) return false

    return true
  }

  /**
   * Combines the same seven fields as equals, using a multiplier of 31, so inputs that are equal
   * always get the same hash code.
   */
  override fun hashCode(): Int {
    var result = adults.hashCode()

    result = 31 * result + adultsHoldBags.hashCode()

    result = 31 * result + adultsHandBags.hashCode()

    result = 31 * result + children.hashCode()

    result = 31 * result + childrenHoldBags.hashCode()

    result = 31 * result + childrenHandBags.hashCode()

    result = 31 * result + infants.hashCode()

    return result
  }

  override fun toString(): String = "PassengersInput(adults=$adults, adultsHoldBags=$adultsHoldBags, adultsHandBags=$adultsHandBags, children=$children, childrenHoldBags=$childrenHoldBags, childrenHandBags=$childrenHandBags, infants=$infants)"
}
