/*
 * Keeps two composable lambdas as vals of one object, so each is built once and reused. One draws
 * YourLocationsHeader inside a lazy list item; the other renders SimplePlacePickerListContent with
 * sample inputs.
 */
package com.draviria.android.feature.search.simpleplacepicker.impl.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlace
import kotlinx.collections.immutable.persistentListOf

internal object `ComposableSingletons$SimplePlacePickerListContentKt` {
  internal val lambda_1: @Composable (LazyItemScope.() -> Unit) = {
    YourLocationsHeader()
  }

  /**
   * Passes an immutable two-entry SimplePlace list (Praha, Brno), a null argument and two empty
   * lambdas, so calling either callback does nothing.
   */
  internal val lambda_2: @Composable (() -> Unit) = {
    SimplePlacePickerListContent(true,
        true,
        persistentListOf(
          SimplePlace(null,
              null,
              "Česko",
              null,
              null,
              "Praha",
              null,
              null,
              null,
              null,
              false,
              null),
          SimplePlace(null,
              null,
              "",
              null,
              null,
              "Brno",
              null,
              null,
              null,
              null,
              false,
              null)),
        null,
        {},
        {})
  }
}
