/*
 * Checks the rating prompt through use cases taken from the global Koin graph, and stops Koin
 * after each test. Scheduling a prompt finishes asynchronously, so awaitScheduled polls the
 * repository before the evaluations run. The dialog test shows the rate dialog fragment in a bare
 * FragmentActivity and walks its views to find the yes button. It then clicks the button and
 * expects an intent with the "market" scheme and the dialog on its way out.
 */
package com.draviria.android.feature.rate

import android.os.Looper
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.draviria.android.feature.rate.api.domain.usecase.IEvaluateAppStartRatingRequestUseCase
import com.draviria.android.feature.rate.api.domain.usecase.IScheduleAppStartRatingDialogUseCase
import com.draviria.android.feature.rate.api.navigation.IRateNavContracts
import com.draviria.android.feature.rate.impl.domain.RateRepository
import com.draviria.android.feature.tracking.event.model.common.Source
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The rating prompt as App's Koin graph builds it: a prompt scheduled (the profile's feedback
 * prompt does it) is asked for once at the next app start, and its dialog's yes opens the store.
 */
@RunWith(RobolectricTestRunner::class)
class RateTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private suspend fun awaitScheduled(repository: RateRepository) {
        // Polls up to 50 times, 20 ms apart, which is about one second. If the prompt is never
        // scheduled, it returns quietly and the assertion that follows fails.
        repeat(50) { if (repository.isAppStartRatingScheduled()) return else delay(20) }
    }

    @Test
    fun scheduledPromptIsAskedForOnceAtTheNextStart() = runBlocking {
        val evaluate = getKoin().get<IEvaluateAppStartRatingRequestUseCase>()
        // Nothing has been scheduled yet, so the evaluation answers false.
        assertFalse(evaluate())

        getKoin().get<IScheduleAppStartRatingDialogUseCase>()()
        // The type of get() is inferred as RateRepository from awaitScheduled's parameter.
        awaitScheduled(getKoin().get())

        // Both calls run in list order. The first one uses up the scheduled prompt and answers
        // true, and the second answers false.
        assertEquals(listOf(true, false), listOf(evaluate(), evaluate()))
    }

    @Test
    fun yesInTheRateDialogOpensTheStoreAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = getKoin().get<IRateNavContracts>().createRateDialog(Source.APP_START)
        dialog.show(activity.supportFragmentManager, null)
        // Idling the main looper runs the fragment transaction, so the dialog's view exists before
        // it is walked.
        shadowOf(Looper.getMainLooper()).idle()

        val buttons = mutableListOf<Button>()
        // A recursive depth-first walk that collects every Button under the given view.
        fun collect(view: android.view.View) {
            if (view is Button) buttons += view
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(dialog.requireView())
        // Yes is matched by the platform's own string. single() fails if there is no such button
        // or more than one.
        buttons.single { it.text == activity.getString(android.R.string.yes) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("market", shadowOf(activity).nextStartedActivity?.data?.scheme)
        // After the looper runs, the dialog is either still being removed or no longer attached.
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }
}
