package com.evtevia.skypicker.realm

import com.draviria.android.feature.realm.api.domain.deprecated.IRefundApplication
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm needs an open class with a no-arg constructor, which the defaults supply.
 */
open class RRefundApplication(
        @PrimaryKey override var id: Int = -1,
        override var reason: String? = null,
        override var refundState: String? = null,
        override var refundOfferIds: RealmList<Int> = RealmList()
) : RealmObject(), IRefundApplication
