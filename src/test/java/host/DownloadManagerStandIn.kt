package host

import android.app.DownloadManager
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.draviria.android.shared.network.interceptor.base.ProxyHermeticInterceptor
import java.io.File
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager

/**
 * Stands in for the device's download service behind DownloadManager, which Robolectric lacks (its requests stay pending
 * for ever). An enqueued request is fetched on a thread of its own, the way the app's own clients reach the internet here
 * (the server stand-in, through ProxyHermeticInterceptor), and its body written at the request's destination; then, on
 * the main looper, the request is successful (failed on an error status or no answer) and ACTION_DOWNLOAD_COMPLETE is
 * sent to the app, as the system does. robolectric.properties names it.
 */
@Implements(DownloadManager::class)
class DownloadManagerStandIn : ShadowDownloadManager() {

    @Implementation
    override fun enqueue(request: DownloadManager.Request): Long {
        val id = super.enqueue(request)
        val asked = Shadow.extract<ShadowDownloadManager.ShadowRequest>(request)
        thread(isDaemon = true, name = "download-$id") {
            val done = runCatching {
                client.newCall(Request.Builder().url(asked.uri.toString()).build()).execute().use { response ->
                    response.isSuccessful.also { ok ->
                        if (ok) File(asked.destination.path!!).apply { parentFile?.mkdirs() }.outputStream().use { response.body!!.byteStream().copyTo(it) }
                    }
                }
            }.getOrDefault(false)
            Handler(Looper.getMainLooper()).post {
                asked.status = if (done) DownloadManager.STATUS_SUCCESSFUL else DownloadManager.STATUS_FAILED
                val app = RuntimeEnvironment.getApplication()
                app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.packageName).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
            }
        }
        return id
    }

    private companion object {
        val client = OkHttpClient.Builder().addInterceptor(ProxyHermeticInterceptor).build()
    }
}
