/*
 * Deletes cards and moves the default flag between cards in Realm. Both methods change managed
 * objects, so callers must run them inside a Realm write transaction.
 */
package com.evtevia.skypicker.realm.repository

import com.evtevia.skypicker.realm.RCard
import io.realm.Realm

class RCardRepository : RAbstractRepository<RCard>() {

    override fun getObjectClass(): Class<RCard> = RCard::class.java

    fun deleteCard(realm: Realm, id: String): Boolean {
        return realm.where(RCard::class.java).equalTo("id", id).findAll().deleteAllFromRealm()
    }

    fun setCardDefault(realm: Realm, id: String): Boolean {
        realm.where(RCard::class.java).equalTo("isDefault", true)
                .findFirst()
                ?.apply { isDefault = false }

        // Returns false when no card has the id; the earlier default has already been cleared by
        // then.
        return realm.where(RCard::class.java).equalTo("id", id).findFirst()?.apply {
            isDefault = true
        } != null
    }
}
