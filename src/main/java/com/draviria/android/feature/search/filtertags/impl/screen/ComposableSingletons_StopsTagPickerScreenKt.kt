/*
 * Holds five composable lambdas as fields of one object; @JvmField exposes each as a plain static
 * field with no getter.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.runtime.Composable

internal object ComposableSingletons_StopsTagPickerScreenKt {
  @JvmField
  val lambda_1: @Composable () -> Unit = ComposableSingletons_StopsTagPickerScreenKt_1

  @JvmField
  val lambda_2: @Composable () -> Unit = ComposableSingletons_StopsTagPickerScreenKt_2

  @JvmField
  val lambda_3: @Composable () -> Unit = ComposableSingletons_StopsTagPickerScreenKt_3

  @JvmField
  val lambda_4: @Composable () -> Unit = ComposableSingletons_StopsTagPickerScreenKt_4

  /**
   * Renders the stops picker with the up-to-two-stops tag.
   */
  @JvmField
  val lambda_5: @Composable () -> Unit = ComposableSingletons_StopsTagPickerScreenKt_5
}
