/*
 * Realm record under an integer id holding basic and plus travel prices, optionally linked to an
 * RBooking.
 */
package com.evtevia.skypicker.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

@Suppress("JpaObjectClassSignatureInspection")
open class RInsurance(
    @PrimaryKey var id: Int = -1,

    var priceTravelBasic: Float = 0F,
    var priceTravelPlus: Float = 0F,
    var booking: RBooking? = null
) : RealmObject() {
    companion object {}
}
