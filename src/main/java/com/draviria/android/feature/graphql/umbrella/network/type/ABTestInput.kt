/*
 * Holds the A/B test settings a request can carry. Each setting is wrapped in Optional and
 * defaults to Absent, so a setting the caller never touched stays distinct from one explicitly set
 * to null. Value semantics are written out by hand: equals, hashCode and toString each cover all
 * nine fields in declaration order, so adding a field means updating all three.
 */
package com.draviria.android.feature.graphql.umbrella.network.type

import com.apollographql.apollo3.api.Optional

/**
 * Input object type for AB testing.
 */
class ABTestInput(
  val popularityTilesReduction: Optional<Boolean?> = Optional.Absent,
  val multicityFlightsApiLimit: Optional<Int?> = Optional.Absent,
  val kayakABCTest: Optional<KayakABCTest?> = Optional.Absent,
  val applyRecommendedDestinationsSorting: Optional<Boolean?> = Optional.Absent,
  val topThreeResultsHighlighting: Optional<TopThreeResultsHighlighting?> = Optional.Absent,
  val firstResponseSlowdown: Optional<FirstResponseSlowdown?> = Optional.Absent,
  val lastResponseSlowdown: Optional<LastResponseSlowdown?> = Optional.Absent,
  val carriersDeeplinkResultsEnable: Optional<Boolean?> = Optional.Absent,
  val carriersDeeplinkOnSEMEnable: Optional<Boolean?> = Optional.Absent,
) {
  /**
   * Compares field by field through Optional's own equality, so an Absent field and a
   * Present(null) field make two inputs unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Only another ABTestInput can match; the class is final by Kotlin default, so no subclass
    // instance can reach the field checks.
    if (other !is ABTestInput) return false

    return popularityTilesReduction == other.popularityTilesReduction &&
        multicityFlightsApiLimit == other.multicityFlightsApiLimit &&
        kayakABCTest == other.kayakABCTest &&
        applyRecommendedDestinationsSorting == other.applyRecommendedDestinationsSorting &&
        topThreeResultsHighlighting == other.topThreeResultsHighlighting &&
        firstResponseSlowdown == other.firstResponseSlowdown &&
        lastResponseSlowdown == other.lastResponseSlowdown &&
        carriersDeeplinkResultsEnable == other.carriersDeeplinkResultsEnable &&
        carriersDeeplinkOnSEMEnable == other.carriersDeeplinkOnSEMEnable
  }

  override fun hashCode(): Int {
    // Folds the fields with the usual 31 multiplier, seeded with the first field's hash. Int
    // overflow simply wraps, which does no harm to a hash. Inputs that are equal field by field
    // get equal hashes, so the class works as a map or set key.
    var __result = popularityTilesReduction.hashCode()
    __result = 31 * __result + multicityFlightsApiLimit.hashCode()
    __result = 31 * __result + kayakABCTest.hashCode()
    __result = 31 * __result + applyRecommendedDestinationsSorting.hashCode()
    __result = 31 * __result + topThreeResultsHighlighting.hashCode()
    __result = 31 * __result + firstResponseSlowdown.hashCode()
    __result = 31 * __result + lastResponseSlowdown.hashCode()
    __result = 31 * __result + carriersDeeplinkResultsEnable.hashCode()
    __result = 31 * __result + carriersDeeplinkOnSEMEnable.hashCode()
    return __result
  }

  /**
   * Prints all nine fields by name, including unset ones, which shows exactly what a request
   * carries.
   */
  override fun toString(): String =
      "ABTestInput(popularityTilesReduction=$popularityTilesReduction, multicityFlightsApiLimit=$multicityFlightsApiLimit, kayakABCTest=$kayakABCTest, applyRecommendedDestinationsSorting=$applyRecommendedDestinationsSorting, topThreeResultsHighlighting=$topThreeResultsHighlighting, firstResponseSlowdown=$firstResponseSlowdown, lastResponseSlowdown=$lastResponseSlowdown, carriersDeeplinkResultsEnable=$carriersDeeplinkResultsEnable, carriersDeeplinkOnSEMEnable=$carriersDeeplinkOnSEMEnable)"
}
