/*
 * Joins two RxJava values into a Pair, usable with zip or combineLatest.
 */
package com.evtevia.skypicker.extension

import io.reactivex.functions.BiFunction

class CombineToPair<T1, T2> : BiFunction<T1, T2, Pair<T1, T2>> {
	override fun apply(t1: T1 & Any, t2: T2 & Any): Pair<T1, T2> = Pair(t1, t2)
}
