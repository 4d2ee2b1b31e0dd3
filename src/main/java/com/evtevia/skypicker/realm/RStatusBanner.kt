/*
 * Realm-stored status banner implementing IStatusBanner, carrying texts and two action title and
 * URL pairs, plus an id and a bookingId that sit outside the interface.
 */
package com.evtevia.skypicker.realm

import com.draviria.android.feature.realm.api.domain.deprecated.IStatusBanner

import io.realm.RealmObject

open class RStatusBanner(
    var id: String = "",
    override var type: String = "",
    override var title: String = "",
    override var description: String = "",
    override var actionTitle: String = "",
    override var actionUrl: String = "",
    override var secondaryActionTitle: String = "",
    override var secondaryActionUrl: String = "",
    var bookingId: String = "",
    override var bannerId: String = ""
) : RealmObject(), IStatusBanner
