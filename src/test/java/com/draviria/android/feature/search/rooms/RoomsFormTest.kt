/*
 * Renders the rooms form built by the Koin graph inside a Compose activity and walks it through
 * the guest picker. Setup adds stub calendar and place-picker contracts, then waits for remote
 * config to initialize. The test opens the picker from the guests field and adds an adult and a
 * child. It shows that saving with a child who has no age keeps the picker open, then removes the
 * child and saves. It finally checks both the counts the form shows and the guests stored in the
 * rooms preferences.
 */
package com.draviria.android.feature.search.rooms

import android.app.Application
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.draviria.android.feature.click
import com.draviria.android.feature.idleUntil
import com.draviria.android.feature.screenNode
import com.draviria.android.feature.search.base.R
import com.draviria.android.feature.tag
import com.draviria.android.feature.texts
import com.draviria.android.feature.tree
import com.draviria.android.feature.search.calendar.api.CalendarPickerArguments
import com.draviria.android.feature.search.calendar.api.ICalendarNavContracts
import com.draviria.android.feature.search.rooms.api.IRoomsFormUiContracts
import com.draviria.android.feature.search.rooms.api.IRoomsPreferences
import com.draviria.android.feature.search.simpleplacepicker.api.ISimplePlacePickerNavContracts
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlacePickerMode
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlacePickerSource
import com.draviria.android.shared.remoteconfig.domain.RemoteConfig
import com.draviria.android.shared.ui.compose.AppTheme
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The rooms form as App's Koin graph builds it: its guests field opens the guest picker, and the guests picked
 * there come back to the form and are kept for the next search.
 */
@RunWith(RobolectricTestRunner::class)
class RoomsFormTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // The form asks for the calendar and place pickers' contracts: stand-ins, as neither picker is opened here.
        loadKoinModules(
            module {
                // Any call to open the calendar picker throws, so the test fails if the flow ever
                // tries to open it.
                single<ICalendarNavContracts> {
                    object : ICalendarNavContracts {
                        override fun createShowCalendarPicker(calendarPickerArguments: CalendarPickerArguments) = error("not used")
                    }
                }
                single<ISimplePlacePickerNavContracts> {
                    object : ISimplePlacePickerNavContracts {
                        /**
                         * The key is built from the source's name, so each picker source still
                         * gets its own key.
                         */
                        override fun getRequestKey(source: SimplePlacePickerSource) = "simple_place_picker_${source.name}"
                        override fun createSimplePlacePicker(simplePlacePickerSource: SimplePlacePickerSource, mode: SimplePlacePickerMode) =
                            error("not used")
                    }
                }
            },
        )
        // Blocks until remote config has initialized, so the form is never built before the values
        // are ready.
        runBlocking { getKoin().get<RemoteConfig>().awaitInitialization() }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun guestsPickedInThePickerFillTheFormAndAreKept() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val form = getKoin().get<IRoomsFormUiContracts>()
        // The form is composed inside the app theme with a nav controller of its own, and the
        // guest picker opens from it.
        activity.setContent { AppTheme { form.RoomsFormWidget(rememberNavController()) } }
        // Before any change, the form shows one adult.
        assertEquals("1", text("adult_text"))

        screenNode { it.tag == "guests" }.click()
        // Adults go from 1 to 2, and children from 0 to 1 on the next line.
        stepperButton("rooms_guest_picker_adults_stepper", "+").click()
        stepperButton("rooms_guest_picker_children_stepper", "+").click()
        // A child without an age keeps the picker open, asking for it.
        screenNode { it.tag == "PickerSaveButtonTag" }.click()
        // The returned node is not used; looking up a node that shows the localized required-age
        // text is itself the check.
        screenNode { app.getString(R.string.mobile_search_rooms_picker_text_required) in it.texts() }
        // The sign is the minus character the stepper shows, not a hyphen. Children go back from 1
        // to 0.
        stepperButton("rooms_guest_picker_children_stepper", "−").click()
        screenNode { it.tag == "PickerSaveButtonTag" }.click()

        // Waited for, because the saved guests reach the form after the picker closes: 2 adults
        // and 0 children.
        idleUntil { text("adult_text") == "2" && text("children_text") == "0" }
        // roomsParams must be non-null after the save; the !! makes a missing value fail the test.
        val kept = getKoin().get<IRoomsPreferences>().roomsParams!!.guests
        assertEquals(2, kept.countAdults)
        // With no children left, the list of ages is empty.
        assertEquals(emptyList<Int>(), kept.children.map { it.age })
    }

    /**
     * single() throws if the tagged node has no text or more than one.
     */
    private fun text(tag: String) = screenNode { it.tag == tag }.texts().single()

    /**
     * Walks the stepper's node tree and takes the first node whose texts contain the sign, which
     * is its plus or minus button.
     */
    private fun stepperButton(stepper: String, sign: String) = screenNode { it.tag == stepper }.tree().first { sign in it.texts() }
}
