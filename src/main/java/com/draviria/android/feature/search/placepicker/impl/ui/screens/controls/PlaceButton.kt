/*
 * Shows a place's add or remove button. ButtonToggleContainer picks a primary "add" button when
 * the place's isAddable flag is true and a critical "remove" button when it is false. Both buttons
 * pass the same place to onClick, so the caller decides what to do with it.
 */
package com.draviria.android.feature.search.placepicker.impl.ui.screens.controls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.draviria.android.feature.search.placepicker.impl.ui.IPlacePickerVisual
import kiwi.orbit.compose.ui.controls.ButtonCriticalSubtle
import kiwi.orbit.compose.ui.controls.ButtonPrimarySubtle
import kiwi.orbit.compose.ui.controls.ButtonToggleContainer

@Composable
fun PlaceButton(
    item: IPlacePickerVisual.Place,
    onClick: (IPlacePickerVisual.Place) -> Unit
) {
    // This state is remembered but reset to item.isAddable on every recomposition, so the shown
    // button follows the item and not a local toggle.
    val isAdded = remember { mutableStateOf(true) }
    isAdded.value = item.isAddable

    ButtonToggleContainer(
        isAdded.value
    ) { addButton ->
        when (addButton) {
            true -> {
                ButtonPrimarySubtle(
                    remember(onClick, item) { {
                        onClick(item)
                    } },
                    modifier = Modifier.testTag("AddTag")
                ) {
                    ComposableSingletonsPlaceButtonKt.lambda1(this)
                }
            }
            false -> {
                ButtonCriticalSubtle(
                    remember(onClick, item) { {
                        onClick(item)
                    } },
                    modifier = Modifier.testTag("RemoveTag")
                ) {
                    ComposableSingletonsPlaceButtonKt.lambda2(this)
                }
            }
        }
    }
}
