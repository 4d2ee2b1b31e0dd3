/*
 * Shows a list preference as a column of radio options and applies the user's pick. The public
 * composable gets the preference flow from the Koin-provided view model for the given category and
 * id, and draws nothing until that flow emits a non-null preference. The private overload then
 * reads the current key, marks the matching entry, and on a tap calls setValue and closes through
 * navigateUp.
 */
package com.draviria.android.feature.settings.impl.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.draviria.android.feature.settings.api.domain.IListPreference
import com.draviria.android.feature.settings.api.domain.PreferenceCategory
import com.draviria.android.feature.settings.impl.ui.PreferencesViewModel
import com.draviria.android.shared.ui.compose.extension.resolveToString
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.RadioField
import kiwi.orbit.compose.ui.controls.Separator
import kiwi.orbit.compose.ui.controls.Text
import org.koin.androidx.compose.koinViewModel

@Composable
fun ListPreferenceEditDialog(
    category: PreferenceCategory,
    id: String,
    navController: NavController,
) {
    val viewModel: PreferencesViewModel = koinViewModel()
    // Keyed on category and id, so the flow is requested once per pair and not again on each
    // recomposition, which would restart collection.
    val preferenceFlow = remember(category, id) {
        viewModel.getListPreference(category, id)
    }
    // Returns early while the state is null, both before the first emission and whenever the flow
    // emits null.
    val preference = preferenceFlow.collectAsStateWithLifecycle(initialValue = null).value ?: return

    ListPreferenceEditDialog(
        preference = preference,
        onClose = { navController.navigateUp() },
    )
}

@Composable
private fun ListPreferenceEditDialog(
    preference: IListPreference,
    onClose: () -> Unit,
) {
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Starts as null, so no option is checked until the key flow emits.
        val value = preference.key.collectAsStateWithLifecycle(initialValue = null)

        Text(
            text = preference.title.resolveToString(),
            modifier = Modifier.padding(top = 8.dp).padding(horizontal = 16.dp, vertical = 8.dp),
            style = OrbitTheme.typography.title4,
        )

        // Separators go only between entries, so three entries get two separators; order follows
        // the map's iteration order.
        preference.values.entries.forEachIndexed { index, (key, readableValue) ->
            if (index > 0) Separator()

            RadioField(
                value.value == key,
                {
                    // The value is set before the dialog closes, so the pick is passed on even
                    // though the screen then leaves.
                    preference.setValue(key)
                    onClose()
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(readableValue)
            }
        }
    }
}
