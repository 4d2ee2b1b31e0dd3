/*
 * Realm record keyed by a string id that pairs an integer price with an optional RJourney.
 */
package com.evtevia.skypicker.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

@Suppress("JpaObjectClassSignatureInspection")
open class RPendingFlightChange(
    @PrimaryKey open var id: String = "",

    var price: Int = 0,
    var journey: RJourney? = null
) : RealmObject()
