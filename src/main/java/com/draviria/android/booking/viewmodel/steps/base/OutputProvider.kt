/*
 * A contract for anything that supplies a step's output as a Single.
 */
package com.draviria.android.booking.viewmodel.steps.base

import io.reactivex.Single

interface OutputProvider<TOutput : Any> {
  fun provideOutput(): Single<TOutput>
}
