/*
 * Wraps another dispatcher and counts the jobs dispatched but not yet finished, telling
 * onJobCompleted after each job whether the count is back to zero.
 */
package com.draviria.android.app

import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext

class IdlingDispatcher(private val dispatcher: CoroutineDispatcher) : CoroutineDispatcher() {
    private val jobCounter = AtomicInteger()
    private var onJobCompleted: (isComplete: Boolean) -> Unit = {}

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        jobCounter.addAndGet(1)
        val customRunnable = Runnable {
            try {
                block.run()
            } finally {
                // Runs in finally so that a block that throws still lowers the count. For example,
                // with two jobs in flight, the first to end leaves 1 (false) and the second leaves
                // 0 (true).
                val jobsLeft = jobCounter.addAndGet(-1)
                onJobCompleted.invoke(jobsLeft == 0)
            }
        }
        dispatcher.dispatch(context, customRunnable)
    }
}
