/*
 * Keeps composable lambdas as vals of one object, each built once: a close-circle icon and three
 * SimplePlacePickerScreen renderings for the Cars source in From mode. The three differ mainly in
 * UiState: Loaded, EmptyWarning and Loading. They share the text "Brno", true, a null argument and
 * four no-op callbacks, so each state draws with otherwise matching inputs.
 */
package com.draviria.android.feature.search.simpleplacepicker.impl.ui

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlace
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlacePickerMode
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlacePickerSource
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kotlinx.collections.immutable.persistentListOf

internal object `ComposableSingletons$SimplePlacePickerScreenKt` {
  /**
   * The cast to String? makes the null argument typed, which picks the Icon overload that takes a
   * string second parameter.
   */
  internal val lambda_1: @Composable (() -> Unit) = {
    Icon(Icons.CloseCircle, null as String?)
  }

  /**
   * Loaded is the only state given places here (Praha and Brno); the two later states get an empty
   * list.
   */
  internal val lambda_2: @Composable (() -> Unit) = {
    SimplePlacePickerScreen(SimplePlacePickerViewModel.UiState.Loaded(SimplePlacePickerSource.Cars, SimplePlacePickerMode.From),
        "Brno",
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
        {},
        {},
        {})
  }

  /**
   * EmptyWarning with an empty persistent list; every other argument matches the Loading lambda
   * below.
   */
  internal val lambda_3: @Composable (() -> Unit) = {
    SimplePlacePickerScreen(SimplePlacePickerViewModel.UiState.EmptyWarning(SimplePlacePickerSource.Cars, SimplePlacePickerMode.From),
        "Brno",
        true,
        persistentListOf(),
        null,
        {},
        {},
        {},
        {})
  }

  /**
   * Identical to the EmptyWarning lambda except for the Loading state, so the two can be compared
   * directly.
   */
  internal val lambda_4: @Composable (() -> Unit) = {
    SimplePlacePickerScreen(SimplePlacePickerViewModel.UiState.Loading(SimplePlacePickerSource.Cars, SimplePlacePickerMode.From),
        "Brno",
        true,
        persistentListOf(),
        null,
        {},
        {},
        {},
        {})
  }
}
