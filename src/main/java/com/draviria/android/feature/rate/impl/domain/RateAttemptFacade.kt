/*
 * Decides whether to show an app rating prompt and waits out a countdown set in remote config
 * before it. A prompt qualifies only after a confirmed past booking whose last arrival is later
 * than the previously recorded attempt, or when no attempt has been recorded yet. pause and resume
 * hold back the end of the wait through a flag and a channel. Each wait that returns true stores
 * the current instant as the new last attempt.
 */
package com.draviria.android.feature.rate.impl.domain

import com.draviria.android.feature.mmb.booking.api.domain.usecase.IGetLastPastBookingUseCase
import com.draviria.android.feature.rate.api.domain.IRateAttemptFacade
import com.draviria.android.feature.rate.impl.remoteconfig.RateCountdownRemoteValue
import com.draviria.android.shared.remoteconfig.domain.RemoteConfig
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.receiveAsFlow
import org.joda.time.Instant
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class RateAttemptFacade(
    private val rateRepository: RateRepository,
    private val remoteConfig: RemoteConfig,
    private val getLastPastBooking: IGetLastPastBookingUseCase
) : IRateAttemptFacade {
    private val resumeEvent = Channel<Unit>()

    private var isPaused = false

    override suspend fun awaitRateAttempt(): Boolean {
        val attemptDelay = createAttemptDelay() ?: return false
        delay(attemptDelay)
        // If paused when the countdown ends, suspends until resume sends on the channel.
        if (isPaused) {
            resumeEvent.receiveAsFlow().first()
        }
        val instant = Instant.now()
        rateRepository.setLastRateAttemptAt(instant)
        return true
    }

    override fun resume() {
        isPaused = false
        resumeEvent.trySend(Unit)
    }

    private suspend fun createAttemptDelay(): Duration? {
        return if (traveledSinceLastRate()) {
            // A zero countdown turns prompting off, because the null result makes awaitRateAttempt
            // return false; for example, a remote value of 30 waits 30 seconds.
            getRateCountdown().takeIf { it != Duration.ZERO }
        } else {
            null
        }
    }

    private suspend fun traveledSinceLastRate(): Boolean {
        val booking = getLastPastBooking() ?: return false
        val rateAttemptedAtUtc = rateRepository.getLastRateAttemptedAt().firstOrNull()
        return if (booking.isConfirmed) {
            rateAttemptedAtUtc?.let {
                booking.lastArrivalTimeUtc?.isAfter(it) == true
            } ?: true
        } else false
    }

    private fun getRateCountdown(): Duration {
        val seconds = remoteConfig.getValue(RateCountdownRemoteValue).toInt()
        return seconds.toDuration(DurationUnit.SECONDS)
    }

    override fun pause() {
        isPaused = true
    }
}
