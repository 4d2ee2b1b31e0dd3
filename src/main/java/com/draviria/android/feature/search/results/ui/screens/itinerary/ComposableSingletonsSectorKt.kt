/*
 * Holds fourteen lambda instances that are each built once, when the object is first used, and
 * then shared by every caller, so Sector.kt reuses the same instance instead of creating one per
 * composition. Each field pairs a fixed key with the INSTANCE of one numbered lambda class. The
 * field number does not follow the class number: lambda_2 wraps $7 and lambda_10 wraps $2. To
 * change a body, follow the class named in the field, not the field's position.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

// Cached composable lambdas used by Sector.kt; the bodies live in the numbered lambda classes.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$SectorKt` {

    /**
     * The first two fields take a Modifier before the composer and changed flags. The other twelve
     * take only the composer and changed flags. Each cast must match how Sector.kt invokes that
     * field, and each key must stay fixed and distinct because it is passed as the group key.
     */
    internal val lambda_1 = composableLambdaInstance(
        -1711699084,
        false,
        `ComposableSingletons$SectorKt$1`.INSTANCE,
    ) as (Modifier, Composer, Int) -> Unit

    internal val lambda_2 = composableLambdaInstance(
        939804979,
        false,
        `ComposableSingletons$SectorKt$7`.INSTANCE,
    ) as (Modifier, Composer, Int) -> Unit

    internal val lambda_3 = composableLambdaInstance(
        -1512092864,
        false,
        `ComposableSingletons$SectorKt$8`.INSTANCE,
    ) as (Composer, Int) -> Unit

    internal val lambda_4 = composableLambdaInstance(
        1004190232,
        false,
        `ComposableSingletons$SectorKt$9`.INSTANCE,
    ) as (Composer, Int) -> Unit

    internal val lambda_5 = composableLambdaInstance(
        -783221515,
        false,
        `ComposableSingletons$SectorKt$10`.INSTANCE,
    ) as (Composer, Int) -> Unit

    internal val lambda_6 = composableLambdaInstance(
        2011602195,
        false,
        `ComposableSingletons$SectorKt$11`.INSTANCE,
    ) as (Composer, Int) -> Unit

    internal val lambda_7 = composableLambdaInstance(
        -122005687,
        false,
        `ComposableSingletons$SectorKt$12`.INSTANCE,
    ) as (Composer, Int) -> Unit

    internal val lambda_8 = composableLambdaInstance(
        -575454630,
        false,
        `ComposableSingletons$SectorKt$13`.INSTANCE,
    ) as (Composer, Int) -> Unit

    internal val lambda_9 = composableLambdaInstance(
        -1977322734,
        false,
        `ComposableSingletons$SectorKt$14`.INSTANCE,
    ) as (Composer, Int) -> Unit

    /**
     * From here the class suffixes restart at $2 and run to $6, after $7 to $14 were used above.
     */
    internal val lambda_10 = composableLambdaInstance(
        -1086837661,
        false,
        `ComposableSingletons$SectorKt$2`.INSTANCE,
    ) as (Composer, Int) -> Unit

    internal val lambda_11 = composableLambdaInstance(
        -1281805579,
        false,
        `ComposableSingletons$SectorKt$3`.INSTANCE,
    ) as (Composer, Int) -> Unit

    internal val lambda_12 = composableLambdaInstance(
        1139934055,
        false,
        `ComposableSingletons$SectorKt$4`.INSTANCE,
    ) as (Composer, Int) -> Unit

    internal val lambda_13 = composableLambdaInstance(
        -223595216,
        false,
        `ComposableSingletons$SectorKt$5`.INSTANCE,
    ) as (Composer, Int) -> Unit

    internal val lambda_14 = composableLambdaInstance(
        326185785,
        false,
        `ComposableSingletons$SectorKt$6`.INSTANCE,
    ) as (Composer, Int) -> Unit
}
