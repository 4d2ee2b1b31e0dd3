/*
 * Shows a bottom-sheet screen where the user scrolls to a driver's age and confirms it. The public
 * composable connects the screen to navigation, and the private one holds the picked age in
 * saveable state. Both the number picker and a custom semantics action write to that state, and
 * the save button reads it.
 */
package com.draviria.android.feature.search.cars.impl.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.chargemap.compose.numberpicker.NumberPicker
import com.draviria.android.feature.search.cars.impl.R
import com.draviria.android.feature.search.cars.impl.navigation.Destinations.DriversAgePicker
import com.draviria.android.shared.ui.navigation.bottomSheetContentPadding
import com.draviria.navigationcompose.typed.setResult
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Text

/**
 * Entry point for the navigation destination; it takes the starting age and the controller that
 * receives the result.
 */
@Composable
internal fun DriversAgePickerScreen(
    initDriversAge: Int,
    navController: NavController
) {
    // The result is published first and the sheet closed second, so each save both delivers the
    // age and dismisses the screen.
    DriversAgePickerScreen(
        initDriversAge = initDriversAge,
        onSave = { value ->
            navController.setResult(DriversAgePicker.Result(value))
            navController.popBackStack()
        }
    )
}

@Composable
private fun DriversAgePickerScreen(
    initDriversAge: Int,
    onSave: (Int) -> Unit
) {
    // initDriversAge seeds the state only on first composition; after that the saved value is
    // kept, for example across rotation.
    var pickerValue by rememberSaveable { mutableIntStateOf(initDriversAge) }
    Column(
        modifier = Modifier
            .bottomSheetContentPadding()
            .testTag("drivers_age_picker_screen"),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Merges the picker's descendants into one semantics node, so the tag and the SetValue
        // action apply to the whole picker.
        Box(
            modifier = Modifier.semantics(mergeDescendants = true) {
                testTag = "drivers_age_picker_number_picker"
                // Lets accessibility services and tests set the picker value directly
                this[NumberPickerSemanticsActions.SetValue] = AccessibilityAction(null) { value: Int ->
                    pickerValue = value
                    // Returning true reports the action as handled.
                    true
                }
            },
            contentAlignment = Alignment.TopStart
        ) {
            val theme = OrbitTheme
            // Scrolling is limited to 18 through 99, and each change is written back to
            // pickerValue.
            NumberPicker(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RectangleShape),
                value = pickerValue,
                onValueChange = { value -> pickerValue = value },
                range = 18..99,
                dividersColor = theme.colors.surface.normal,
                textStyle = theme.typography.bodyNormal.copy(
                    color = theme.colors.content.normal
                )
            )
        }
        // Sends whichever value the picker or SetValue wrote last.
        ButtonPrimary(
            onClick = { onSave(pickerValue) },
            modifier = Modifier
                .fillMaxWidth()
                .testTag("drivers_age_picker_save_button"),
            content = { Text(stringResource(R.string.search_cars_save_button)) }
        )
    }
}
