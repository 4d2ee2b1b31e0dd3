/*
 * Keeps one shared composable wrapper around BookingWebViewScreenLambda1, created when the object
 * is first loaded and read through either the field or getLambda_1.
 */
package com.draviria.android.feature.booking.webview.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Holds the composable lambda instances of BookingWebViewScreen.kt that capture nothing.
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$BookingWebViewScreenKt` {
    /**
     * Key 1151079731 is the same key the wrapped lambda traces with, and the wrapper is cast
     * unchecked to Function2.
     */
    @JvmField
    var lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1151079731,
            false,
            BookingWebViewScreenLambda1
        ) as Function2<Composer, Int, Unit>

    internal fun getLambda_1(): Function2<Composer, Int, Unit> = lambda_1
}
