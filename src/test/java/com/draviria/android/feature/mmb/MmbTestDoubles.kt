/*
 * Test doubles for manage-booking tests. They provide a login engine whose only state is one
 * MutableStateFlow, fixed manage-booking preferences, dispatchers that keep coroutines on the
 * caller, an OkHttp client routed through ProxyHermeticInterceptor, and a reflective proxy
 * builder. Tests pass these in where the real Koin graph is not used, so each case controls its
 * own account and settings.
 */
package com.draviria.android.feature.mmb

import androidx.lifecycle.LifecycleOwner
import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.mmb.base.api.storage.IMmbBasePreferences
import com.draviria.android.shared.network.interceptor.base.ProxyHermeticInterceptor
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.OkHttpClient
import java.lang.reflect.Proxy
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** A login engine holding [account]. */
internal class TestLoginEngine(account: Account?) : ILoginEngine {
    /**
     * Nothing in this class writes the flow, so the account stays the one passed in, and every
     * query below reads the same current value.
     */
    private val state = MutableStateFlow(account)
    override fun getAccount(): StateFlow<Account?> = state
    /**
     * Any account that is not an Account.User gives null here and false from isLoggedIn.
     */
    override fun getUser(): Account.User? = state.value as? Account.User
    override fun isLoggedIn() = state.value is Account.User
    override fun isLoggedInNsu() = state.value is Account.SingleBooking
    /**
     * True for any non-null account, whatever its kind.
     */
    override fun isLoggedInAny() = state.value != null
}

/** The manage-booking settings a test changes. */
internal class TestMmbPreferences(
    override val isMmbPaymentSandboxed: Boolean = false,
    override val isCustomEndPointsEnabled: Boolean = false,
    override val manageMyBookingWebViewUrl: String? = null,
) : IMmbBasePreferences {
    override val isOnlyMultiCityBookingShown = false
    override val isDownloadAllBookingsEnabled = false
    override val bookingBaseApiUrl: String? = null
    override val manageMyBookingBaseApiUrl: String? = null
    /**
     * A getter, so each read gives the wall clock at that moment rather than a value fixed at
     * construction.
     */
    override val forcedTimestamp: Long get() = System.currentTimeMillis()
    /**
     * Writable and starting at 0; writes are kept only in this instance.
     */
    override var bookingsAllTimestamp = 0L
}

/** Runs everything on the calling thread. */
internal object TestDispatchers : Dispatchers {
    /**
     * EmptyCoroutineContext adds no dispatcher, so work switched to these contexts keeps the
     * caller's dispatcher; under runBlocking that is the test thread.
     */
    override val main: CoroutineContext = EmptyCoroutineContext
    override val default: CoroutineContext = EmptyCoroutineContext
    override val IO: CoroutineContext = EmptyCoroutineContext
    /**
     * Any access throws, so code that needs the app lifecycle fails at once with this object.
     */
    override val appLifecycleOwner: LifecycleOwner get() = throw UnsupportedOperationException()
}

/** An HTTP client whose calls reach the stand-in server. */
internal fun standInClient(): OkHttpClient = OkHttpClient.Builder().addInterceptor(ProxyHermeticInterceptor).build()

/** An [T] answering only the getters named in [answers]; any other call fails the test. */
internal inline fun <reified T> answering(vararg answers: Pair<String, Any?>): T {
    // If a name appears twice, toMap keeps the last pair.
    val byName = answers.toMap()
    // Lookup is by method name only, so overloads share one answer and arguments are ignored; a
    // name mapped to null returns null instead of failing, because the check is on the key being
    // present.
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        if (method.name in byName) byName[method.name] else throw UnsupportedOperationException(method.name)
    } as T
}
