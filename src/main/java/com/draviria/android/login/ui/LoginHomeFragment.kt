/*
 * Shows the login intro screen and embeds the social-login child fragment in its own container.
 * The view model is created lazily from the fragment arguments, whose source is passed on to the
 * child. Error messages from the view model appear as dialogs while the view exists. Navigation
 * actions go to the parent wrapper fragment, and the back check and progress overlay tie this
 * screen to the child.
 */
package com.draviria.android.login.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.view.BaseFragment
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentLoginHomeBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.logging.event.model.enums.Login
import com.evtevia.skypicker.logging.event.model.enums.Source
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class LoginHomeFragment : BaseFragment<FragmentLoginHomeBinding>(R.layout.fragment_login_home),
    ILoginStepFragment,
    LoginSocialsFragment.IHasProgressOverlay {

    companion object {
        fun newInstance(source: Source): LoginHomeFragment = LoginHomeFragment().putArguments(
            LoginHomeViewModel.Arguments(source)
        )
    }

    /**
     * Kept so canGoBack can ask the child; null until onViewCreated runs.
     */
    private var loginSocialsFragment: LoginSocialsFragment? = null

    // Resolved lazily so the fragment arguments are read when the view model is first needed.
    override val viewModel: LoginHomeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel(LoginHomeViewModel::class, null, arguments, null)
    }

    override val loggingScreen = Login.Screen.INTRO

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a fresh start the child is added once; after a restore the fragment manager restores
        // it, so adding again would create a second copy and only the reference is looked up.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                val arguments = LoginSocialsViewModel.Arguments(
                    source = viewModel.arguments.source,
                    mode = LoginSocialsViewModel.Mode.AVAILABLE
                )
                val socialsFragment =
                    LoginSocialsFragment.newInstance(arguments).also { loginSocialsFragment = it }
                this.add(binding.socialsFragment.id, socialsFragment, "")
            }
        } else {
            // as? yields null when no matching child is found, and canGoBack then answers true.
            loginSocialsFragment =
                childFragmentManager.findFragmentById(binding.socialsFragment.id) as? LoginSocialsFragment
        }
        viewModel.errorMessageFlow
            .onEach {
                // The dialog cannot be dismissed by tapping outside or back, only with OK.
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(it)
                    .setPositiveButton(R.string.common_ok, null)
                    .setCancelable(false)
                    .show()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        (parentFragment as LoginWrapperFragment).onNavigationAction(baseAction)
    }

    /**
     * Back is allowed unless the social-login child reports otherwise.
     */
    override fun canGoBack(): Boolean = loginSocialsFragment?.canGoBack() ?: true

    override fun setProgressOverlayVisibility(isVisible: Boolean) {
        binding.overlay.progressOverlayContainer.isVisible = isVisible
    }
}
