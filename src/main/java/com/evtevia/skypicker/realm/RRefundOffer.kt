/*
 * Realm record of one refund offer with an id and a type string.
 */
package com.evtevia.skypicker.realm

import com.draviria.android.feature.realm.api.domain.deprecated.IRefundOffer
import io.realm.RealmObject

open class RRefundOffer(
        override var id: Int = -1,
        override var type: String = ""
) : RealmObject(), IRefundOffer
