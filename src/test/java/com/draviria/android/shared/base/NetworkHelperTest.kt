/*
 * Switches the Robolectric connectivity shadow between a connected and a disconnected Wi-Fi
 * network and broadcasts each change. It then checks what NetworkHelper reports. NetworkHelper and
 * Context come from the Koin graph. setUp makes sure a CoroutineScope is registered there, and
 * tearDown stops Koin so the next test starts without it.
 */
package com.draviria.android.shared.base

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.draviria.android.shared.base.helper.NetworkHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** The connection state as the running App's graph hands it out. */
@RunWith(RobolectricTestRunner::class)
class NetworkHelperTest {

    /** The app scope comes with appMainModule; one is loaded here only if App's graph lacks it. */
    @Before
    fun setUp() {
        // Dispatchers.Unconfined runs launched work at once on the calling thread. SupervisorJob
        // stops one failing child from cancelling the others.
        if (getKoin().getOrNull<CoroutineScope>() == null) {
            loadKoinModules(module { single { CoroutineScope(SupervisorJob() + Dispatchers.Unconfined) } })
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Suppress("DEPRECATION")
    private fun setConnected(context: Context, connected: Boolean) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val state = if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        val detailed = if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        shadowOf(connectivityManager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state)
        )
        // The shadow alone only changes what ConnectivityManager returns. The broadcast, plus
        // idling the main looper, delivers the change to receivers before this method returns, so
        // the caller's next assertion already sees it.
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun reportsTheConnectionLostAndBackAndOnlyTheReturnAsAConnectEvent() {
        val helper = getKoin().get<NetworkHelper>()
        val context = getKoin().get<Context>()
        // The connected state is set before subscribing, so both observers start from a connected
        // network.
        setConnected(context, true)
        val changes = helper.getConnectivityChanges().test()
        val connects = helper.getConnectEvents().test()

        setConnected(context, false)
        assertFalse(helper.isInternetAvailable())
        // The disconnected state is sent twice here, yet the expected changes hold a single false.
        // So a repeated state is expected to add no value, and only the return to connected shows
        // up as a connect event.
        setConnected(context, false)
        setConnected(context, true)

        assertTrue(helper.isConnectedToWifi())
        changes.assertValues(true, false, true)
        connects.assertValues(true)
        changes.dispose()
        connects.dispose()
    }
}
