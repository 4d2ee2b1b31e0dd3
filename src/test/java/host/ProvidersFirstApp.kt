package host

import android.content.pm.PackageManager
import com.draviria.android.app.App
import org.robolectric.Robolectric

/**
 * The real App started the way Android starts it: the content providers of the manifest are created
 * (their onCreate runs, highest initOrder first) before the application's onCreate. Robolectric
 * would create them only when something first asks for their authority, so the start-up work they
 * do (Firebase, androidx.startup) would never happen. robolectric.properties names this class.
 */
class ProvidersFirstApp : App() {

    override fun onCreate() {
        @Suppress("DEPRECATION")
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(android.content.ContentProvider::class.java), it.authority) }
        super.onCreate()
    }
}
