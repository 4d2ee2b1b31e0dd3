/*
 * Keeps shared composable lambdas for the classic list widget: the measured duration and badge
 * helpers, the loading widget, and two filled widgets built from Banners and uiState.
 */
package com.draviria.android.feature.search.results.ui.screens

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLifecycleOwner

import com.draviria.android.feature.search.results.ui.adapter.UnseenItemsHighlighter

@Suppress("all")
internal object ComposableSingletonsClassicListWidgetKt {
  val `lambda-1`: @Composable () -> Unit = {
    MeasuredTimeDuration()
  }

  val `lambda-2`: @Composable () -> Unit = {
    MeasuredBadge()
  }

  val `lambda-3`: @Composable () -> Unit = {
    LoadingClassicListWidget()
  }

  /**
   * The highlighter is built from the composition's current LocalLifecycleOwner, and
   * rememberLazyListState keeps the scroll position across recompositions.
   */
  val `lambda-4`: @Composable () -> Unit = {
    ClassicListWidget(
      Banners,
      UnseenItemsHighlighter(LocalLifecycleOwner.current),
      rememberLazyListState(),
      uiState(10),
      {},
      {},
      {},
    )
  }

  /**
   * Unlike lambda-4, this call passes no UnseenItemsHighlighter, uses uiState(2) and adds a
   * trailing lambda returning false.
   */
  val `lambda-5`: @Composable () -> Unit = {
    ClassicListWidget(
      Banners,
      rememberLazyListState(),
      uiState(2),
      {},
      {},
      {},
      { false },
    )
  }
}
