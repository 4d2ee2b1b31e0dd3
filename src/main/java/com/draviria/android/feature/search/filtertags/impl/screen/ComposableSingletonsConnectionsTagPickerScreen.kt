/*
 * Holds four composable lambdas, each built once by composableLambdaInstance with its own integer
 * key and the tracking flag false, then cast to Function2<Composer, Int, Unit> so callers can
 * invoke it with a composer and an int. The first shows a picker title, the next two show single
 * Text labels, and the fourth renders the whole connections picker screen with fixed data. Each
 * lambda is a mutable @JvmField var on a singleton object, so the same instance is reused across
 * recompositions unless a field is reassigned.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.filtertags.impl.R
import com.draviria.android.feature.search.ui.picker.PickerTitle
import kiwi.orbit.compose.ui.controls.Text

/**
 * The suppression covers the unchecked cast applied to every composableLambdaInstance result
 * below.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$ConnectionsTagPickerScreenKt` {

  /**
   * Lambda-1: ComposableLambda of type androidx.compose.runtime.internal.ComposableLambda
   */
  @JvmField
  internal var lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
    800950972,
    false,
    @Composable { PickerTitle(title = R.string.mobile_search_tags_connections) }
  ) as Function2<Composer, Int, Unit>

  /**
   * Lambda-2: ComposableLambda of type androidx.compose.runtime.internal.ComposableLambda
   */
  @JvmField
  internal var lambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -795190663,
    false,
    @Composable {
      // stringResource resolves the label on every composition, so it follows the current
      // configuration's resources.
      Text(
        text = stringResource(
          id = R.string.mobile_search_tags_more_return_from_different_airport
        ),
      )
    }
  ) as Function2<Composer, Int, Unit>

  /**
   * Lambda-3: ComposableLambda of type androidx.compose.runtime.internal.ComposableLambda
   */
  @JvmField
  internal var lambda3: Function2<Composer, Int, Unit> = composableLambdaInstance(
    1178727714,
    false,
    @Composable {
      Text(
        text = stringResource(
          id = R.string.mobile_search_tags_more_return_to_different_airport
        ),
      )
    }
  ) as Function2<Composer, Int, Unit>

  /**
   * Lambda-4: ComposableLambda of type androidx.compose.runtime.internal.ComposableLambda
   */
  @JvmField
  internal var lambda4: Function2<Composer, Int, Unit> = composableLambdaInstance(
    4,
    false,
    @Composable {
      // Fixed sample state: loading off, four items sharing connectionMode ZERO with only the
      // first selected, and callbacks that ignore every click.
      ConnectionsTagPickerScreen(
        screenVisual = ConnectionsVisual(
          isLoading = false,
          items = listOf(
            ConnectionItemVisual(connectionMode = ZERO, isSelected = true),
            ConnectionItemVisual(connectionMode = ZERO, isSelected = false),
            ConnectionItemVisual(connectionMode = ZERO, isSelected = false),
            ConnectionItemVisual(connectionMode = ZERO, isSelected = false)
          )
        ),
        onBackClicked = {},
        onSelectClicked = {},
        onDeselectClicked = {}
      )
    }
  ) as Function2<Composer, Int, Unit>
}
