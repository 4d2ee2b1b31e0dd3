/*
 * Hosts the co-traveler share-details Compose screen and turns the navigation actions of its
 * CoTravelerViewModel into Android navigation. The view model decides what happens;
 * onNavigationAction maps each action to login, the sharing container screen, the profile screen
 * or a share sheet. When login is required, the result comes back through loginLauncher. A
 * successful login reloads the view model state and, if it is loaded, retries the share action, so
 * the user resumes where they left off.
 */
package com.draviria.android.feature.savedtravelers.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.draviria.android.feature.login.api.ui.ILoginNavContracts
import com.draviria.android.feature.profile.api.navigation.IProfileNavContracts
import com.draviria.android.feature.savedtravelers.ui.R
import com.draviria.android.feature.savedtravelers.ui.compose.CoTravelerShareDetailsScreen
import com.draviria.android.feature.savedtravelers.ui.databinding.ActivityCotravelerBinding
import com.draviria.android.feature.savedtravelers.ui.viewmodel.CoTravelerSharingContainerViewModel
import com.draviria.android.feature.savedtravelers.ui.viewmodel.CoTravelerViewModel
import com.draviria.android.feature.sharing.ui.Sharing
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.base.BaseActivity
import com.draviria.android.shared.ui.view.extension.putArguments
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf

class CoTravelerActivity : BaseActivity<ActivityCotravelerBinding>(R.layout.activity_cotraveler) {

    /**
     * The launching intent is passed as a factory parameter, alongside the saved state handle that
     * stateViewModel provides.
     */
    override val viewModel: CoTravelerViewModel by stateViewModel { parametersOf(intent) }

    private val loginNavContracts: ILoginNavContracts by getActivityScope().let { scope -> lazy { scope.get<ILoginNavContracts>() } }
    private val profileNavContracts: IProfileNavContracts by inject()
    private val sharing: Sharing by getActivityScope().let { scope -> lazy { scope.get<Sharing>() } }

    /**
     * Registered while the activity is being constructed, because result launchers must be
     * registered before the activity reaches STARTED. A false result leaves the user on this
     * screen with nothing retried.
     */
    private val loginLauncher: ActivityResultLauncher<Source> =
        registerForActivityResult(loginNavContracts.createStartLoginResultContract()) { isSuccess ->
            if (isSuccess) {
                // The result can arrive before the activity is resumed, so this block waits for
                // RESUMED before touching the view model.
                lifecycleScope.launchWhenResumed {
                    // after a successful login, continue to sharing once the state is loaded
                    if (viewModel.reloadUiState() is CoTravelerViewModel.UiState.Loaded) {
                        // This repeats the share click that triggered the login, but only when the
                        // reload yields Loaded. Any other state skips the retry.
                        viewModel.onShareDetailsClicked()
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                CoTravelerShareDetailsScreen(viewModel)
            }
        }
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // Actions not listed here fall through to the base activity's handling.
        when (baseAction) {
            is CoTravelerViewModel.NavigationAction.ShowLogin -> showLogin()
            is CoTravelerViewModel.NavigationAction.ShowInformationScreen -> showInformationScreen(baseAction.token)
            is CoTravelerViewModel.NavigationAction.CloseScreen -> goBackToProfile()
            is CoTravelerViewModel.NavigationAction.ShowShareDialog -> showShareDialog(baseAction.shareInviteUrl)
            else -> super.onNavigationAction(baseAction)
        }
    }

    private fun showShareDialog(url: String) {
        // The call runs in lifecycleScope, so it is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            sharing.shareUrl(url)
        }
    }

    private fun goBackToProfile() {
        // This screen is removed from the back stack, so pressing back on the profile screen does
        // not return here.
        finish()
        startActivity(profileNavContracts.createProfileIntent())
    }

    private fun showLogin() {
        // Source.CO_TRAVELER tags where the login was started from.
        loginLauncher.launch(Source.CO_TRAVELER)
    }

    private fun showInformationScreen(token: String) {
        finish()
        val intent = Intent(this, CoTravelerSharingContainerActivity::class.java)
        // The token from the view model reaches the container's view model as its Arguments. This
        // screen is finished first, so back does not return to it.
        intent.putArguments(CoTravelerSharingContainerViewModel.Arguments(token))
        startActivity(intent)
    }

}
