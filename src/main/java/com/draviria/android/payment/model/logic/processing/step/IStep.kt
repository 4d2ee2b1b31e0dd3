/*
 * Declares a unit of work that turns one input into a deferred single result.
 */
package com.draviria.android.payment.model.logic.processing.step

import io.reactivex.Single

interface IStep<in TInput, out TResult> {

    fun execute(input: TInput): Single<@UnsafeVariance TResult>
}
