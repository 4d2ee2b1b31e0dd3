/*
 * Gives Realm access to stored billing records and adds deletion by id to the shared repository
 * base.
 */
package com.draviria.android.billingdetails.model.realm

import com.evtevia.skypicker.realm.repository.RAbstractRepository

import io.realm.Realm
import io.realm.RealmQuery

class RBillingDetailsRepository : RAbstractRepository<RBillingDetails>() {

    override fun getObjectClass(): Class<RBillingDetails> {
        return RBillingDetails::class.java
    }

    fun deleteBillingDetails(realm: Realm, id: String): Boolean {
        val query: RealmQuery<RBillingDetails> = realm.where(RBillingDetails::class.java)
        // Deletes every record with a matching id and returns false when none matched. Realm
        // requires an open write transaction for this call.
        query.equalTo("id", id)
        return query.findAll().deleteAllFromRealm()
    }
}
