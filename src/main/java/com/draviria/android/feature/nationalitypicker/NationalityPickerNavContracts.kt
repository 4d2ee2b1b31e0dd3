package com.draviria.android.feature.nationalitypicker

import com.draviria.android.feature.nationalitypicker.view.NationalityPickerFragment
import com.draviria.android.feature.nationalitypicker.view.NationalityPickerFragmentViewModel
import com.draviria.android.shared.ui.view.base.picker.PickerBaseFragment
import com.draviria.android.shared.ui.view.extension.putArguments
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.draviria.android.feature.nationalitypicker.compose.NationalityPickerScreen
import com.draviria.navigationcompose.typed.Destination
import com.draviria.navigationcompose.typed.composable
import com.draviria.navigationcompose.typed.createRoutePattern
import kotlinx.serialization.Serializable

class NationalityPickerNavContracts {

    /**
     * Fragments are created with a no-argument constructor, so the picker id and phone-code flag
     * are handed over as arguments.
     */
    fun createNationalityPicker(pickerId: String, showPhoneCode: Boolean): PickerBaseFragment<*> =
        NationalityPickerFragment().putArguments(
            NationalityPickerFragmentViewModel.Arguments(
                pickerId = pickerId,
                showPhoneCode = showPhoneCode,
            ),
        )

    /**
     * The picker as a destination of a caller's graph; its choice comes back to the caller's
     * screen as a [Result].
     */
    @Serializable
    data class NationalityPickerDestination(val showPhoneCode: Boolean) : Destination {
        // Serializable so the chosen country code and the id of the picker it came from can be
        // encoded together.
        @Serializable
        class Result(
            val countryCode: String,
            private val pickerId: String,
        )
    }

    /**
     * Adds the picker ([NationalityPickerDestination]) to navGraphBuilder; the picker id its
     * choice is reported under is the destination's route pattern.
     */
    fun navigationGraph(navGraphBuilder: NavGraphBuilder, navController: NavController) {
        navGraphBuilder.composable<NationalityPickerDestination> {
            NationalityPickerScreen(
                navController = navController,
                showPhoneCode = showPhoneCode,
                pickerId = createRoutePattern<NationalityPickerDestination>(),
            )
        }
    }
}
