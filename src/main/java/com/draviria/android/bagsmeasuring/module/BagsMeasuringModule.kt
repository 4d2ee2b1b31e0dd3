/*
 * Koin module that builds a new BagsMeasuringEventTracker and BagsMeasuringEventFactory on each
 * request, resolving the tracker's factory and eventHelper from the container.
 */
package com.draviria.android.bagsmeasuring.module

import com.draviria.android.bagsmeasuring.tracking.BagsMeasuringEventFactory
import com.draviria.android.bagsmeasuring.tracking.BagsMeasuringEventTracker
import org.koin.dsl.module

val bagsMeasuringModule = module {
  factory {
    BagsMeasuringEventTracker(
      factory = get(),
      eventHelper = get()
    )
  }

  factory {
    BagsMeasuringEventFactory()
  }
}
