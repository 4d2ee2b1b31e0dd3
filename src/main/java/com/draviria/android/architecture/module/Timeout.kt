/*
 * Named timeout lengths in milliseconds, from five seconds up to three minutes, each exposed as a
 * duration paired with its TimeUnit.
 */
package com.draviria.android.architecture.module

import java.util.concurrent.TimeUnit

enum class Timeout(val millis: Long) {
    SHORT(5_000),
    NORMAL(10_000),
    LONGER(15_000),
    LONG(20_000),
    EXTRA_LONG(60_000),
    ULTRA_LONG(3 * 60_000L),
    ;

    val duration: Long get() = millis
    val timeUnit: TimeUnit get() = TimeUnit.MILLISECONDS
}
