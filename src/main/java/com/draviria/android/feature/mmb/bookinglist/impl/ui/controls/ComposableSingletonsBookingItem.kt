/*
 * Holds twelve composable lambdas as fields of one object, each wrapped once by
 * composableLambdaInstance when the object is first used, so every reader gets the same instance
 * instead of a new lambda per composition. Fields one to ten take RowScope as receiver and can run
 * only inside a Row's content; the last two take no receiver. The bodies come from the numbered
 * INSTANCE objects, whose suffixes don't follow the field numbers: lambda_2 runs `$5` and
 * lambda_10 runs `$2`.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.ui.controls

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Function types are erased at runtime, so these casts are unchecked and a wrong receiver or arity
 * would fail only when the lambda is invoked.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$BookingItemKt` {

    /**
     * The integer is the key the runtime uses to identify this lambda's group, and false marks the
     * lambda as untracked.
     */
    internal var lambda_1: @Composable RowScope.() -> Unit =
        composableLambdaInstance(734651395, false, `ComposableSingletons$BookingItemKt$1`.INSTANCE) as @Composable RowScope.() -> Unit

    internal var lambda_2: @Composable RowScope.() -> Unit =
        composableLambdaInstance(1035870253, false, `ComposableSingletons$BookingItemKt$5`.INSTANCE) as @Composable RowScope.() -> Unit

    internal var lambda_3: @Composable RowScope.() -> Unit =
        composableLambdaInstance(1180279948, false, `ComposableSingletons$BookingItemKt$6`.INSTANCE) as @Composable RowScope.() -> Unit

    internal var lambda_4: @Composable RowScope.() -> Unit =
        composableLambdaInstance(6481894, false, `ComposableSingletons$BookingItemKt$7`.INSTANCE) as @Composable RowScope.() -> Unit

    internal var lambda_5: @Composable RowScope.() -> Unit =
        composableLambdaInstance(-1745051383, false, `ComposableSingletons$BookingItemKt$8`.INSTANCE) as @Composable RowScope.() -> Unit

    internal var lambda_6: @Composable RowScope.() -> Unit =
        composableLambdaInstance(-1600641688, false, `ComposableSingletons$BookingItemKt$9`.INSTANCE) as @Composable RowScope.() -> Unit

    internal var lambda_7: @Composable RowScope.() -> Unit =
        composableLambdaInstance(-1456231993, false, `ComposableSingletons$BookingItemKt$10`.INSTANCE) as @Composable RowScope.() -> Unit

    internal var lambda_8: @Composable RowScope.() -> Unit =
        composableLambdaInstance(-1928756037, false, `ComposableSingletons$BookingItemKt$11`.INSTANCE) as @Composable RowScope.() -> Unit

    internal var lambda_9: @Composable RowScope.() -> Unit =
        composableLambdaInstance(-1784346342, false, `ComposableSingletons$BookingItemKt$12`.INSTANCE) as @Composable RowScope.() -> Unit

    internal var lambda_10: @Composable RowScope.() -> Unit =
        composableLambdaInstance(-1023002908, false, `ComposableSingletons$BookingItemKt$2`.INSTANCE) as @Composable RowScope.() -> Unit

    /**
     * This field has no receiver, unlike the fields above, so it fits any plain composable slot.
     */
    internal var lambda_11: @Composable () -> Unit =
        composableLambdaInstance(381276108, false, `ComposableSingletons$BookingItemKt$3`.INSTANCE) as @Composable () -> Unit

    internal var lambda_12: @Composable () -> Unit =
        composableLambdaInstance(-1111164536, false, `ComposableSingletons$BookingItemKt$4`.INSTANCE) as @Composable () -> Unit
}
