/*
 * Drops the zipped signal and turns the attempt number into a Double for pow.
 */
package com.draviria.android.managemybooking.engine

import io.reactivex.functions.BiFunction

internal object RetryCountZipper : BiFunction<Any, Int, Double> {
    override fun apply(tti: Any, attempt: Int): Double = attempt.toDouble()
}
