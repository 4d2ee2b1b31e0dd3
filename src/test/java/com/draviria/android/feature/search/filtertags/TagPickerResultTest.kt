/*
 * Shows each search-tag picker in a real activity under Robolectric and checks what it hands back
 * to whoever opened it. The picked() helper registers a fragment-result listener under the
 * picker's request key, shows the picker, runs the test's UI steps and idles the main looper. It
 * then requires that the picker fragment is gone and returns the tag read from the result bundle.
 * The Compose pickers are driven through screenNode and click(), while the airports picker is a
 * view layout driven through findViewById. One test shows the airports picker on its own to check
 * its label and hidden save button.
 */
package com.draviria.android.feature.search.filtertags

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.draviria.android.feature.click
import com.draviria.android.feature.screenNode
import com.draviria.android.feature.search.filtertags.api.domain.AirportsTag
import com.draviria.android.feature.search.filtertags.api.domain.ConnectionsTag
import com.draviria.android.feature.search.filtertags.api.domain.DaysTag
import com.draviria.android.feature.search.filtertags.api.domain.SearchTag
import com.draviria.android.feature.search.filtertags.api.domain.StopsTag
import com.draviria.android.feature.search.filtertags.impl.R
import com.draviria.android.feature.search.filtertags.impl.fragment.AirportsTagPickerFragment
import com.draviria.android.feature.search.filtertags.impl.fragment.ConnectionsTagPickerFragment
import com.draviria.android.feature.search.filtertags.impl.fragment.DaysTagPickerFragment
import com.draviria.android.feature.search.filtertags.impl.fragment.StopsTagPickerFragment
import com.draviria.android.feature.search.filtertags.impl.viewmodel.AirportsTagPickerViewModel
import com.draviria.android.feature.search.filtertags.impl.viewmodel.ConnectionsTagPickerViewModel
import com.draviria.android.feature.search.filtertags.impl.viewmodel.DaysTagPickerViewModel
import com.draviria.android.feature.search.filtertags.impl.viewmodel.StopsTagPickerViewModel
import com.draviria.android.feature.tag
import com.draviria.android.shared.ui.view.extension.requestKey
import com.draviria.android.shared.ui.view.extension.showPicker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A results filter's picker hands the tag picked to the screen that opened it, then closes. */
@RunWith(RobolectricTestRunner::class)
class TagPickerResultTest {

    /**
     * Stops the Koin context after each test so the next test's application can start a new one.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun theStopsPickedReachTheResults() {
        val picked = picked(StopsTagPickerFragment.newInstance(StopsTagPickerViewModel.Arguments(StopsTag(StopsTag.Stops.ANY)))) {
            // Picking a row is enough: the picker hands back the tag and closes without a save
            // click.
            screenNode { it.tag == "search_stops_picker_nonstop" }.click()
        }
        assertEquals(StopsTag.Stops.NONSTOP, (picked as StopsTag).stops)
    }

    @Test
    fun theConnectionsSavedReachTheResults() {
        val picked = picked(ConnectionsTagPickerFragment.newInstance(ConnectionsTagPickerViewModel.Arguments(ConnectionsTag()))) {
            // One click flips the checkbox from the default tag, so the saved tag has it false.
            screenNode { it.tag == "return_from_different_airport" }.click()
            screenNode { it.tag == "PickerSaveButtonTag" }.click()
        }
        assertEquals(false, (picked as ConnectionsTag).isReturnFromDifferentAirportChecked)
    }

    @Test
    fun theDaysSavedReachTheResults() {
        val picked = picked(DaysTagPickerFragment.newInstance(DaysTagPickerViewModel.Arguments(DaysTag()))) {
            // Saving with no change still hands back a DaysTag.
            screenNode { it.tag == "PickerSaveButtonTag" }.click()
        }
        assertTrue(picked is DaysTag)
    }

    @Test
    fun theAirportsSavedReachTheResults() {
        // The airports picker is built from views, so its save button is clicked by resource id.
        val picked = picked(AirportsTagPickerFragment.newInstance(AirportsTagPickerViewModel.Arguments())) { activity ->
            activity.findViewById<View>(R.id.save_button)!!.performClick()
        }
        assertTrue(picked is AirportsTag)
    }

    @Test
    fun theAirportsPickerShowsItsFilterLabelAndNoSaveUntilAChange() {
        // Built the same way as in picked(), but with no listener, because this test reads the
        // screen and never closes the picker.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply { setContentView(FrameLayout(this)) }
        activity.showPicker(AirportsTagPickerFragment.newInstance(AirportsTagPickerViewModel.Arguments()))
        // Runs pending main-thread work so the picker's fragment transaction and first layout are
        // done before the views are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The label is the common filter string with a colon appended.
        assertEquals(activity.getString(R.string.common_filter) + ":", activity.findViewById<TextView>(R.id.text_label).text.toString())
        // With nothing changed yet, the save button is hidden rather than disabled.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.save_button).visibility)
    }

    /** Shows [picker] as the results do, plays [steps] on it and returns the tag the results got once it closed. */
    private fun picked(picker: Fragment, steps: (AppCompatActivity) -> Unit): SearchTag? {
        // The content is set to an empty FrameLayout before showPicker adds the picker.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply { setContentView(FrameLayout(this)) }
        // Stays null if no result arrives, which the callers' casts and type checks then turn into
        // a failure.
        var picked: SearchTag? = null
        // The listener is registered before the picker is shown, under the key derived from the
        // picker's class, so a result sent on close is not missed.
        activity.supportFragmentManager.setFragmentResultListener(picker::class.requestKey, activity) { _, result ->
            picked = result.getSerializable("bundle_key") as SearchTag
        }
        activity.showPicker(picker)
        // Lets the picker's fragment transaction run so the steps find its UI.
        shadowOf(Looper.getMainLooper()).idle()
        steps(activity)
        // Delivers the result and runs the picker's removal.
        shadowOf(Looper.getMainLooper()).idle()
        // The picker must be gone: it is looked up by its class's simple name, and null means it
        // closed.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag(picker::class.java.simpleName))
        return picked
    }
}
