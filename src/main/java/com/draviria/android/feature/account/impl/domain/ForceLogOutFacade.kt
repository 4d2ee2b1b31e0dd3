package com.draviria.android.feature.account.impl.domain

import com.draviria.android.feature.account.api.domain.IAccountStateListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Tells the account listeners that the account is gone when the store lost it (it could not be
 * read), so they drop what they keep of it.
 */
class ForceLogOutFacade(
    private val coroutineScope: CoroutineScope,
    private val getAccountStateListeners: () -> List<IAccountStateListener>,
) {

    fun forceLogOut() {
        coroutineScope.launch {
            getAccountStateListeners().forEach { it.onAccountChanged(null) }
        }
    }
}
