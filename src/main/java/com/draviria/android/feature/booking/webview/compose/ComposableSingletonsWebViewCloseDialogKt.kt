/*
 * Builds one composable wrapper for each WebViewCloseDialogLambda object when the object loads,
 * and gives each the key that its lambda passes to traceEventStart. The first two wrap lambdas
 * with a RowScope receiver that show a string resource. The third and fourth show a string
 * resource with no receiver. The fifth composes WebViewCloseDialog itself.
 */
package com.draviria.android.feature.booking.webview.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Holds the composable lambda instances of WebViewCloseDialog.kt that capture nothing.
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$WebViewCloseDialogKt` {
    @JvmField
    var lambda_1: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            411412405,
            false,
            WebViewCloseDialogLambda1
        ) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var lambda_2: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -911766541,
            false,
            WebViewCloseDialogLambda2
        ) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var lambda_3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1365022194,
            false,
            WebViewCloseDialogLambda3
        ) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda_4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -2026611667,
            false,
            WebViewCloseDialogLambda4
        ) as Function2<Composer, Int, Unit>

    /**
     * lambda_5 is the only wrapper here without a getter, so callers read the field directly.
     */
    @JvmField
    var lambda_5: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1087006681,
            false,
            WebViewCloseDialogLambda5
        ) as Function2<Composer, Int, Unit>

    /**
     * Each getter returns its field as it is, with no copy or fresh wrapper.
     */
    internal fun getLambda_1(): Function3<RowScope, Composer, Int, Unit> = lambda_1

    internal fun getLambda_2(): Function3<RowScope, Composer, Int, Unit> = lambda_2

    internal fun getLambda_3(): Function2<Composer, Int, Unit> = lambda_3

    internal fun getLambda_4(): Function2<Composer, Int, Unit> = lambda_4
}
