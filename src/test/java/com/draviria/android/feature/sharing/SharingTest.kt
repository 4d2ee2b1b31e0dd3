package com.draviria.android.feature.sharing

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.feature.sharing.ui.Sharing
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
        val other = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        runBlocking { activity.getActivityScope().get<Sharing>().shareUrl("https://share.example/trip") }

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://share.example/trip", send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(null, shadowOf(other).nextStartedActivity)
    }
}
