/*
 * Carries optional highlight settings for the first, second and third result as a value whose
 * equality, hash and string form cover all three fields. Each field defaults to Optional.Absent,
 * so a caller sets only the positions it needs.
 */
package com.draviria.android.feature.graphql.umbrella.network.type

import com.apollographql.apollo3.api.Optional

/**
 * Highlighting options for the first three results.
 */
class TopThreeResultsHighlighting(
  /**
   * Options for highlighting first solution.
   */
  val firstResult: Optional<HighlightOptions?> = Optional.Absent,
  /**
   * Options for highlighting second solution.
   */
  val secondResult: Optional<HighlightOptions?> = Optional.Absent,
  /**
   * Options for highlighting third solution.
   */
  val thirdResult: Optional<HighlightOptions?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TopThreeResultsHighlighting) return false

    if (firstResult != other.firstResult) return false
    if (secondResult != other.secondResult) return false
    if (thirdResult != other.thirdResult) return false

    return true
  }

  /**
   * Combines the three hashes in field order with multiplier 31, letting Int overflow wrap, so
   * objects that equals treats as equal hash the same.
   */
  override fun hashCode(): Int {
    var result = firstResult.hashCode()
    result = 31 * result + secondResult.hashCode()
    result = 31 * result + thirdResult.hashCode()
    return result
  }

  override fun toString(): String {
    return "TopThreeResultsHighlighting(firstResult=$firstResult, secondResult=$secondResult, thirdResult=$thirdResult)"
  }
}
