/*
 * Realm record keyed by an integer id that exposes a status string through IPendingRefund and
 * optionally links an RJourney.
 */
package com.evtevia.skypicker.realm

import com.draviria.android.feature.realm.api.domain.deprecated.IPendingRefund
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

@Suppress("JpaObjectClassSignatureInspection")
open class RPendingRefund(
  @PrimaryKey open var id: Int = -1,

  override var status: String = "",
  var journey: RJourney? = null
) : RealmObject(), IPendingRefund
