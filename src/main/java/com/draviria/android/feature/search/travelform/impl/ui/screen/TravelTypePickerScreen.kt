/*
 * Shows a trip-type picker that lists four fixed travel types and returns the one the user taps to
 * the previous navigation destination. The public overload turns a tap into
 * `Destinations.TravelTypePicker.Result`, sets it on the `NavController` and pops the back stack.
 * The private overload draws the title and the rows, and each row is a `TravelTypeItem`. No
 * selection state is kept, so the checked radio comes only from `initTravelType`.
 */
package com.draviria.android.feature.search.travelform.impl.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.draviria.android.feature.search.travelform.impl.R
import com.draviria.android.feature.search.travelform.impl.navigation.Destinations
import com.draviria.android.feature.search.travelform.impl.ui.extension.toIcon
import com.draviria.android.feature.search.travelform.impl.ui.extension.toTitle
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.navigationcompose.typed.setResult

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.ListChoice
import kiwi.orbit.compose.ui.controls.Radio
import kiwi.orbit.compose.ui.controls.Text

@Composable
fun TravelTypePickerScreen(
    initTravelType: TravelType,
    navController: NavController,
) {
    // The result is set before popping, so one tap both hands back the choice and closes the
    // picker. Tapping the type that is already selected still sends a result and closes the
    // screen.
    TravelTypePickerScreen(
        initTravelType = initTravelType,
        onTravelTypeClick = { travelType ->
            val result = Destinations.TravelTypePicker.Result(travelType)
            navController.setResult(result)
            navController.popBackStack()
        }
    )
}

@Composable
private fun TravelTypePickerScreen(
    initTravelType: TravelType,
    onTravelTypeClick: (TravelType) -> Unit,
) {
    // Vertical insets come from the union of navigation bars and IME, so the list stays clear of
    // whichever is taller, and 12dp is added on top. `testTagsAsResourceId` exposes the tags below
    // as resource ids for UI automation outside Compose tests.
    Column(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.navigationBars.union(WindowInsets.ime).only(WindowInsetsSides.Vertical))
            .padding(vertical = 12.dp)
            .semantics { @OptIn(ExperimentalComposeUiApi::class) testTagsAsResourceId = true }
            .testTag("TravelTypePickerTag"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            style = OrbitTheme.typography.title2,
            text = stringResource(R.string.mobile_search_travel_form_trip_type),
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Each row is checked by comparing it with `initTravelType`. For example, with `ONE_WAY`
        // passed in, only the second radio is checked. Rows are listed by hand, so a new
        // `TravelType` value needs its own row here.
        TravelTypeItem(
            isSelected = initTravelType == TravelType.RETURN,
            travelType = TravelType.RETURN,
            tag = "ReturnTag",
            withSeparator = true,
            onClick = { onTravelTypeClick(TravelType.RETURN) }
        )
        TravelTypeItem(
            isSelected = initTravelType == TravelType.ONE_WAY,
            travelType = TravelType.ONE_WAY,
            tag = "OneWayTag",
            withSeparator = true,
            onClick = { onTravelTypeClick(TravelType.ONE_WAY) }
        )
        TravelTypeItem(
            isSelected = initTravelType == TravelType.MULTI_CITY,
            travelType = TravelType.MULTI_CITY,
            tag = "MultiCityTag",
            withSeparator = true,
            onClick = { onTravelTypeClick(TravelType.MULTI_CITY) }
        )
        // The last row has no separator, so no divider line is drawn below the end of the list.
        TravelTypeItem(
            isSelected = initTravelType == TravelType.NOMAD,
            travelType = TravelType.NOMAD,
            tag = "NomadTag",
            withSeparator = false,
            onClick = { onTravelTypeClick(TravelType.NOMAD) }
        )
    }
}

@Composable
private fun TravelTypeItem(
    isSelected: Boolean,
    tag: String,
    travelType: TravelType,
    withSeparator: Boolean,
    onClick: () -> Unit,
) {
    // The radio gets a null `onClick` so that only the whole `ListChoice` row reacts to taps. The
    // icon has no content description because the title text already names the type.
    ListChoice(
        modifier = Modifier.testTag(tag),
        onClick = onClick,
        leading = {
            Icon(travelType.toIcon(), contentDescription = null)
        },
        trailing = {
            Radio(isSelected, onClick = null)
        },
        withSeparator = withSeparator,
        content = {
            Text(travelType.toTitle())
        }
    )
}
