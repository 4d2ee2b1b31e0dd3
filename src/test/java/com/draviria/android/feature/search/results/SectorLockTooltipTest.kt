/*
 * Drives the sector-lock tooltip fragment inside a bare Robolectric activity and checks the result
 * it posts back. A fragment-result listener is registered under the fragment's request key before
 * the fragment is shown. The Compose confirm button is then clicked, and the test idles until the
 * listener has stored the choice it deserialized from the result bundle.
 */
package com.draviria.android.feature.search.results

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.draviria.android.feature.click
import com.draviria.android.feature.idleUntil
import com.draviria.android.feature.screenNode
import com.draviria.android.feature.search.results.ui.fragment.SectorLockTooltipFragment
import com.draviria.android.feature.tag
import com.draviria.android.shared.ui.view.extension.requestKey
import com.draviria.android.shared.ui.view.extension.showPicker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The tooltip shown the first time a sector is locked (its art drawn by Compose): confirming it gives back the sector to lock. */
@RunWith(RobolectricTestRunner::class)
class SectorLockTooltipTest {

    /**
     * Koin is stopped after each test, so the next test starts from a fresh graph.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun confirmingTheTooltipGivesBackTheSectorToLock() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The results screen the tooltip is shown over.
        activity.setContentView(FrameLayout(activity))
        // Written only by the result listener below, so it stays null until the fragment posts a
        // result.
        var choice: Any? = null
        // Registered before the fragment is shown, so a result posted on confirm has a listener to
        // reach. The activity acts as lifecycle owner for the listener.
        activity.supportFragmentManager.setFragmentResultListener(SectorLockTooltipFragment::class.requestKey, activity) { _, bundle ->
            @Suppress("DEPRECATION")
            choice = bundle.getSerializable("bundle_key")
        }
        // The arguments carry "sector-1" and 1, and the expected Confirm choice echoes both values
        // back.
        activity.showPicker(SectorLockTooltipFragment.newInstance(SectorLockTooltipFragment.Arguments("sector-1", 1)))

        screenNode { it.tag == "ConfirmButton" }.click()

        // The result is waited for rather than assumed to arrive during the click.
        idleUntil { choice != null }
        assertEquals(SectorLockTooltipFragment.Choice.Confirm("sector-1", 1), choice)
    }
}
