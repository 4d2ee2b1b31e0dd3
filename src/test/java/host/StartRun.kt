package host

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
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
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
import com.draviria.android.feature.tag
import com.draviria.android.feature.tree
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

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
    private val requesters = mutableMapOf<ActivityController<out Activity>, Pair<Activity, Int>>()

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
        open(intent.setClassName(app.packageName, launcher))
        report(0, "start${link?.let { " with $it" } ?: ""}")
        System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
            .forEachIndexed { index, step ->
                val done = runCatching { perform(step) }
                idle(500)
                report(index + 1, step + (done.exceptionOrNull()?.let { " (failed: $it)" } ?: ""))
            }
    }

    /** Starts the activity [intent] names on top of the task, the one below paused and stopped as Android does. */
    private fun open(intent: Intent) {
        activities.lastOrNull()?.takeUnless { it.get().isFinishing }?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        activities += Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        idle(500)
    }

    /** Follows the activities the app started (those of other apps are only told) and drops those that finished. */
    private fun follow() {
        while (true) {
            val forResult = activities.lastOrNull()?.get()?.let { top -> shadowOf(top).peekNextStartedActivityForResult()?.let { top to it.requestCode } }
            val next = shadowOf(app).nextStartedActivity ?: break
            val inApp = (next.component ?: app.packageManager.resolveActivity(Intent(next).setPackage(app.packageName), 0)
                ?.activityInfo?.let { ComponentName(it.packageName, it.name) })?.takeIf { it.packageName == app.packageName }
            if (inApp == null) println("Start: the app started ${describe(next)}") else open(next.setComponent(inApp)).also { forResult?.let { requesters[activities.last()] = it } }
        }
        val finished = activities.filter { it.get().isFinishing }.ifEmpty { return }
        // As Android does, a finished activity started for a result hands it to the one that asked.
        finished.forEach { done ->
            requesters.remove(done)?.let { (asker, code) -> shadowOf(asker).receiveResult(done.intent, shadowOf(done.get()).resultCode, shadowOf(done.get()).resultIntent) }
        }
        val wasTop = finished.contains(activities.last())
        finished.forEach { activities.remove(it); it.close() }
        if (wasTop && activities.isNotEmpty()) runCatching { activities.last().restart().resume() }
        if (activities.isEmpty()) println("Start: the app's last activity finished")
    }

    private fun describe(intent: Intent): String = "an activity outside the app: action=${intent.action} data=${intent.data} type=${intent.type}" +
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
                    ?: nodes().firstOrNull {
                        it.config.getOrNull(SemanticsActions.SetText) != null && (label.isEmpty() || it.texts().any { t -> t.contains(label) })
                    }?.config?.get(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text))
                    ?: error("no field '$label'")
            }
            "scroll" -> scrollTo(argument)
            "back" -> roots().last().let { root ->
                listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { root.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
            }
            "link" -> {
                // As Android delivers a link: to the activity whose filter takes it, a new one on top unless its launch mode reuses one.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(argument)).setPackage(app.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo ?: error("no activity of the app takes $argument")
                intent.setClassName(info.packageName, info.name)
                val running = activities.lastOrNull { it.get().javaClass.name == info.name }
                if (running != null && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE ||
                        info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP && running === activities.last())) {
                    while (activities.last() !== running) activities.removeAt(activities.lastIndex).close()
                    running.newIntent(intent)
                } else open(intent)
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
            else -> error("unknown step '$step'")
        }
        idle(100)
        follow()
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
                val at = Rect().also { Gravity.apply(params.gravity.takeIf { it != 0 } ?: Gravity.CENTER, root.width, root.height, Rect(0, 0, base.width, base.height), params.x, params.y, it) }
                canvas.save()
                canvas.translate(at.left.toFloat(), at.top.toFloat())
                root.draw(canvas)
                canvas.restore()
            }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val texts = views().filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() } +
            nodes().flatMap { it.texts() } +
            views().filterIsInstance<WebView>().map { "web view: ${shadowOf(it).lastLoadedUrl ?: shadowOf(it).lastLoadDataWithBaseURL?.baseUrl ?: "nothing loaded"}" } +
            views().filterIsInstance<WebView>().mapNotNull { shadowOf(it).lastLoadedUrl }.map { "web view cookies: ${android.webkit.CookieManager.getInstance().getCookie(it)}" } +
            shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.map {
                "notification: ${it.extras.getCharSequence("android.title")} — ${it.extras.getCharSequence("android.text")}"
            } +
            WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(*WorkInfo.State.values())).get().map {
                "work: ${it.tags.firstOrNull { tag -> '.' in tag }?.substringAfterLast('.')} ${it.state}"
            }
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
