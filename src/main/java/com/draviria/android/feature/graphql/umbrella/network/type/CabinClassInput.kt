/*
 * Holds the cabin class choice and the mixed-class flag for a request, both Optional and Absent by
 * default, compared and hashed field by field.
 */
package com.draviria.android.feature.graphql.umbrella.network.type

import com.apollographql.apollo3.api.Optional

class CabinClassInput(
  val cabinClass: Optional<CabinClassType?> = Optional.Absent,
  val applyMixedClasses: Optional<Boolean?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CabinClassInput) return false

    return cabinClass == other.cabinClass &&
        applyMixedClasses == other.applyMixedClasses
  }

  /**
   * Gives 31 * h(cabinClass) + h(applyMixedClasses); for example, component hashes of 2 and 5 give
   * 67.
   */
  override fun hashCode(): Int {
    var __result = cabinClass.hashCode()
    __result = 31 * __result + applyMixedClasses.hashCode()
    return __result
  }

  override fun toString(): String =
      "CabinClassInput(cabinClass=$cabinClass, applyMixedClasses=$applyMixedClasses)"
}
