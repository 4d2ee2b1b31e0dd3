/*
 * A base for activity view models that finishes the activity when the current user no longer meets
 * the screen's sign-in requirement, tracks network connectivity and holds Rx disposables. Its
 * dependencies are fetched lazily from Koin's root scope. It relies on the lifecycle order:
 * onCreate restores the user's e-mail and reads the starting connectivity, and onBindView and
 * clearView register and unregister the broadcast receiver. onStart subscribes to the login
 * engine's user and checks it at once, while onStop disposes that subscription and every stored
 * disposable.
 */
@file:OptIn(KoinInternalApi::class)

package com.evtevia.skypicker.viewmodel.base

import org.koin.core.annotation.KoinInternalApi
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle

import com.draviria.android.architecture.DisposableStorage
import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.ActivityViewModel
import com.draviria.android.architecture.viewmodel.nested.IView
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.login.engine.LoginEngine
import com.evtevia.skypicker.realm.RUser

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import kotlin.LazyThreadSafetyMode

import org.koin.core.component.KoinComponent

import timber.log.Timber

abstract class BaseActivityViewModel<TView : IView, TArguments : PersistentData, TState : PersistentData> : ActivityViewModel<TView, TArguments, TState>(), IDisposableStorage, KoinComponent {

    private val disposableStorage = DisposableStorage()

    /**
     * Subclasses raise this to demand sign-in. At NSU or above, the check also requires the e-mail
     * to match the one recorded at creation.
     */
    open val requiredSignInLevel: RUser.SignInLevel = RUser.SignInLevel.NONE
    open val hasShare = false

    /**
     * A cached value, so onConnectivityChanged fires only when the state actually flips. onCreate
     * seeds it.
     */
    private var isConnectedToNetwork = false
    /**
     * Saved across recreation, so a switch of account while the activity was gone is still caught.
     */
    private var userEmail: String? = null

    /**
     * LazyThreadSafetyMode.NONE takes no lock, so these delegates must not be first read from two
     * threads at once.
     */
    private val context: Context by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().scopeRegistry.rootScope.get<Context>()
    }

    private val connectivityManager: ConnectivityManager by lazy(LazyThreadSafetyMode.NONE) {
        this.getKoin().scopeRegistry.rootScope.get<ConnectivityManager>()
    }

    private val networkHelper: NetworkHelper by lazy(LazyThreadSafetyMode.NONE) {
        this.getKoin().scopeRegistry.rootScope.get<NetworkHelper>()
    }

    private val crashlytics: Crashlytics by lazy(LazyThreadSafetyMode.NONE) {
        this.getKoin().scopeRegistry.rootScope.get<Crashlytics>()
    }

    private val loginEngine: LoginEngine by lazy(LazyThreadSafetyMode.NONE) {
        this.getKoin().scopeRegistry.rootScope.get<LoginEngine>()
    }

    private var currentUserDisposable: Disposable? = null

    private val networkStateReceiver = NetworkStateReceiver()

    private inner class NetworkStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A null activeNetworkInfo counts as disconnected.
            val netInfo = connectivityManager.activeNetworkInfo
            val nowConnected = netInfo != null && netInfo.isConnectedOrConnecting
            // For example, a cached false with a broadcast reporting a connection sets true and
            // calls onConnectivityChanged(true). Further broadcasts with the same state do
            // nothing.
            if (isConnectedToNetwork != nowConnected) {
                isConnectedToNetwork = nowConnected
                onConnectivityChanged(isConnectedToNetwork)
            }
        }
    }

    /**
     * Returns a delegate for use with "by inject()", so the lookup in the root scope waits for
     * first access.
     */
    protected inline fun <reified T : Any> inject() = lazy(LazyThreadSafetyMode.NONE) {
        this.get<T>()
    }

    protected inline fun <reified T : Any> get(): T {
        return this.getKoin().scopeRegistry.rootScope.get<T>()
    }

    /**
     * Restores the e-mail of the signed-in user from the saved state, or reads the current one
     * from the login engine when there is no saved value.
     */
    override fun onCreate(savedArguments: Bundle?, savedState: Bundle?) {
        super.onCreate(savedArguments, savedState)
        // A saved key wins even when its stored value is null, and the login engine is read only
        // when the key is absent.
        userEmail = if (savedState != null && savedState.containsKey(KEY_USER_EMAIL))
            savedState.getString(KEY_USER_EMAIL) else loginEngine.email
    }

    override fun onCreate(arg: TArguments?, state: TState?) {
        super.onCreate(arg, state)
        isConnectedToNetwork = networkHelper.isInternetAvailable()
    }

    override fun onStart() {
        super.onStart()
        registerSubscribers()
        // Checks the user held right now, which may be null and then counts as level NONE, without
        // waiting for the subscription to emit.
        checkUserAndFinishIfNeeded(loginEngine.userSubject.value)
    }

    override fun onBindView(view: TView) {
        super.onBindView(view)
        registerBroadcasts()
    }

    override fun clearView() {
        super.clearView()
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, such as on a clearView with no earlier bind. Here that is only logged.
        try {
            unregisterBroadcasts()
        } catch (ignore: IllegalArgumentException) {
            Timber.e("clearView(): failed to unregister broadcasts")
        }
    }

    override fun onStop() {
        super.onStop()
        unregisterSubscribers()
    }

    override fun onSaveInstanceState(savedState: Bundle) {
        super.onSaveInstanceState(savedState)
        savedState.putString(KEY_USER_EMAIL, userEmail)
    }

    protected open fun registerSubscribers() {
        subscribeToCurrentUser()
    }

    protected open fun unregisterSubscribers() {
        unsubscribeFromCurrentUser()
        // Disposables stored by subclasses through storeDisposable are therefore released at every
        // onStop.
        clearDisposables()
    }

    private fun registerBroadcasts() {
        Timber.d("registerBroadcasts(): class: %s", this.javaClass.simpleName)
        context.registerReceiver(networkStateReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    private fun unregisterBroadcasts() {
        Timber.d("unregisterBroadcasts(): class: %s", this.javaClass.simpleName)
        context.unregisterReceiver(networkStateReceiver)
    }

    private fun onCurrentUserNext(user: RUser) {
        checkUserAndFinishIfNeeded(user)
    }

    private fun onCurrentUserError(e: Throwable) {
        Timber.e(e, "onCurrentUserError()")
        crashlytics.log(e)
    }

    private fun unsubscribeFromCurrentUser() {
        currentUserDisposable?.dispose()
        currentUserDisposable = null
    }

    private fun subscribeToCurrentUser() {
        val observable = loginEngine.userSubject
                .observeOn(AndroidSchedulers.mainThread())
        currentUserDisposable = observable.subscribe(this::onCurrentUserNext, this::onCurrentUserError)
    }

    // Finishes the activity when the user's sign-in level is too low or, for screens that
    // require a signed-in user, when the signed-in account has changed.
    private fun checkUserAndFinishIfNeeded(user: RUser?) {
        // Skips activities already finishing, so finishActivity is not called again.
        if (isActivityFinishing())
            return
        val requiredSignInLevelValue = requiredSignInLevel.level
        // A null user counts as NONE. For example, a screen requiring NSU with a user at NONE
        // finishes.
        if ((user?.signInLevel ?: RUser.SignInLevel.NONE).level < requiredSignInLevelValue) {
            finishActivity()
        } else if (requiredSignInLevelValue >= RUser.SignInLevel.NSU.level && user?.email != userEmail) {
            finishActivity()
        }
    }

    override fun clearDisposables() {
        disposableStorage.clearDisposables()
    }

    override fun storeDisposable(disposable: Disposable) {
        disposableStorage.storeDisposable(disposable)
    }

    companion object {
        private const val KEY_USER_EMAIL = "user_email"
    }
}
