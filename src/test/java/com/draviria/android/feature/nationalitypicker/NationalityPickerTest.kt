/*
 * Each test gets the view model from Koin with its picker id as a parameter, changes the query and
 * idles the main looper before reading nationalities.value. tearDown stops Koin after each test,
 * so the next test gets a freshly started graph.
 */
package com.draviria.android.feature.nationalitypicker

import android.os.Looper
import com.draviria.android.feature.nationalitypicker.compose.NationalityPickerViewModel
import com.draviria.android.feature.nationalitypicker.view.NationalityPickerObserver
import com.draviria.android.feature.nationalitypicker.view.NationalityPickerResult
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The nationality picker as App's Koin graph builds it: the query narrows the countries, and the one
 * picked reaches the picker's observers with the picker's id.
 */
@RunWith(RobolectricTestRunner::class)
class NationalityPickerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun pickedNationalityReachesTheObserverWithThePickerId() = runBlocking {
        val viewModel = getKoin().get<NationalityPickerViewModel> { parametersOf("passport") }
        // The collector starts undispatched on Unconfined, so it is subscribed to result before
        // any selection is made and can receive the first result.
        val picked = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { getKoin().get<NationalityPickerObserver>().result.first() }

        viewModel.onQueryChanged("czech")
        // The filtered list shows up only after the main looper has run its queued work.
        idle()
        // single() requires "czech" to match exactly one nationality.
        val czechia = viewModel.nationalities.value.single()
        viewModel.onNationalitySelected(czechia)

        // The result pairs the "passport" id given to the view model with the picked nationality.
        assertEquals(NationalityPickerResult("passport", czechia), picked.await())
        assertEquals("CZ", czechia.code)
    }

    @Test
    fun queryMatchesNamesCodesAndPhoneCodes() {
        val viewModel = getKoin().get<NationalityPickerViewModel> { parametersOf("phone") }
        // The unfiltered list, kept for the comparison after the query is cleared.
        val all = viewModel.nationalities.value

        // A phone code: "+420" is expected to match only CZ.
        viewModel.onQueryChanged("+420")
        idle()
        assertEquals(listOf("CZ"), viewModel.nationalities.value.map { it.code })
        // "de" may match names as well as the code DE, so the test only checks that DE is present.
        viewModel.onQueryChanged("de")
        idle()
        assertTrue(viewModel.nationalities.value.any { it.code == "DE" })
        // An empty query must bring back the whole list, equal element by element.
        viewModel.onQueryChanged("")
        idle()
        assertEquals(all, viewModel.nationalities.value)
    }
}
