package com.draviria.android.managemybooking.viewmodel

import io.reactivex.functions.Consumer

// Adapts a Kotlin function to an RxJava Consumer.
internal class FunctionConsumer<T> constructor(private val function: (T) -> Unit) :
    Consumer<T> {

    /**
     * Each emitted item is passed straight to the wrapped function.
     */
    override fun accept(t: T) {
        function(t)
    }
}
