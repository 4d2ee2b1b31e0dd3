package com.evtevia.skypicker.rxjava

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

/**
 * For retryWhen: each error is retried after a delay in seconds, up to retryCount times; the error
 * after that goes through. The count lives in the instance, so each request takes a new one.
 */
class RetryWithDelay(
    private val retryCount: Int,
    private val initialDelay: Long,
    private val retryDelayStrategy: RetryDelayStrategy = RetryDelayStrategy.CONSTANT_DELAY
) : Function<Flowable<Throwable>, Publisher<*>> {

    enum class RetryDelayStrategy {
        /** Every retry waits initialDelay. */
        CONSTANT_DELAY,
        /** The n-th retry waits initialDelay times n. */
        CONSTANT_DELAY_TIMES_RETRY_COUNT
    }

    private var retries = 0

    override fun apply(errors: Flowable<Throwable>): Publisher<*> = errors.flatMap { error ->
        if (++retries > retryCount) {
            Flowable.error<Long>(error)
        } else {
            val delay = when (retryDelayStrategy) {
                RetryDelayStrategy.CONSTANT_DELAY -> initialDelay
                RetryDelayStrategy.CONSTANT_DELAY_TIMES_RETRY_COUNT -> initialDelay * retries
            }
            Flowable.timer(delay, TimeUnit.SECONDS)
        }
    }
}
