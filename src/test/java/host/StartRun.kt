package host

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.draviria.android.feature.click
import com.draviria.android.feature.linkTap
import com.draviria.android.feature.tag
import com.draviria.android.feature.tree
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowWebView
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread

/** Run by [Start]: the launcher activity under Robolectric, step by step, with a PNG and the texts after each. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen, not Robolectric's small default
class StartRun {

    private val out = File("target/start").apply { mkdirs() }
    private val app get() = RuntimeEnvironment.getApplication()
    /** The app's task: the activities started, the top one last. */
    private val activities = mutableListOf<ActivityController<out Activity>>()
    private val top get() = activities.last().get()
    /** The script each web view last ran, once told. */
    private val ran = mutableMapOf<WebView, String>()
    /** How often each web view reloaded its page, once told. */
    private val reloads = mutableMapOf<WebView, Int>()
    /** The activities started for a result: the one that asked and the intent it asked with. */
    private val requesters = mutableMapOf<ActivityController<out Activity>, Pair<Activity, Intent>>()
    /** Android's log of the starts, each with its request code (-1: no result asked), read through any activity's shadow. */
    private val starts by lazy { shadowOf(Robolectric.buildActivity(Activity::class.java).get()) }
    /** The activity of another app the app last started, with the one that started it (`pick:`, `link:share`). */
    private var outside: Pair<Activity, Intent>? = null
    /** How many of the server stand-in's mails were printed: each step prints the new ones. */
    private var mailsTold = 0

    @Test
    fun run() {
        val launcher = System.getProperty("start.launcher")
        if (runCatching { Class.forName(launcher) }.isFailure) {
            idle(500)
            println("Start: ${app.javaClass.name} booted; the launcher $launcher is not in the build yet (see left-out.txt)")
            return
        }
        val link = System.getProperty("link")?.takeIf { it.isNotBlank() }
        val intent = if (link != null) Intent(Intent.ACTION_VIEW, Uri.parse(link)) else
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // Screens that animate forever (the onboarding's header) would keep the main looper from ever idling if each
        // frame were drawn as soon as it is asked for: frames come 16 ms apart on the looper's clock.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // A fresh install on SDK 33 on: the user has not granted notifications (POST_NOTIFICATIONS) yet, so the app's are off.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        open(intent.setClassName(app.packageName, launcher))
        report(0, "start${link?.let { " with $it" } ?: ""}")
        System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
            .forEachIndexed { index, step ->
                val done = runCatching { perform(step) }
                idle(500)
                report(index + 1, step + (done.exceptionOrNull()?.let { " (failed: $it)" } ?: ""))
            }
    }

    /**
     * Starts the activity [intent] names on top of the task, the one below paused and stopped as Android does; started for
     * a result, it has its [caller] (getCallingActivity, getCallingPackage) and hands the result back when it finishes.
     */
    private fun open(intent: Intent, caller: Pair<Activity, Intent>? = null) {
        activities.lastOrNull()?.takeUnless { it.get().isFinishing }?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        val started = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        caller?.let { shadowOf(started.get()).setCallingActivity(it.first.componentName); requesters[started] = it }
        activities += started.setup()
        idle(500)
    }

    /**
     * Starts [intent]'s activity in the app's task as Android does: NEW_TASK with CLEAR_TASK finishes the task's activities
     * first; CLEAR_TOP, or the manifest's singleTask/singleInstance, finishes those above a running instance, which then takes
     * the intent in onNewIntent if it is single-top (SINGLE_TOP or a launch mode other than standard) or else is made anew;
     * a single-top activity on top takes the intent too.
     */
    private fun start(intent: Intent, caller: Pair<Activity, Intent>? = null) {
        val mode = app.packageManager.getActivityInfo(intent.component!!, 0).launchMode
        val singleTop = mode != ActivityInfo.LAUNCH_MULTIPLE || intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0
        val task = activities.filterNot { it.get().isFinishing }
        val running = task.lastOrNull { it.get().componentName == intent.component }?.takeIf {
            mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE ||
                intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 || singleTop && it === activities.last()
        }
        val newTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        if (intent.flags and newTask == newTask) task.forEach { it.get().finish() }
        else if (running != null) {
            task.drop(task.indexOf(running) + 1).forEach { it.get().finish() }
            if (singleTop) {
                // Those above go first; the running one comes back to the top, then takes the intent while paused.
                if (running !== activities.last()) dropFinished()
                return running.pause().newIntent(intent).resume().let { }
            }
            running.get().finish()
        }
        open(intent, caller)
    }

    /** Follows the activities the app started (those of other apps are only told) and drops those that finished. */
    private fun follow() {
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            // Started for a result, by the top activity (the one the user works in), with the intent the result is for.
            val caller = starts.nextStartedActivityForResult?.takeIf { it.intent === next && it.requestCode >= 0 }
                ?.let { asked -> activities.lastOrNull()?.let { it.get() to asked.intent } }
            val inApp = (next.component ?: app.packageManager.resolveActivity(Intent(next.selector ?: next).setPackage(app.packageName), 0)
                ?.activityInfo?.let { ComponentName(it.packageName, it.name) })?.takeIf { it.packageName == app.packageName }
            if (inApp == null) told(next) else start(Intent(next).setComponent(inApp), caller)
        }
        dropFinished()
    }

    /** Drops the activities that finished; the top one gone, the one below comes back. */
    private fun dropFinished() {
        val finished = activities.filter { it.get().isFinishing }.ifEmpty { return }
        // As Android does, a finished activity started for a result hands it to the one that asked (unless that one is going too).
        finished.forEach { done ->
            requesters.remove(done)?.takeUnless { it.first.isFinishing }
                ?.let { (asker, asked) -> shadowOf(asker).receiveResult(asked, shadowOf(done.get()).resultCode, shadowOf(done.get()).resultIntent) }
        }
        val wasTop = finished.contains(activities.last())
        finished.forEach { activities.remove(it); it.close() }
        if (wasTop && activities.isNotEmpty()) runCatching { activities.last().restart().resume() }
        if (activities.isEmpty()) println("Start: the app's last activity finished")
    }

    private fun describe(intent: Intent): String = "an activity outside the app: action=${intent.action} data=${intent.data} type=${intent.type}" +
        (intent.selector?.let { " selector=${it.action} ${it.data} ${it.categories}" } ?: "") +
        (intent.getCharSequenceExtra(Intent.EXTRA_TEXT)?.let { " text=$it" } ?: "") +
        (intent.getCharSequenceExtra(Intent.EXTRA_TITLE)?.let { " title=$it" } ?: "") +
        (intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.let { " (chooser of ${describe(it)})" } ?: "")

    /** Runs the main looper for [millis], in real time too, so that work the app does on background threads lands. */
    private fun idle(millis: Long) = repeat((millis / 50).toInt().coerceAtLeast(1)) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }

    private fun perform(step: String) {
        val (verb, argument) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        when (verb) {
            "wait" -> idle(argument.toLong())
            // The user allows what the screen last asked for in the system's permission dialog.
            "allow" -> shadowOf(top).lastRequestedPermission?.let { asked ->
                shadowOf(top.application).grantPermissions(*asked.requestedPermissions)
                // Granting POST_NOTIFICATIONS is what lets the app's notifications show (SDK 33 on).
                if (Manifest.permission.POST_NOTIFICATIONS in asked.requestedPermissions) shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
                top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
            } ?: error("no permission asked")
            "tap" -> views().filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString().contains(argument) }
                ?.let { clickable(it).performClick() }
                ?: nodes().firstOrNull { it.texts().any { text -> text.contains(argument) } }?.click()
                ?: error("no visible text '$argument'")
            "tag" -> nodes().firstOrNull { it.tag == argument }?.click()
                ?: views().firstOrNull { it.isShown && it.contentDescription?.toString() == argument }?.let { clickable(it).performClick() }
                ?: error("no test tag or content description '$argument'")
            "type" -> {
                val (label, text) = argument.split('=', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                views().filterIsInstance<EditText>().firstOrNull { it.isShown && (label.isEmpty() || it.hint?.contains(label) == true) }
                    ?.setText(text)
                    ?: field(label)?.config?.get(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text))
                    ?: error("no field '$label'")
            }
            "scroll" -> scrollTo(argument)
            // With no activity of the app left the home screen has the key, and back there does nothing.
            "back" -> if (activities.isEmpty()) println("Start: back on the home screen: the app has no activity left") else roots().last().let { root ->
                listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { root.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
            }
            "link" -> {
                // As Android delivers a link: to the activity whose filter takes it, started as [start] says (launch mode, flags).
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linked(argument))).setPackage(app.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo ?: error("no activity of the app takes $argument")
                start(intent.setClassName(info.packageName, info.name))
            }
            "push" -> {
                // As Firebase delivers a data message: a MESSAGING_EVENT start of the service the manifest names for it, with the
                // message id Firebase gives every message (unless the step names one).
                val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
                    .putExtra("google.message_id", "0:${System.currentTimeMillis()}")
                val service = app.packageManager.queryIntentServices(intent, 0).firstOrNull()?.serviceInfo ?: error("no messaging service in the manifest")
                argument.split(Regex(",(?=[\\w.-]+=)")).map { it.split('=', limit = 2) }.forEach { intent.putExtra(it[0].trim(), it.getOrElse(1) { "" }) }
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildService(Class.forName(service.name) as Class<Service>, intent.setClassName(service.packageName, service.name))
                    .create().startCommand(0, 1).destroy()
            }
            // The user taps the posted notification with that title: its content intent is sent, as the system does.
            "notification" -> shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
                .firstOrNull { it.extras.getCharSequence("android.title")?.contains(argument) == true }?.contentIntent?.send()
                ?: error("no notification '$argument'")
            "page" -> page(argument)
            "js" -> js(argument)
            "post" -> argument.split('=', limit = 2).let { (name, data) ->
                val view = topWebView()
                if (!WebMessageListeners.post(view, name, data)) println("Start: the web view refused the message: ${view.url} is no origin the listener $name allows")
            }
            "store" -> store(argument)
            "reopen" -> reopen()
            "at" -> touch(argument.split(',').map { it.trim().toFloat() * app.resources.displayMetrics.density })
            "pick" -> pick(File(argument))
            else -> error("unknown step '$step'")
        }
        idle(100)
        follow()
    }

    /** The page in the top web view goes to [url] as its own link would: the app's WebViewClient takes it, or the view loads it. */
    private fun page(url: String) {
        val view = topWebView()
        val client = shadowOf(view).webViewClient
        if (client.shouldOverrideUrlLoading(view, linkTap(url))) return println("Start: the app took the page's link $url")
        view.loadUrl(url)
        shadowOf(view).pushEntryToHistory(url)
        client.onPageStarted(view, url, null)
        client.doUpdateVisitedHistory(view, url, false)
        client.onPageFinished(view, url)
    }

    /** The page calls NAME(ARG,…) of the app's JavaScript interface, on a thread of the web view's as a WebView does. */
    private fun js(call: String) {
        val name = call.substringBefore('(').trim()
        val args = jsArguments(call.substringAfter('(', "").substringBeforeLast(')'))
        val view = topWebView()
        @Suppress("UNCHECKED_CAST")
        val bridges = ShadowWebView::class.java.getDeclaredField("javascriptInterfaces").apply { isAccessible = true }.get(shadowOf(view)) as Map<String, Any>
        val (bridge, method) = bridges.values.firstNotNullOfOrNull { bridge ->
            bridge.javaClass.methods.firstOrNull { it.name == name && it.parameterCount == args.size && it.isAnnotationPresent(JavascriptInterface::class.java) }?.let { bridge to it }
        } ?: error("no JavaScript interface method $name of ${args.size} arguments")
        val values = method.parameterTypes.zip(args) { type, arg ->
            when (type) { Double::class.java -> arg.toDouble(); Int::class.java -> arg.toInt(); Long::class.java -> arg.toLong(); Boolean::class.java -> arg.toBoolean(); else -> arg }
        }
        var answer: Any? = null
        thread { answer = method.invoke(bridge, *values.toTypedArray()) }.join()
        if (method.returnType != Void.TYPE) println("Start: $name returned to the page: $answer")
    }

    private fun topWebView(): WebView = views().filterIsInstance<WebView>().lastOrNull { it.isShown } ?: error("no web view on screen")

    /** JavaScript arguments split at their top-level commas; a quoted string gives its text. */
    private fun jsArguments(text: String): List<String> {
        val args = mutableListOf<String>()
        var depth = 0
        var quote: Char? = null
        var start = 0
        text.forEachIndexed { i, c ->
            when {
                quote != null -> if (c == quote && text[i - 1] != '\\') quote = null
                c == '\'' || c == '"' -> quote = c
                c in "[{(" -> depth++
                c in "]})" -> depth--
                c == ',' && depth == 0 -> args += text.substring(start, i).also { start = i + 1 }
            }
        }
        return (args + text.substring(start)).map { it.trim() }.filter { it.isNotEmpty() }.map {
            if (it.length > 1 && it[0] in "'\"" && it.last() == it[0]) it.substring(1, it.length - 1).replace("\\${it[0]}", "${it[0]}") else it
        }
    }

    /** The user answers the Play Store's update dialog (host/ProvidersFirstApp's store): accepts (it downloads and installs) or declines. */
    private fun store(answer: String) {
        val store = GlobalContext.get().get<AppUpdateManager>() as? FakeAppUpdateManager ?: error("the Play Store offers no update (-Dstore.update)")
        val asked = activities.asReversed().firstNotNullOfOrNull { c -> shadowOf(c.get()).lastIntentSenderRequest?.let { c.get() to it.requestCode } }
            ?: error("the app started no update")
        when (answer) {
            "accept" -> store.run { userAcceptsUpdate(); downloadStarts(); downloadCompletes(); installCompletes() }
                .also { println("Play Store: the update is installed; the app would restart at its new version") }
            "decline" -> store.userRejectsUpdate()
            else -> error("store:accept or store:decline")
        }
        (asked.first as ComponentActivity).activityResultRegistry.dispatchResult(asked.second, if (answer == "accept") Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
    }

    /** The user leaves the app (its activities finish, as backing out of it does) and opens it again from the launcher, in the same process. */
    private fun reopen() {
        activities.asReversed().forEach { it.get().finish(); it.close() }
        activities.clear()
        idle(1000)
        open(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            .setClassName(app.packageName, System.getProperty("start.launcher")))
    }

    /** Scrolls the top window until a node or view with [text] is shown (or to its end). */
    private fun scrollTo(text: String): Unit = repeat(30) {
        val node = nodes().firstOrNull { it.texts().any { t -> t.contains(text) } }
        val scrollable = (node?.let { generateSequence(it) { n -> n.parent } } ?: nodes().asSequence())
            .firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null && it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
        if (node != null) {
            // The node's own bottom: its boundsInWindow are clipped to the scrolling parent's, so never below it.
            val below = node.positionInWindow.y + node.size.height - (scrollable?.boundsInWindow?.bottom ?: 0f)
            if (scrollable != null && below > 0) scrollable.config[SemanticsActions.ScrollBy].action!!(0f, below)
            return
        }
        val view = views().firstOrNull { it is TextView && it.isShown && it.text.contains(text) }
        if (view != null) return view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true).let { }
        if (scrollable != null) scrollable.config[SemanticsActions.ScrollBy].action!!(0f, scrollable.size.height * 0.8f)
        else views().lastOrNull { it.isShown && it !is ViewRootForTest && it.canScrollVertically(1) }?.let { it.scrollBy(0, it.height * 4 / 5) }
            ?: error("nothing scrolls to '$text'")
        idle(100)
    }

    /** The field [label] names: the editable node holding it (its placeholder), or else the first one after it (a label above). */
    private fun field(label: String): SemanticsNode? {
        val all = nodes()
        val editable = { node: SemanticsNode -> node.config.getOrNull(SemanticsActions.SetText) != null }
        val named = all.filter { label.isEmpty() || it.texts().any { t -> t.contains(label) } }
        return named.firstNotNullOfOrNull { node -> generateSequence(node) { it.parent }.firstOrNull(editable) }
            ?: named.firstNotNullOfOrNull { node -> all.drop(all.indexOf(node)).firstOrNull(editable) }
    }

    /** A finger's tap at the screen's point [at] (px), given to the top window there as the screenshot shows it: down, then up. */
    private fun touch(at: List<Float>) {
        val (root, frame) = roots().map { it to placed(it) }.lastOrNull { it.second.contains(at[0].toInt(), at[1].toInt()) } ?: error("no window at $at")
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] - frame.left, at[1] - frame.top, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            idle(100)
        }
    }

    /** The app started [intent] in another app: told, and kept for `pick:` and `link:share`. */
    private fun told(intent: Intent) {
        println("Start: the app started ${describe(intent)}")
        outside = top to intent
    }

    /** The outside app the app last started for a result answers with the image [file]: a camera writes it where the app's
     *  EXTRA_OUTPUT asked, a gallery hands its Uri. */
    private fun pick(file: File) {
        val (asker, asked) = outside ?: error("the app started no outside app")
        if (!file.isFile) error("no file ${file.absolutePath}")
        val output = asked.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
        output?.let { uri -> app.contentResolver.openOutputStream(uri)!!.use { file.inputStream().use { image -> image.copyTo(it) } } }
        runCatching { shadowOf(asker).receiveResult(asked, Activity.RESULT_OK, if (output == null) Intent().setData(Uri.fromFile(file.absoluteFile)) else null) }
            .getOrElse { error("not started for a result: ${describe(asked)}") }
        outside = null
    }

    /** A `link:` step's URL: as given; `mail:SUBJECT` the link of the last mail whose subject holds SUBJECT; `share` the
     *  link in the text the app last shared. */
    private fun linked(argument: String): String = when {
        argument.startsWith("mail:") -> mails().lastOrNull { it["subject"].orEmpty().contains(argument.removePrefix("mail:")) }?.get("link")
            ?: error("no mail '${argument.removePrefix("mail:")}'")
        argument == "share" -> outside?.second?.let { it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: it }?.getCharSequenceExtra(Intent.EXTRA_TEXT)
            ?.let { Regex("https?://\\S+").find(it)?.value } ?: error("no link shared")
        else -> argument
    }

    /** The mails the server stand-in sent, from Start (another class loader: JDK types only). */
    @Suppress("UNCHECKED_CAST")
    private fun mails(): List<Map<String, String>> = System.getProperties()[Start.MAILS] as? List<Map<String, String>> ?: emptyList()

    /** Where [root]'s window lies on the screen (the top activity's window), as its layout params place it. */
    private fun placed(root: View): Rect {
        val params = root.layoutParams as? WindowManager.LayoutParams ?: WindowManager.LayoutParams()
        val screen = Rect(0, 0, top.window.decorView.width, top.window.decorView.height)
        return Rect().also { Gravity.apply(params.gravity.takeIf { it != 0 } ?: Gravity.CENTER, root.width, root.height, screen, params.x, params.y, it) }
    }

    private fun clickable(view: View): View =
        generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view

    /** The windows on screen, bottom to top: the top activity's and those opened over it (dialogs, sheets, popups). */
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        @Suppress("UNCHECKED_CAST")
        val all = (global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>).toList()
        return all.dropWhile { it !== top.window.decorView }.ifEmpty { listOf(top.window.decorView) }
    }

    private fun report(index: Int, step: String) {
        follow()
        if (activities.isEmpty()) return println("Start step $index: $step — no activity left")
        val base = top.window.decorView
        val file = File(out, "step-$index.png")
        if (base.width > 0 && base.height > 0) {
            val bitmap = Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            roots().filter { it.width > 0 && it.height > 0 }.forEach { root ->
                val params = root.layoutParams as? WindowManager.LayoutParams ?: WindowManager.LayoutParams()
                if (root !== base && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
                    canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
                val at = placed(root)
                canvas.save()
                canvas.translate(at.left.toFloat(), at.top.toFloat())
                root.draw(canvas)
                canvas.restore()
            }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val texts = views().filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() } +
            nodes().flatMap { it.texts() } +
            views().filterIsInstance<WebView>().flatMap { view ->
                val url = shadowOf(view).lastLoadedUrl
                listOfNotNull(
                    "web view: ${url ?: shadowOf(view).lastLoadDataWithBaseURL?.baseUrl ?: "nothing loaded"}",
                    // Robolectric's store URL-decodes the whole URL and throws at a bad %-escape: that '%' is escaped first.
                    url?.let { "web view cookies: ${android.webkit.CookieManager.getInstance().getCookie(it.replace(Regex("%(?![0-9A-Fa-f]{2})"), "%25"))}" },
                    shadowOf(view).lastEvaluatedJavascript?.takeIf { ran.put(view, it) != it }?.let { "web view ran: $it" },
                    shadowOf(view).reloadInvocations.takeIf { (reloads.put(view, it) ?: 0) < it }?.let { "web view reloaded the page" },
                )
            } +
            shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.map {
                "notification: ${it.extras.getCharSequence("android.title")} — ${it.extras.getCharSequence("android.text")}"
            } +
            WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(*WorkInfo.State.values())).get().map {
                "work: ${it.tags.firstOrNull { tag -> '.' in tag }?.substringAfterLast('.')} ${it.state}"
            } + mails().drop(mailsTold).also { mailsTold += it.size }.map { Start.mail(it) }
        println("Start step $index: $step — ${top.javaClass.simpleName}, $file")
        texts.distinct().forEach { println("  | $it") }
    }

    private fun views(): List<View> = roots().flatMap { views(it) }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The compose nodes of every window on screen, the top window's first. */
    private fun nodes(): List<SemanticsNode> =
        roots().reversed().flatMap { views(it) }.filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.tree() }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).filter { it.isNotBlank() }
}
