package host

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.credentials.ICredentialManager
import android.os.BatteryManager
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import com.android.keystore.AndroidKeyStoreStandIn
import com.android.server.credentials.CredentialManagerServiceStandIn
import coil.Coil
import coil.ImageLoader
import com.draviria.android.app.App
import com.draviria.android.shared.network.interceptor.base.ProxyHermeticInterceptor
import okhttp3.OkHttpClient
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.koin.core.instance.InstanceFactory
import org.robolectric.Robolectric
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowServiceManager

/**
 * The real App started the way Android starts it: the content providers of the manifest are created
 * (their onCreate runs, highest initOrder first) before the application's onCreate. Robolectric
 * would create them only when something first asks for their authority, so the start-up work they
 * do (Firebase, androidx.startup) would never happen. robolectric.properties names this class.
 */
class ProvidersFirstApp : App() {

    @OptIn(KoinInternalApi::class)
    override fun onCreate() {
        // Koin keeps a single in its module object, which every Koin of this JVM shares. A single the previous
        // test's Koin was still making on another thread when the test stopped it (App's start-up coroutine)
        // is kept past the stop, and this Koin would serve it: wait for such a making to end, then drop it.
        // Its app scope's coroutines would go on too, reaching this Koin's singles through the shared
        // factories (the previous sign-in's account listeners would tell this test's engines of it): end them.
        previousScope?.cancel()
        // A test that failed before its own stopKoin leaves its Koin started: every later App would fail to start.
        if (GlobalContext.getOrNull() != null) GlobalContext.stopKoin()
        previousFactories.forEach { synchronized(it) { it.dropAll() } }
        // Compose's main dispatcher is made once a JVM, on the first test's Choreographer. When a test ends with
        // a frame or task of it posted, Robolectric clears the looper, the post is lost and the dispatcher, still
        // marked as having one scheduled, never schedules again: no later screen would recompose. Tell it so.
        resetComposeDispatcher()
        // Android names the app's process after its package when the manifest names none (Robolectric leaves it
        // null): WorkManager runs work only in that process.
        applicationInfo.processName = applicationInfo.processName ?: packageName
        // A device online: its active network reaches the internet (Robolectric's tells no capabilities).
        val connectivity = getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NET_CAPABILITY_INTERNET); shadowOf(it).addCapability(NET_CAPABILITY_VALIDATED) },
        )
        // Its battery is not low (Robolectric's tells nothing, and WorkManager holds back work that needs it not low).
        @Suppress("DEPRECATION")
        sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100))
        // A device has its keystore from the start; this JVM gets the stand-in before App's graph asks for it.
        AndroidKeyStoreStandIn.install()
        // And its credential service, which Credential Manager's sign-in asks (it holds no account here).
        ShadowServiceManager.addBinderService(Context.CREDENTIAL_SERVICE, ICredentialManager::class.java, CredentialManagerServiceStandIn())
        // The app builds no image loader: Coil's own fetches images with its own OkHttp client, which on a device
        // reaches the image hosts over the internet. Here the internet is the server stand-in, reached as the app's clients reach it.
        Coil.setImageLoader(ImageLoader.Builder(this).okHttpClient { OkHttpClient.Builder().addInterceptor(ProxyHermeticInterceptor).build() }.build())
        // It has its GL display too (the AR availability checks ask for OpenGL ES).
        GlDisplayStandIn.install(this)
        @Suppress("DEPRECATION")
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(android.content.ContentProvider::class.java)).create(it) }
        super.onCreate()
        // The Play Store is the host here: asked to (-Dstore.update=versionCode), it offers that update through the
        // app-update library's own stand-in for it, and tells when the app starts the update.
        System.getProperty("store.update")?.toIntOrNull()?.let { code ->
            loadKoinModules(module {
                single<AppUpdateManager> {
                    object : FakeAppUpdateManager(this@ProvidersFirstApp) {
                        override fun startUpdateFlowForResult(info: AppUpdateInfo, launcher: ActivityResultLauncher<IntentSenderRequest>, options: AppUpdateOptions) =
                            super.startUpdateFlowForResult(info, launcher, options).also { started ->
                                println("Play Store: the app starts the update to ${info.availableVersionCode()}")
                                // As the library does, the app's launcher opens the store's update dialog (store:accept/decline answers it).
                                val dialog = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).setPackage("com.android.vending")
                                if (started) launcher.launch(IntentSenderRequest.Builder(PendingIntent.getActivity(this@ProvidersFirstApp, 0, dialog, PendingIntent.FLAG_IMMUTABLE)).build())
                            }
                    }.apply { setUpdateAvailable(code, AppUpdateType.IMMEDIATE) }
                }
            })
        }
        previousFactories = GlobalContext.get().instanceRegistry.instances.values.toSet()
        previousScope = GlobalContext.get().get<CoroutineScope>()
    }

    private fun resetComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] ?: return
        val type = AndroidUiDispatcher::class.java
        type.getDeclaredField("choreographer").apply { isAccessible = true }.set(dispatcher, Choreographer.getInstance())
        type.getDeclaredField("scheduledFrameDispatch").apply { isAccessible = true }.setBoolean(dispatcher, false)
        type.getDeclaredField("scheduledTrampolineDispatch").apply { isAccessible = true }.setBoolean(dispatcher, false)
    }

    private companion object {
        var previousFactories = emptySet<InstanceFactory<*>>()
        var previousScope: CoroutineScope? = null
    }
}
