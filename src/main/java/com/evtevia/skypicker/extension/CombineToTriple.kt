/*
 * Joins three RxJava values into a Triple, usable as the combiner for zip or combineLatest.
 */
package com.evtevia.skypicker.extension

import io.reactivex.functions.Function3

class CombineToTriple<T1, T2, T3> : Function3<T1, T2, T3, Triple<T1, T2, T3>> {
	override fun apply(t1: T1 & Any, t2: T2 & Any, t3: T3 & Any): Triple<T1, T2, T3> = Triple(t1, t2, t3)
}
