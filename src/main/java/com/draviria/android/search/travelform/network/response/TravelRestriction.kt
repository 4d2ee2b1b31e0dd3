/*
 * Models one country's travel restriction entry read from JSON and maps its free-form restricted
 * string onto a Restrictions.Level.
 */
package com.draviria.android.search.travelform.network.response

import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.search.travelresults.restrictions.model.Restrictions
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
data class TravelRestriction(
  val country: Country = Country(),
  val restricted: String = ALLOWED,
  val restrictions: List<String> = emptyList(),
  val published: Long? = null
) : PersistentData() {

  @JsonClass(
    generateAdapter = true
  )
  data class Country(
    val code: String = "",
    val name: String = ""
  ) : PersistentData()

  val level: Restrictions.Level
    get() = when (restricted.lowercase()) {
      ALLOWED -> Restrictions.Level.ALLOWED
      PARTIALLY_RESTRICTED -> Restrictions.Level.PARTIALLY_RESTRICTED
      RESTRICTED -> Restrictions.Level.RESTRICTED
      else -> Restrictions.Level.RESTRICTED
    }

  /**
   * False only when restricted lowercases to "no".
   */
  val isRestricted get() = (level == Restrictions.Level.RESTRICTED || level == Restrictions.Level.PARTIALLY_RESTRICTED)

  companion object {
    const val ALLOWED = "no"
    const val PARTIALLY_RESTRICTED = "maybe"
    const val RESTRICTED = "yes"
  }
}
