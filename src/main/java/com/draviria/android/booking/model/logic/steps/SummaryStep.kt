package com.draviria.android.booking.model.logic.steps

import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.booking.engine.StepsEngine

/**
 * Final step where we don't have any input or output.
 */
class SummaryStep :
    BookingStep<Any, PersistentData>(StepsEngine.IStepTag.Tag.Summary, isVisible = true)
