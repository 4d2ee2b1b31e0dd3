/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, dropping its return value.
 */
package com.draviria.android.managemybooking.engine

import io.reactivex.functions.Consumer

internal class ConsumerFromFunction1(val function: Function1<Any, Any>) : Consumer<Any> {
    override fun accept(t: Any) {
        function.invoke(t)
    }
}
