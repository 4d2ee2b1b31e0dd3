/*
 * Adapts a Kotlin one-argument function to an RxJava Function, passing its result through.
 */
package com.draviria.android.managemybooking.engine

import io.reactivex.functions.Function

internal class FunctionFromFunction1(val function: Function1<Any, Any>) : Function<Any, Any> {
    override fun apply(t: Any): Any = function.invoke(t)
}
