package com.draviria.android.feature.rate

import com.draviria.android.feature.rate.api.domain.usecase.IEvaluateAppStartRatingRequestUseCase
import com.draviria.android.feature.rate.api.domain.usecase.IScheduleAppStartRatingDialogUseCase
import com.draviria.android.feature.rate.impl.domain.RateRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

/**
 * The rating prompt as App's Koin graph builds it: a prompt scheduled (the profile's feedback
 * prompt does it) is asked for once at the next app start.
 */
@RunWith(RobolectricTestRunner::class)
class RateTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private suspend fun awaitScheduled(repository: RateRepository) {
        repeat(50) { if (repository.isAppStartRatingScheduled()) return else delay(20) }
    }

    @Test
    fun scheduledPromptIsAskedForOnceAtTheNextStart() = runBlocking {
        val evaluate = getKoin().get<IEvaluateAppStartRatingRequestUseCase>()
        assertFalse(evaluate())

        getKoin().get<IScheduleAppStartRatingDialogUseCase>()()
        awaitScheduled(getKoin().get())

        assertEquals(listOf(true, false), listOf(evaluate(), evaluate()))
    }
}
