/*
 * Declares the Int remote value read under the fare lock account items-per-page key.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.IRemoteValue

internal object FareLockAccountItemsPerPageRemoteValue : IRemoteValue<Int> {

    override val key: String = "fare_lock_account_items_per_page"
}
