package host

import android.net.Uri
import android.webkit.WebView
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import java.util.WeakHashMap
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.util.reflector.Static

/**
 * Stands in for a device WebView's web message listeners (androidx.webkit's WEB_MESSAGE_LISTENER). Robolectric has no
 * WebView APK, so androidx.webkit reports the feature unsupported and the app would add no listener. Here each web view
 * keeps the listeners the app adds, with their allowed origin rules. [post] has the page in a web view post a message to
 * one of them; as on a device, a page whose origin matches none of the rules is refused. robolectric.properties names
 * both shadows.
 */
@Implements(WebViewCompat::class)
class WebMessageListeners {

    companion object {
        private val listeners = WeakHashMap<WebView, MutableMap<String, Pair<Set<String>, WebViewCompat.WebMessageListener>>>()

        @JvmStatic
        @Implementation
        fun addWebMessageListener(view: WebView, name: String, rules: Set<String>, listener: WebViewCompat.WebMessageListener) {
            listeners.getOrPut(view) { mutableMapOf() }[name] = rules to listener
        }

        @JvmStatic
        @Implementation
        fun removeWebMessageListener(view: WebView, name: String) {
            listeners[view]?.remove(name)
        }

        /** The page [view] shows posts [data] from its main frame to the app's listener [name]; false if its origin is refused. */
        fun post(view: WebView, name: String, data: String): Boolean {
            val (rules, listener) = listeners[view]?.get(name) ?: error("no web message listener '$name' in the web view")
            val page = Uri.parse(view.url ?: error("no page in the web view"))
            val origin = Uri.parse("${page.scheme}://${page.host}${if (page.port == -1) "" else ":${page.port}"}")
            if (rules.none { admits(it, origin) }) return false
            listener.onPostMessage(view, WebMessageCompat(data), origin, true, object : JavaScriptReplyProxy() {
                override fun postMessage(message: String) = println("web view: the app replied to the page: $message")
                override fun postMessage(message: ByteArray) = println("web view: the app replied to the page: ${message.size} bytes")
            })
            return true
        }

        /** An origin rule as the WebView reads it: `*`, or scheme, host (`*.` any subdomain of it) and port. */
        private fun admits(rule: String, origin: Uri): Boolean = rule == "*" || Uri.parse(rule).let { allowed ->
            val host = allowed.host.orEmpty()
            allowed.scheme == origin.scheme && allowed.port == origin.port &&
                if (host.startsWith("*.")) origin.host.orEmpty().endsWith(host.substring(1)) else host == origin.host
        }
    }
}

/** The device's WebView supports WEB_MESSAGE_LISTENER ([WebMessageListeners]); the other features stay as androidx.webkit finds them. */
@Implements(WebViewFeature::class)
class WebMessageListenerFeature {

    companion object {
        @JvmStatic
        @Implementation
        fun isFeatureSupported(feature: String): Boolean =
            feature == WebViewFeature.WEB_MESSAGE_LISTENER || reflector(Real::class.java).isFeatureSupported(feature)
    }

    @ForType(WebViewFeature::class)
    private interface Real {
        @Static
        @Direct
        fun isFeatureSupported(feature: String): Boolean
    }
}
