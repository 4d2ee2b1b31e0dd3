/*
 * Supplies ready-made composable lambdas for the carriers tag picker: title, save button label,
 * search placeholder, search icon and a sample screen with fixed carrier data. The first object
 * keeps plain lambdas. The second wraps each body in composableLambdaInstance with a numeric key
 * and false as the tracked flag, then casts the result to a Function type taking a Composer and an
 * Int, plus a RowScope receiver for the button label. Its lambda1 and lambda2 take their bodies
 * from carriersTagPickerLambda1 and carriersTagPickerLambda2, and every field is a @JvmField var,
 * so it can be reassigned.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.filtertags.impl.R
import com.draviria.android.feature.search.filtertags.impl.viewmodel.CarriersTagPickerViewModel
import com.draviria.android.feature.search.filtertags.impl.visual.CarrierItemVisual
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.icons.R as IconsR
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsCarriersTagPickerScreenKt {
    /**
     * stringResource resolves the text during composition, so it follows the current
     * configuration's locale.
     */
    val lambda_1: @Composable () -> Unit = { Text(text = stringResource(R.string.mobile_search_tags_carriers)) }

    /**
     * The RowScope receiver lets this body be placed as a row's content, such as a button label;
     * the string comes from the shared base module rather than this feature's resources.
     */
    val lambda_2: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(com.draviria.android.shared.base.R.string.mobile_search_button_save))
    }
}

/**
 * Silences the unchecked warning raised by each cast from the composableLambdaInstance result to a
 * concrete Function type.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$CarriersTagPickerScreenKt` {

  /**
   * Lambda-1: ComposableLambda of type androidx.compose.runtime.internal.ComposableLambda
   */
  @JvmField
  internal var lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
    1693981121,
    false,
    carriersTagPickerLambda1
  ) as Function2<Composer, Int, Unit>

  /**
   * Lambda-2: ComposableLambda of type androidx.compose.runtime.internal.ComposableLambda
   */
  @JvmField
  internal var lambda2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
    -1536849408,
    false,
    carriersTagPickerLambda2
  ) as Function3<RowScope, Composer, Int, Unit>

  /**
   * Lambda-3: ComposableLambda of type androidx.compose.runtime.internal.ComposableLambda
   */
  @JvmField
  internal var lambda3: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -623300008,
    false,
    @Composable {
      // Placeholder text for the search field, resolved from this feature's resources at
      // composition time.
      Text(
        text = stringResource(
          id = R.string.mobile_search_tags_airports_placeholder_search
        ),
      )
    }
  ) as Function2<Composer, Int, Unit>

  /**
   * Lambda-4: ComposableLambda of type androidx.compose.runtime.internal.ComposableLambda
   */
  @JvmField
  internal var lambda4: Function2<Composer, Int, Unit> = composableLambdaInstance(
    1729488823,
    false,
    @Composable { Icon(Icons.Search, contentDescription = null) }
  ) as Function2<Composer, Int, Unit>

  /**
   * Lambda-5: ComposableLambda of type androidx.compose.runtime.internal.ComposableLambda
   */
  @JvmField
  internal var lambda5: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -308498278,
    false,
    @Composable {
      // Renders the screen with an empty query and no-op callbacks, so nothing changes on taps;
      // the three items share every field, so the list shows the same unselected, enabled carrier
      // three times, and showOneWayFlightsOnly is false.
      CarriersTagPickerScreen(
        screenVisual = CarriersTagPickerViewModel.CarriersVisual(
          items = listOf(
            CarrierItemVisual(
              code = "LO",
              isSelected = false,
              placeholderRes = IconsR.drawable.ic_orbit_airplane_up,
              imageUrl = "https://images.example/airlines/64/LO.png",
              name = "LOT Polish Airlines",
              isEnabled = true
            ),
            CarrierItemVisual(
              code = "LO",
              isSelected = false,
              placeholderRes = IconsR.drawable.ic_orbit_airplane_up,
              imageUrl = "https://images.example/airlines/64/LO.png",
              name = "LOT Polish Airlines",
              isEnabled = true
            ),
            CarrierItemVisual(
              code = "LO",
              isSelected = false,
              placeholderRes = IconsR.drawable.ic_orbit_airplane_up,
              imageUrl = "https://images.example/airlines/64/LO.png",
              name = "LOT Polish Airlines",
              isEnabled = true
            )
          ),
          showOneWayFlightsOnly = false
        ),
        query = "",
        onBackClicked = {},
        onSearchClicked = {},
        onClearClicked = {},
        onSelectClicked = {},
        onOnwardFlightsClicked = {}
      )
    }
  ) as Function2<Composer, Int, Unit>
}
