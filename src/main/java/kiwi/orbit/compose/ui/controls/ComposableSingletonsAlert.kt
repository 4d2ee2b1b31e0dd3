/*
 * Holds a fixed set of composable lambdas whose bodies are all empty. Each one is built once, when
 * the enclosing object is first initialized, and every later read returns that same instance
 * unchanged. Each body ignores its receiver scope, its Composer and its Int argument, so invoking
 * any of them emits no UI. The entries come in three shapes: no receiver, a ColumnScope receiver
 * and a RowScope receiver, so each can fill a slot parameter of exactly that type. None of them
 * holds mutable state or refers to another, so they can be read in any order.
 */
package kiwi.orbit.compose.ui.controls

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared, non-capturing composable lambda instances used by the Alert composables.
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$AlertKt` {

/**
 * The first argument is the key handed to composableLambdaInstance and the second is its tracked
 * flag. Passing false fits a body that reads no state and so has nothing that could invalidate it.
 * The raw lambda receives the Composer and the Int as explicit parameters, and the unchecked cast
 * turns it back into the composable function type callers expect, which is why the object
 * suppresses UNCHECKED_CAST.
 */
internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(-1941804469, false, { _: Composer, _: Int ->
}) as @Composable () -> Unit

/**
 * Every no-receiver entry follows this same pattern: its own integer key, false for tracking, and
 * an empty body behind the cast. Only the key differs between them.
 */
internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(-2142181836, false, { _: Composer, _: Int ->
}) as @Composable () -> Unit

internal val lambda_3: @Composable () -> Unit = composableLambdaInstance(-1208958149, false, { _: Composer, _: Int ->
}) as @Composable () -> Unit

internal val lambda_4: @Composable () -> Unit = composableLambdaInstance(509622906, false, { _: Composer, _: Int ->
}) as @Composable () -> Unit

internal val lambda_5: @Composable ColumnScope.() -> Unit = composableLambdaInstance(-2107890933, false, { _: ColumnScope, _: Composer, _: Int ->
}) as @Composable ColumnScope.() -> Unit

internal val lambda_6: @Composable RowScope.() -> Unit = composableLambdaInstance(-2146179271, false, { _: RowScope, _: Composer, _: Int ->
}) as @Composable RowScope.() -> Unit

internal val lambda_7: @Composable RowScope.() -> Unit = composableLambdaInstance(1571639787, false, { _: RowScope, _: Composer, _: Int ->
}) as @Composable RowScope.() -> Unit

internal val lambda_8: @Composable () -> Unit = composableLambdaInstance(540351359, false, { _: Composer, _: Int ->
}) as @Composable () -> Unit

internal val lambda_9: @Composable ColumnScope.() -> Unit = composableLambdaInstance(-1660409584, false, { _: ColumnScope, _: Composer, _: Int ->
}) as @Composable ColumnScope.() -> Unit

@JvmField
internal val lambda_10: @Composable ColumnScope.() -> Unit = composableLambdaInstance(986020762, false, { _: ColumnScope, _: Composer, _: Int ->
}) as @Composable ColumnScope.() -> Unit

/**
 * Each val is one shared instance, so a composable that receives it on every call gets the
 * identical object each time. Parameter equality checks therefore see no change between
 * compositions, unlike a fresh lambda written at the call site.
 */
internal val lambda_11: @Composable ColumnScope.() -> Unit = composableLambdaInstance(-162226529, false, { _: ColumnScope, _: Composer, _: Int ->
}) as @Composable ColumnScope.() -> Unit

internal val lambda_12: @Composable RowScope.() -> Unit = composableLambdaInstance(1434978381, false, { _: RowScope, _: Composer, _: Int ->
}) as @Composable RowScope.() -> Unit

internal val lambda_13: @Composable RowScope.() -> Unit = composableLambdaInstance(-117496449, false, { _: RowScope, _: Composer, _: Int ->
}) as @Composable RowScope.() -> Unit

/**
 * Because these are read-only vals in an object, no caller can swap an entry out. Changing what a
 * slot shows means passing a different lambda, not editing this object at runtime.
 */
internal val lambda_14: @Composable () -> Unit = composableLambdaInstance(-739872749, false, { _: Composer, _: Int ->
}) as @Composable () -> Unit

internal val lambda_15: @Composable ColumnScope.() -> Unit = composableLambdaInstance(-840741660, false, { _: ColumnScope, _: Composer, _: Int ->
}) as @Composable ColumnScope.() -> Unit

internal val lambda_16: @Composable ColumnScope.() -> Unit = composableLambdaInstance(-1370332778, false, { _: ColumnScope, _: Composer, _: Int ->
}) as @Composable ColumnScope.() -> Unit

internal val lambda_17: @Composable RowScope.() -> Unit = composableLambdaInstance(240261060, false, { _: RowScope, _: Composer, _: Int ->
}) as @Composable RowScope.() -> Unit

internal val lambda_18: @Composable RowScope.() -> Unit = composableLambdaInstance(-1334398858, false, { _: RowScope, _: Composer, _: Int ->
}) as @Composable RowScope.() -> Unit

internal val lambda_19: @Composable () -> Unit = composableLambdaInstance(1857398282, false, { _: Composer, _: Int ->
}) as @Composable () -> Unit

internal val lambda_20: @Composable ColumnScope.() -> Unit = composableLambdaInstance(-588344677, false, { _: ColumnScope, _: Composer, _: Int ->
}) as @Composable ColumnScope.() -> Unit

@JvmField
internal val lambda_21: @Composable ColumnScope.() -> Unit = composableLambdaInstance(-2066491269, false, { _: ColumnScope, _: Composer, _: Int ->
}) as @Composable ColumnScope.() -> Unit

internal val lambda_22: @Composable ColumnScope.() -> Unit = composableLambdaInstance(698696593, false, { _: ColumnScope, _: Composer, _: Int ->
}) as @Composable ColumnScope.() -> Unit

internal val lambda_23: @Composable RowScope.() -> Unit = composableLambdaInstance(-1999065793, false, { _: RowScope, _: Composer, _: Int ->
}) as @Composable RowScope.() -> Unit

internal val lambda_24: @Composable RowScope.() -> Unit = composableLambdaInstance(743426673, false, { _: RowScope, _: Composer, _: Int ->
}) as @Composable RowScope.() -> Unit

/**
 * The Int ignored by each body is the changed-flags argument Compose passes alongside the
 * Composer. The body uses neither, so it has no inputs to compare.
 */
internal val lambda_25: @Composable () -> Unit = composableLambdaInstance(121050373, false, { _: Composer, _: Int ->
}) as @Composable () -> Unit

internal val lambda_26: @Composable ColumnScope.() -> Unit = composableLambdaInstance(20181462, false, { _: ColumnScope, _: Composer, _: Int ->
}) as @Composable ColumnScope.() -> Unit

internal val lambda_27: @Composable ColumnScope.() -> Unit = composableLambdaInstance(-223042488, false, { _: ColumnScope, _: Composer, _: Int ->
}) as @Composable ColumnScope.() -> Unit

internal val lambda_28: @Composable RowScope.() -> Unit = composableLambdaInstance(1387551350, false, { _: RowScope, _: Composer, _: Int ->
}) as @Composable RowScope.() -> Unit

internal val lambda_29: @Composable RowScope.() -> Unit = composableLambdaInstance(-187108568, false, { _: RowScope, _: Composer, _: Int ->
}) as @Composable RowScope.() -> Unit

internal val lambda_30: @Composable () -> Unit = composableLambdaInstance(-1290278724, false, { _: Composer, _: Int ->
}) as @Composable () -> Unit

internal val lambda_31: @Composable ColumnScope.() -> Unit = composableLambdaInstance(558945613, false, { _: ColumnScope, _: Composer, _: Int ->
}) as @Composable ColumnScope.() -> Unit

@JvmField
internal val lambda_32: @Composable ColumnScope.() -> Unit = composableLambdaInstance(-700313004, false, { _: ColumnScope, _: Composer, _: Int ->
}) as @Composable ColumnScope.() -> Unit

internal val lambda_33: @Composable ColumnScope.() -> Unit = composableLambdaInstance(-441467797, false, { _: ColumnScope, _: Composer, _: Int ->
}) as @Composable ColumnScope.() -> Unit

internal val lambda_34: @Composable RowScope.() -> Unit = composableLambdaInstance(1169126041, false, { _: RowScope, _: Composer, _: Int ->
}) as @Composable RowScope.() -> Unit

internal val lambda_35: @Composable RowScope.() -> Unit = composableLambdaInstance(-405533877, false, { _: RowScope, _: Composer, _: Int ->
}) as @Composable RowScope.() -> Unit

/**
 * The keys are opaque integers supplied to composableLambdaInstance. Nothing in this object reads
 * them, and no other entry depends on them.
 */
internal val lambda_36: @Composable () -> Unit = composableLambdaInstance(-1508704033, false, { _: Composer, _: Int ->
}) as @Composable () -> Unit

internal val lambda_37: @Composable ColumnScope.() -> Unit = composableLambdaInstance(340520304, false, { _: ColumnScope, _: Composer, _: Int ->
}) as @Composable ColumnScope.() -> Unit

internal val lambda_38: @Composable ColumnScope.() -> Unit = composableLambdaInstance(-1311484076, false, { _: ColumnScope, _: Composer, _: Int ->
}) as @Composable ColumnScope.() -> Unit

internal val lambda_39: @Composable RowScope.() -> Unit = composableLambdaInstance(280967682, false, { _: RowScope, _: Composer, _: Int ->
}) as @Composable RowScope.() -> Unit

internal val lambda_40: @Composable RowScope.() -> Unit = composableLambdaInstance(-1138725324, false, { _: RowScope, _: Composer, _: Int ->
}) as @Composable RowScope.() -> Unit

internal val lambda_41: @Composable () -> Unit = composableLambdaInstance(-428323128, false, { _: Composer, _: Int ->
}) as @Composable () -> Unit

internal val lambda_42: @Composable ColumnScope.() -> Unit = composableLambdaInstance(-1440195815, false, { _: ColumnScope, _: Composer, _: Int ->
}) as @Composable ColumnScope.() -> Unit

@JvmField
internal val lambda_43: @Composable ColumnScope.() -> Unit = composableLambdaInstance(-769154613, false, { _: ColumnScope, _: Composer, _: Int ->
}) as @Composable ColumnScope.() -> Unit

internal val lambda_44: @Composable ColumnScope.() -> Unit = composableLambdaInstance(-55025073, false, { _: ColumnScope, _: Composer, _: Int ->
}) as @Composable ColumnScope.() -> Unit

internal val lambda_45: @Composable RowScope.() -> Unit = composableLambdaInstance(1804587773, false, { _: RowScope, _: Composer, _: Int ->
}) as @Composable RowScope.() -> Unit

internal val lambda_46: @Composable () -> Unit = composableLambdaInstance(-2009788989, false, { _: Composer, _: Int ->
}) as @Composable () -> Unit

/**
 * lambda_47 through lambda_54 form an unbroken run of ColumnScope entries. Each has its own key,
 * the same false tracking flag and the same ignored inputs.
 */
internal val lambda_47: @Composable ColumnScope.() -> Unit = composableLambdaInstance(477821716, false, { _: ColumnScope, _: Composer, _: Int ->
}) as @Composable ColumnScope.() -> Unit

internal val lambda_48: @Composable ColumnScope.() -> Unit = composableLambdaInstance(638042936, false, { _: ColumnScope, _: Composer, _: Int ->
}) as @Composable ColumnScope.() -> Unit

internal val lambda_49: @Composable ColumnScope.() -> Unit = composableLambdaInstance(1602698941, false, { _: ColumnScope, _: Composer, _: Int ->
}) as @Composable ColumnScope.() -> Unit

internal val lambda_50: @Composable ColumnScope.() -> Unit = composableLambdaInstance(782452631, false, { _: ColumnScope, _: Composer, _: Int ->
}) as @Composable ColumnScope.() -> Unit

internal val lambda_51: @Composable ColumnScope.() -> Unit = composableLambdaInstance(1747108636, false, { _: ColumnScope, _: Composer, _: Int ->
}) as @Composable ColumnScope.() -> Unit

internal val lambda_52: @Composable ColumnScope.() -> Unit = composableLambdaInstance(926862326, false, { _: ColumnScope, _: Composer, _: Int ->
}) as @Composable ColumnScope.() -> Unit

internal val lambda_53: @Composable ColumnScope.() -> Unit = composableLambdaInstance(1891518331, false, { _: ColumnScope, _: Composer, _: Int ->
}) as @Composable ColumnScope.() -> Unit

internal val lambda_54: @Composable ColumnScope.() -> Unit = composableLambdaInstance(1071272021, false, { _: ColumnScope, _: Composer, _: Int ->
}) as @Composable ColumnScope.() -> Unit

/**
 * This is the last RowScope entry, shaped like lambda_6 with a different key.
 */
internal val lambda_55: @Composable RowScope.() -> Unit = composableLambdaInstance(1452821891, false, { _: RowScope, _: Composer, _: Int ->
}) as @Composable RowScope.() -> Unit

/**
 * This is the last no-receiver entry. Invoking it from any composable call site emits no nodes.
 */
internal val lambda_56: @Composable () -> Unit = composableLambdaInstance(-556142903, false, { _: Composer, _: Int ->
}) as @Composable () -> Unit

internal val lambda_57: @Composable ColumnScope.() -> Unit = composableLambdaInstance(2035928026, false, { _: ColumnScope, _: Composer, _: Int ->
}) as @Composable ColumnScope.() -> Unit

@JvmField
internal val lambda_58: @Composable ColumnScope.() -> Unit = composableLambdaInstance(1076744990, false, { _: ColumnScope, _: Composer, _: Int ->
}) as @Composable ColumnScope.() -> Unit
}
