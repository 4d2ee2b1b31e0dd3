/*
 * Holds prebuilt composable lambdas. Each one is created once, when the object is first accessed,
 * and then reused, so callers pass the same instance on every composition instead of building a
 * new lambda. Each field wraps a block with composableLambdaInstance under its own integer key,
 * with the tracked flag false. It then casts the result to the function shape that its call site
 * expects. Fields with no receiver are plain content slots, RowScope fields fill row-based slots,
 * and the PaddingValues field receives padding from its container. The last seven fields take
 * their blocks from the content properties of the small objects below.
 */
package com.draviria.android.feature.bagsmeasuring.impl.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * composableLambdaInstance returns a general composable lambda type, so narrowing it to a specific
 * function type is an unchecked cast. This annotation covers every field in the object.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$BagsMeasuringScreenKt` {
    /**
     * Compose passes the Composer and Int parameters, the composition context and change flags, to
     * every composable call. The key names this lambda's group, and no two fields here share a
     * key.
     */
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        -1304154396, false, `ComposableSingletons$BagsMeasuringScreenKt$1`.INSTANCE
    ) as (Composer, Int) -> Unit
    internal val lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(
        -1269330459, false, `ComposableSingletons$BagsMeasuringScreenKt$10`.INSTANCE
    ) as (Composer, Int) -> Unit
    internal val lambda_3: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        -1273383226, false, `ComposableSingletons$BagsMeasuringScreenKt$11`.INSTANCE
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * This is the only field that takes PaddingValues. Its block is called with whatever padding
     * the hosting container supplies.
     */
    internal val lambda_4: (PaddingValues, Composer, Int) -> Unit = composableLambdaInstance(
        -1643763713, false, `ComposableSingletons$BagsMeasuringScreenKt$12`.INSTANCE
    ) as (PaddingValues, Composer, Int) -> Unit
    internal val lambda_5: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        -310792139, false, `ComposableSingletons$BagsMeasuringScreenKt$13`.INSTANCE
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_6: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        1226943619, false, `ComposableSingletons$BagsMeasuringScreenKt$14`.INSTANCE
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_7: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        -2117647440, false, `ComposableSingletons$BagsMeasuringScreenKt$15`.INSTANCE
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_8: (Composer, Int) -> Unit = composableLambdaInstance(
        1314201311, false, `ComposableSingletons$BagsMeasuringScreenKt$16`.INSTANCE
    ) as (Composer, Int) -> Unit
    internal val lambda_9: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        -1504067895, false, `ComposableSingletons$BagsMeasuringScreenKt$17`.INSTANCE
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_10: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        810400315, false, `ComposableSingletons$BagsMeasuringScreenKt$2`.INSTANCE
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * From this field on, each block is the content property of an object in this package. This
     * one shows the close-button label.
     */
    internal val lambda_11: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        -1654389090, false, ComposableSingletonsBagsMeasuringScreen3.content
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_12: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        -1325847572, false, ComposableSingletonsBagsMeasuringScreen4.content
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_13: (Composer, Int) -> Unit = composableLambdaInstance(
        -1065415511, false, ComposableSingletonsBagsMeasuringScreen5.content
    ) as (Composer, Int) -> Unit
    internal val lambda_14: (Composer, Int) -> Unit = composableLambdaInstance(
        -240360947, false, ComposableSingletonsBagsMeasuringScreen6.content
    ) as (Composer, Int) -> Unit
    internal val lambda_15: (Composer, Int) -> Unit = composableLambdaInstance(
        390422528, false, ComposableSingletonsBagsMeasuringScreen7.content
    ) as (Composer, Int) -> Unit
    internal val lambda_16: (Composer, Int) -> Unit = composableLambdaInstance(
        505270084, false, ComposableSingletonsBagsMeasuringScreen8.content
    ) as (Composer, Int) -> Unit
    internal val lambda_17: (Composer, Int) -> Unit = composableLambdaInstance(
        663839880, false, ComposableSingletonsBagsMeasuringScreen9.content
    ) as (Composer, Int) -> Unit
}
