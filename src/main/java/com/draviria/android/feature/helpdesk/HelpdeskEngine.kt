package com.draviria.android.feature.helpdesk

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.helpdesk.domain.model.HelpdeskDataResult
import com.draviria.android.feature.helpdesk.network.HelpdeskRemoteDataSource
import com.draviria.android.feature.splash.api.initialization.ForegroundPrerequisite
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The signed-in user's helpdesk conversations as last loaded (null before a load); the app's start
 * and signing in load them, signing out forgets them. One instance serves the app (the helpdesk
 * module keeps it as a single).
 */
class HelpdeskEngine(
    private val remoteDataSource: HelpdeskRemoteDataSource,
    private val loginEngine: ILoginEngine,
    private val coroutineScope: CoroutineScope,
) : IAccountStateListener, ForegroundPrerequisite {

    private val _data = MutableStateFlow<HelpdeskDataResult?>(null)
    val data: StateFlow<HelpdeskDataResult?> = _data.asStateFlow()

    /**
     * Conversations with unread messages; 0 until conversations were loaded.
     */
    val unreadConversationsCount: Flow<Int> = data.map { result ->
        (result as? HelpdeskDataResult.Valid)?.data?.conversationSummaries?.count { it.hasUnreadMessages == true } ?: 0
    }

    fun onLoaded(result: HelpdeskDataResult) {
        _data.value = result
    }

    override fun prepareForForeground() {
        coroutineScope.launch { onAccountChanged(loginEngine.account.value) }
    }

    override suspend fun onAccountChanged(account: Account?) {
        _data.value = if (account is Account.User) remoteDataSource.getHelpdeskData(account.id, null) else null
    }
}
