/*
 * Shows the nationality picker as Compose content inside a picker base fragment. The content uses
 * a nested navigation graph whose root destination starts straight at the picker destination. The
 * state view model's arguments decide whether phone codes are shown and which pickerId the result
 * carries. Closing is handed to the base fragment's close.
 */
package com.draviria.android.feature.nationalitypicker.view

import android.os.Bundle
import android.view.View
import com.draviria.android.feature.nationalitypicker.compose.NationalityPickerScreen
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.navigation.NavHost
import com.draviria.android.shared.ui.navigation.composable
import com.draviria.android.shared.ui.navigation.navigation
import com.draviria.android.shared.ui.navigation.rememberNavController
import com.draviria.android.shared.ui.view.base.picker.ComposePickerBaseFragment
import com.draviria.android.shared.ui.view.extension.hideKeyboardAndClearFocus
import com.draviria.navigationcompose.typed.Destination
import com.draviria.navigationcompose.typed.createRoutePattern
import kotlinx.serialization.Serializable
import org.koin.androidx.viewmodel.ext.android.stateViewModel

internal class NationalityPickerFragment : ComposePickerBaseFragment() {

    /**
     * Both destinations are serializable data objects, so their route patterns can be built from
     * their serializers below.
     */
    @Serializable
    data object NationalityPickerRootDestination : Destination
    @Serializable
    data object NationalityPickerDestination : Destination

    /**
     * Koin creates this view model with saved state; its arguments hold showPhoneCode and
     * pickerId.
     */
    override val viewModel: NationalityPickerFragmentViewModel by stateViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.setContent {
            // In the app's theme and Koin, as the other pickers are.
            AppTheme {
                // remember keeps the same controller across recompositions, so the back stack is
                // not reset.
                val navController = rememberNavController()
                NavHost(
                    navController = navController,
                    startDestination = createRoutePattern(NationalityPickerRootDestination.serializer())
                ) {
                    navigation<NationalityPickerRootDestination>(
                        startDestination = createRoutePattern(NationalityPickerDestination.serializer())
                    ) {
                        composable<NationalityPickerDestination> {
                            // The screen gets the controller so it can navigate within this host,
                            // and a close callback bound to this fragment.
                            NationalityPickerScreen(
                                navController = navController,
                                showPhoneCode = viewModel.arguments.showPhoneCode,
                                pickerId = viewModel.arguments.pickerId,
                                onClose = this@NationalityPickerFragment::close
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // activity is null once the fragment is detached, and then this step is skipped. Otherwise
        // the keyboard is hidden and focus cleared before the view goes away, so neither is left
        // on the next screen.
        activity?.hideKeyboardAndClearFocus()
        super.onDestroyView()
    }
}
