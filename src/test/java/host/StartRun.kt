package host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/** Run by [Start]: the launcher activity under Robolectric, step by step, with a PNG and the texts after each. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {

    private val out = File("target/start").apply { mkdirs() }

    @Test
    fun run() {
        val launcher = System.getProperty("start.launcher")
        if (runCatching { Class.forName(launcher) }.isFailure) {
            idle(500)
            println("Start: ${RuntimeEnvironment.getApplication().javaClass.name} booted; the launcher $launcher is not in the build yet (see left-out.txt)")
            return
        }
        val link = System.getProperty("link")?.takeIf { it.isNotBlank() }
        val intent = if (link != null) Intent(Intent.ACTION_VIEW, Uri.parse(link)) else
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launcher) as Class<Activity>
        // Screens that animate forever (the onboarding's header) would keep the main looper from ever idling if each
        // frame were drawn as soon as it is asked for: frames come 16 ms apart on the looper's clock.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val controller = Robolectric.buildActivity(activityClass, intent.setClassName("com.skypicker.main", launcher)).setup()
        idle(500)
        report(0, "start${link?.let { " with $it" } ?: ""}", controller.get())
        System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
            .forEachIndexed { index, step ->
                val done = runCatching { perform(step, current(controller.get())) }
                idle(500)
                report(index + 1, step + (done.exceptionOrNull()?.let { " (failed: $it)" } ?: ""), current(controller.get()))
            }
    }

    private fun current(first: Activity): Activity =
        shadowOf(first.application).nextStartedActivity?.let { next ->
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
                .also { current = it }
        } ?: current ?: first

    private var current: Activity? = null

    /** Runs the main looper for [millis], in real time too, so that work the app does on background threads lands. */
    private fun idle(millis: Long) = repeat((millis / 50).toInt().coerceAtLeast(1)) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }

    private fun perform(step: String, activity: Activity) {
        val (verb, argument) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        val root = activity.window.decorView
        when (verb) {
            "wait" -> idle(argument.toLong())
            // The user allows what the screen last asked for in the system's permission dialog.
            "allow" -> shadowOf(activity).lastRequestedPermission?.let { asked ->
                shadowOf(activity.application).grantPermissions(*asked.requestedPermissions)
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
            } ?: error("no permission asked")
            "tap" -> {
                views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString().contains(argument) }
                    ?.let { clickable(it).performClick() }
                    ?: composeNodes(root).firstOrNull { it.texts().any { text -> text.contains(argument) } }
                        ?.let { node -> generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
                        ?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
                    ?: error("no visible text '$argument'")
            }
            "type" -> {
                val (label, text) = argument.split('=', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                views(root).filterIsInstance<EditText>().firstOrNull { it.isShown && (label.isEmpty() || it.hint?.contains(label) == true) }
                    ?.setText(text)
                    ?: composeNodes(root).firstOrNull {
                        it.config.getOrNull(SemanticsActions.SetText) != null && (label.isEmpty() || it.texts().any { t -> t.contains(label) })
                    }?.config?.get(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text))
                    ?: error("no field '$label'")
            }
            else -> error("unknown step '$step'")
        }
    }

    private fun clickable(view: View): View =
        generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view

    private fun report(index: Int, step: String, activity: Activity) {
        val root = activity.window.decorView
        val file = File(out, "step-$index.png")
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val texts = views(root).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() } +
            composeNodes(root).flatMap { it.texts() }
        println("Start step $index: $step — ${activity.javaClass.simpleName}, $file")
        texts.distinct().forEach { println("  | $it") }
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun composeNodes(root: View): List<SemanticsNode> =
        views(root).filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).filter { it.isNotBlank() }
}
