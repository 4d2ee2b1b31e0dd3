/*
 * Implements IRealmSimpleTokenProvider by suspending on RealmHelper's Rx lookup of the first
 * booking's simple token and returning that value.
 */
package com.draviria.android.feature.realm

import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.feature.account.api.domain.IRealmSimpleTokenProvider
import kotlinx.coroutines.rx2.await

class RealmSimpleTokenProvider(private val realmHelper: RealmHelper) : IRealmSimpleTokenProvider {

    override suspend fun get(): String? = realmHelper.getSimpleTokenOfFirstBooking().await()
}
