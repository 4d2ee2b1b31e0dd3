package com.evtevia.skypicker.extension

import io.reactivex.functions.Function3

/**
 * RxJava combiner that packs three values into a Triple.
 */
class CombineToTriple<T1, T2, T3> : Function3<T1, T2, T3, Triple<T1, T2, T3>> {
	override fun apply(t1: T1, t2: T2, t3: T3): Triple<T1, T2, T3> = Triple(t1, t2, t3)
}
