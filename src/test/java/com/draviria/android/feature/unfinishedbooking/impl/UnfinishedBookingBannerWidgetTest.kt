/*
 * Renders the unfinished-booking banner on a Robolectric activity inside the app theme and checks
 * that its localized title is among the texts on screen.
 */
package com.draviria.android.feature.unfinishedbooking.impl

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.draviria.android.feature.screenNode
import com.draviria.android.feature.texts
import com.draviria.android.feature.unfinishedbooking.api.IUnfinishedBookingEngine
import com.draviria.android.feature.unfinishedbooking.impl.screens.UnfinishedBookingBannerWidget
import com.draviria.android.shared.ui.compose.AppTheme
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The search screen's banner of an unfinished booking. */
@RunWith(RobolectricTestRunner::class)
class UnfinishedBookingBannerWidgetTest {

    /**
     * Stops Koin after each test, so no Koin container is left running into the next test.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun bannerShowsTheUnfinishedBookingTitle() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContent {
            // The click handler is a no-op because only the rendered text is checked, never a
            // click.
            AppTheme { UnfinishedBookingBannerWidget("Prague", "Lisbon", IUnfinishedBookingEngine.SearchType.RETURN, onBannerClick = {}) }
        }
        // The expected title comes from resources rather than a literal, so the check follows
        // whatever the string resource holds.
        val title = activity.getString(R.string.mobile_search_unfinished_booking_title)
        screenNode { title in it.texts() }
    }
}
