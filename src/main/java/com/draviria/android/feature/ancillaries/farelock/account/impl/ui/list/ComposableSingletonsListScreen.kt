/*
 * Holds eight composable lambdas as fields of one object, so each is built once on the object's
 * first use and the same instance is handed out every time after. Each field wraps one block in
 * composableLambdaInstance under its own fixed integer key, then casts the result to a plain
 * (Composer, Int) -> Unit function.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.ui.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Composable lambdas of the list screen, created once and shared between recompositions.
 */
@Suppress("ktlint", "UNCHECKED_CAST")
object `ComposableSingletons$ListScreenKt` {
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        block = `ComposableSingletons$ListScreenKt$1`,
        key = 2121968151,
        tracked = false,
    ) as (Composer, Int) -> Unit
    /**
     * No two keys are the same, so each lambda keeps its own group identity in the composition.
     */
    internal val lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(
        block = `ComposableSingletons$ListScreenKt$2`,
        key = -940697496,
        tracked = false,
    ) as (Composer, Int) -> Unit
    internal val lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(
        block = `ComposableSingletons$ListScreenKt$3`,
        key = 1766605506,
        tracked = false,
    ) as (Composer, Int) -> Unit
    internal val lambda_4: (Composer, Int) -> Unit = composableLambdaInstance(
        block = `ComposableSingletons$ListScreenKt$4`,
        key = -1772461726,
        tracked = false,
    ) as (Composer, Int) -> Unit
    internal val lambda_5: (Composer, Int) -> Unit = composableLambdaInstance(
        block = `ComposableSingletons$ListScreenKt$5`,
        key = -213930753,
        tracked = false,
    ) as (Composer, Int) -> Unit
    internal val lambda_6: (Composer, Int) -> Unit = composableLambdaInstance(
        block = `ComposableSingletons$ListScreenKt$6`,
        key = -2092968584,
        tracked = false,
    ) as (Composer, Int) -> Unit
    internal val lambda_7: (Composer, Int) -> Unit = composableLambdaInstance(
        block = `ComposableSingletons$ListScreenKt$7`,
        key = -1218178849,
        tracked = false,
    ) as (Composer, Int) -> Unit
    internal val lambda_8: (Composer, Int) -> Unit = composableLambdaInstance(
        block = `ComposableSingletons$ListScreenKt$8`,
        key = -80438264,
        tracked = false,
    ) as (Composer, Int) -> Unit
}
