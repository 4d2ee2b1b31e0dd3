package com.draviria.android.feature.rate.api.domain

/**
 * Decides when the app rating prompt may appear; pause and resume hold its wait.
 */
interface IRateAttemptFacade {
    /**
     * Checks if rate attempt should happen and awaits its delay
     *
     * @return `true` if user can rate app, `false` otherwise
     */
    suspend fun awaitRateAttempt(): Boolean

    /**
     * Pauses rate attempt delay
     */
    fun pause()

    /**
     * Resumes rate attempt delay
     */
    fun resume()
}
