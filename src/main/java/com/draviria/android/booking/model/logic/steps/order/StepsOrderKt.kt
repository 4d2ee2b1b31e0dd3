/*
 * Finds a step in a list by tag, returning -1 when none matches.
 */
@file:JvmName("StepsOrderKt")

package com.draviria.android.booking.model.logic.steps.order

import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.model.logic.steps.BookingStep

infix fun List<BookingStep<*, *>>.indexByTag(tagHolder: StepsEngine.IStepTag): Int =
    indexOfFirst { it.tag == tagHolder.tag }
