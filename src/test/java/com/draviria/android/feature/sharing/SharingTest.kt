/*
 * Tests cover sharing under Robolectric. One resolves Sharing from an activity's Koin scope and
 * checks that the share chooser is started from that activity and no other. The other renders the
 * screenshot sharing content and reads the text under its more-options button. tearDown stops Koin
 * after each test.
 */
package com.draviria.android.feature.sharing

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.feature.screenNode
import com.draviria.android.feature.screenshotsharing.impl.R
import com.draviria.android.feature.screenshotsharing.impl.ui.MORE_OPTIONS_BUTTON_TEST_TAG
import com.draviria.android.feature.screenshotsharing.impl.ui.ScreenshotSharingScreenContent
import com.draviria.android.feature.tag
import com.draviria.android.feature.texts
import com.draviria.android.feature.tree
import com.draviria.android.feature.sharing.ui.Sharing
import com.draviria.android.shared.ui.compose.AppTheme
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sharing as a screen reaches it, from its activity's scope in App's graph: the share sheet opens over that activity. */
@RunWith(RobolectricTestRunner::class)
class SharingTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun anActivityScopeSharesThroughItsOwnActivity() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A second activity is started so the test can show the share does not leave through some
        // other activity.
        val other = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        // shareUrl is a suspend call, and runBlocking waits for it before the started activity is
        // read.
        runBlocking { activity.getActivityScope().get<Sharing>().shareUrl("https://share.example/trip") }

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent in EXTRA_INTENT, and that intent carries the URL as
        // its text.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://share.example/trip", send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(null, shadowOf(other).nextStartedActivity)
    }

    @Test
    fun theScreenshotSharingMoreOptionsButtonSaysWhatItDoes() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // An empty screenshot URI and callbacks that do nothing are enough to render the button.
        activity.setContent { AppTheme { ScreenshotSharingScreenContent(screenshotUri = "", sharingAppsContainer = {}, onMoreOptionsClick = {}) } }
        val button = screenNode { it.tag == MORE_OPTIONS_BUTTON_TEST_TAG }
        // All texts in the button's subtree, in order, must be exactly one item: the localized
        // more-options label.
        assertEquals(listOf(activity.getString(R.string.mobile_core_sharing_content_button_more_options)), button.tree().flatMap { it.texts() })
    }
}
