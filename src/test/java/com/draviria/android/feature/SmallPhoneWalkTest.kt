package com.draviria.android.feature

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The ways in from the launcher on a phone of 360 x 740 dp, by touch: each control on each screen has a size and lies on
 * the screen (or in a list that scrolls to it), and the touch at the middle of the one the walk takes reaches it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class SmallPhoneWalkTest : WithStandInServer() {

    private val opened = mutableListOf<ActivityController<Activity>>()
    private val top get() = opened.last().get()

    // The onboarding's header animates forever: left open, it would keep later tests' loopers from idling.
    @After
    fun closeActivities() = opened.asReversed().forEach { it.pause().stop().destroy() }

    @Test
    fun fromTheLauncherThroughTheOnboardingToEachTab() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        open(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication().packageName, "com.draviria.android.feature.splash.impl.ui.SplashActivity"))
        // Each touch is followed by what it opens: a touch that does not reach its control never gets there.
        touch { it.texts().any { t -> t.contains("button accept") } }
        touch { it.tag == "step_login_continue_button" }
        touch { it.tag == "steps_skip_action" }
        var tabs: Intent? = null
        idleUntil { shadowOf(top.application).nextStartedActivity?.also { tabs = it } != null }
        open(tabs!!)
        touch { it.tag == "profile" }
        screenNode { it.tag == "sign_in" }
        usable()
        touch { it.tag == "bookings" }
        screenNode { it.tag == "sign_in_button" }
        usable()
        touch { it.tag == "search" }
        idleUntil { views(top.window.decorView).any { it is WebView } }
        usable()
    }

    private fun open(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        opened += Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
    }

    /** Checks the screen once the node [matching] is shown, then touches its middle as a finger does. */
    private fun touch(matching: (SemanticsNode) -> Boolean) {
        val node = screenNode(matching)
        usable()
        val at = node.boundsInWindow.center
        val window = top.window.decorView
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, at.y, 0)
            window.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** The compose nodes of the top activity's windows (those of the activities below stay out). */
    private fun nodes(): List<SemanticsNode> = screenNodes(windowRoots().dropWhile { it !== top.window.decorView })

    /**
     * Every control and text on the top window has a size and lies within the screen, unless a list that scrolls holds it
     * (there it may lie beyond the list's edge, clipped). Robolectric's web view shows no page, so it has no height of its own.
     */
    private fun usable() {
        // A screen that moves in (a bar sliding down) is checked once it settles.
        var faults = emptyList<String>()
        runCatching { idleUntil { faults().also { faults = it }.isEmpty() } }
        assertTrue("${top.javaClass.simpleName}: $faults", faults.isEmpty())
    }

    private fun faults(): List<String> {
        val window = top.window.decorView
        val screen = Rect(0, 0, window.width, window.height)
        val faults = mutableListOf<String>()
        nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null || it.texts().isNotEmpty() }.forEach { node ->
            val scrolled = generateSequence(node.parent) { it.parent }.any {
                it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null || it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null
            }
            // Where it is placed, unclipped (a node that is leaving, clipped to nothing, lies on the screen).
            val at = node.positionInWindow
            val name = node.tag ?: node.texts().joinToString()
            when {
                node.size.width == 0 || node.size.height == 0 -> faults += "$name is 0 px"
                !scrolled && !screen.contains(Rect(at.x.toInt(), at.y.toInt(), at.x.toInt() + node.size.width, at.y.toInt() + node.size.height)) ->
                    faults += "$name lies off the screen at $at"
            }
        }
        views(window).filter { it.isShown && it !is WebView && (it.isClickable || (it as? TextView)?.text?.isNotBlank() == true) }.forEach { view ->
            val at = Rect().also { view.getGlobalVisibleRect(it) }
            val scrolled = generateSequence(view.parent as? View) { it.parent as? View }.any { it.canScrollVertically(1) || it.canScrollVertically(-1) }
            val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
            when {
                view.width == 0 || view.height == 0 -> faults += "$name is 0 px"
                !scrolled && !screen.contains(at) -> faults += "$name lies off the screen at $at"
            }
        }
        return faults
    }
}
