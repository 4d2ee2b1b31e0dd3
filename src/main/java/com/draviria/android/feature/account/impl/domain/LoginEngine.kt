/*
 * Mirrors the stored account in a state flow and in an RUser subject for callers of the other
 * engine interface. prepare() waits for the first stored value, then keeps following the store.
 * Each differing account updates both mirrors before the account listeners hear of it. Until
 * prepare() runs, every getter answers as if nobody were signed in.
 */
package com.draviria.android.feature.account.impl.domain

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.account.api.domain.ILoginAppPrerequisite
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.evtevia.skypicker.realm.RUser
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.launch

/**
 * Who is signed in, as the account store holds it. prepare() reads the stored account before the
 * app starts; later changes of the store update [getAccount] and are told to the account listeners.
 */
class LoginEngine(
    private val coroutineScope: CoroutineScope,
    private val repository: AccountRepository,
    private val getAccountStateListeners: () -> List<IAccountStateListener>,
) : ILoginEngine, ILoginAppPrerequisite, com.draviria.android.login.engine.LoginEngine {

    private val state = MutableStateFlow<Account?>(null)

    /**
     * Holds the empty RUser until prepare() publishes the stored account.
     */
    override val userSubject: BehaviorSubject<RUser> = BehaviorSubject.createDefault(RUser.getEmptyInstance())

    override suspend fun prepare() {
        // Shared with a replay of one, so the first read and the later collection use one
        // collection of the store rather than two.
        val stored = repository.account.shareIn(coroutineScope, SharingStarted.Eagerly, replay = 1)
        state.value = stored.first()
        userSubject.onNext(state.value.toUser())
        coroutineScope.launch {
            stored
                .onEach { account ->
                    if (account == state.value) return@onEach
                    userSubject.onNext(account.toUser())
                    state.value = account
                    getAccountStateListeners().forEach { it.onAccountChanged(account) }
                }
                .collect {}
        }
    }

    override fun getAccount(): StateFlow<Account?> = state.asStateFlow()

    override fun getUser(): Account.User? = state.value as? Account.User

    override fun isLoggedIn(): Boolean = state.value is Account.User

    override fun isLoggedInNsu(): Boolean = state.value is Account.SingleBooking

    override fun isLoggedInAny(): Boolean = state.value != null

    override val token: String
        get() = when (val account = state.value) {
            is Account.User -> account.token.secret
            is Account.SingleBooking -> account.simpleToken
            null -> ""
        }

    override val email: String?
        get() = state.value?.email

    private fun Account?.toUser(): RUser {
        // Nobody signed in maps to the empty RUser. Only a User carries the account id and names
        // into it.
        val account = this ?: return RUser.getEmptyInstance()
        return RUser().also { user ->
            user.email = account.email
            when (account) {
                is Account.User -> {
                    user.token = account.token.secret
                    user.`realmSet$accountId`(account.id)
                    user.setFirstName(account.firstName)
                    user.setLastName(account.lastName)
                    // The account keeps no sign-in method: a user counts as a full (e-mail) sign-in.
                    user.setSignedInMethod(RUser.SignInMethod.EMAIL)
                }
                is Account.SingleBooking -> {
                    user.token = account.simpleToken
                    user.setSignedInMethod(RUser.SignInMethod.NSU)
                }
            }
        }
    }
}
