/*
 * Realm-persisted emergency banner keyed by a string id. It exposes its type, texts and action
 * link through IEmergencyBanner and ties itself to a booking only by the bookingId string.
 */
package com.evtevia.skypicker.realm

import com.draviria.android.feature.realm.api.domain.deprecated.IEmergencyBanner
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

@Suppress("JpaObjectClassSignatureInspection")
open class REmergencyBanner(
    @PrimaryKey open var id: String = "",

    override var type: String = "",
    override var title: String = "",
    override var description: String = "",
    override var actionTitle: String = "",
    override var actionUrl: String = "",

    var bookingId: String = "",
) : RealmObject(), IEmergencyBanner
