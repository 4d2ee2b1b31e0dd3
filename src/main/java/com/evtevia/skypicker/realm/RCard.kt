/*
 * Realm-stored payment card record, linked to an RUser, whose values are all set through the
 * constructor; every field except isDefault has a private setter or is private, so isDefault is
 * the only value other code can change afterwards.
 */
package com.evtevia.skypicker.realm

import io.realm.RealmObject

@Suppress(names = ["unused", "CanBeParameter", "PropertyName"])
open class RCard(id: String = "",
                 number: String = "",
                 expirationYear: String = "",
                 expirationMonth: String = "",
                 holderName: String = "",
                 vendor: String = "",
                 isDefault: Boolean = false,
                 user: RUser? = null) : RealmObject() {
    var id: String = id
        private set

    var number: String = number
        private set

    var expirationYear: String = expirationYear
        private set

    var expirationMonth: String = expirationMonth
        private set

    var holderName: String = holderName
        private set

    var vendor: String = vendor
        private set

    var isDefault: Boolean = isDefault

    private var user: RUser? = user
}
