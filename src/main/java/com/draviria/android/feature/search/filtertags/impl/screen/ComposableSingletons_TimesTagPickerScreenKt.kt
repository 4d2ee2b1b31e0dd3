/*
 * Holds three composable lambdas as static fields: the time title text, and two times picker
 * renderings with fixed states and empty callbacks.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.runtime.Composable

internal object ComposableSingletons_TimesTagPickerScreenKt {
  @JvmField
  val lambda_1: @Composable () -> Unit = ComposableSingletons_TimesTagPickerScreenKt_1

  @JvmField
  val lambda_2: @Composable () -> Unit = ComposableSingletons_TimesTagPickerScreenKt_2

  @JvmField
  val lambda_3: @Composable () -> Unit = ComposableSingletons_TimesTagPickerScreenKt_3
}
