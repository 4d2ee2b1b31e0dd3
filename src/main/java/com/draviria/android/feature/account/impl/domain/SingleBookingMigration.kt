/*
 * Upgrades stored account preferences of type 2 that lack a non-empty token into the SingleBooking
 * form. DataStore calls shouldMigrate before migrate, and cleanUp does nothing.
 */
package com.draviria.android.feature.account.impl.domain

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.IRealmSimpleTokenProvider
import com.draviria.android.feature.account.impl.domain.DataStoreMapper.Keys

internal class SingleBookingMigration(
    private val mapper: DataStoreMapper,
    private val simpleTokenProvider: IRealmSimpleTokenProvider,
) : DataMigration<Preferences> {

    override suspend fun shouldMigrate(currentData: Preferences): Boolean {
        // A missing token counts the same as an empty one, because the null-safe check yields null
        // rather than true.
        return currentData[Keys.type] == 2 && currentData[Keys.token]?.isNotEmpty() != true // old SingleBooking
    }

    override suspend fun migrate(currentData: Preferences): Preferences {
        // An absent email or token becomes an empty string, and an absent booking id becomes 0.
        val singleBooking = Account.SingleBooking(
            email = currentData[Keys.email].orEmpty(),
            simpleToken = simpleTokenProvider.get().orEmpty(),
            bookingId = currentData[Keys.bookingId] ?: 0,
        )

        return mapper.toPreferences(singleBooking)
    }

    override suspend fun cleanUp() = Unit
}
