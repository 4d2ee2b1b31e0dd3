/*
 * Hosts the social sign-in step shown when an email already belongs to a social account, embedding
 * a LoginSocialsFragment that performs the sign-in itself. The source and mode from
 * LoginSocialsExistViewModel.Arguments are handed to the child when it is first created, and the
 * child is found again after recreation. Error messages appear as dialogs, navigation goes up to
 * the parent LoginWrapperFragment, and back handling and the progress overlay work together with
 * the child.
 */
package com.draviria.android.login.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.draviria.android.architecture.extension.arguments
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.view.BaseFragment
import com.draviria.android.login.ui.LoginSocialsExistViewModel.Mode
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentLoginSocialAccountExistsBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.logging.event.model.enums.Login
import com.evtevia.skypicker.logging.event.model.enums.Source
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class LoginSocialsExistFragment : BaseFragment<FragmentLoginSocialAccountExistsBinding>(R.layout.fragment_login_social_account_exists), ILoginStepFragment, LoginSocialsFragment.IHasProgressOverlay {

    companion object {
        /**
         * Packs the three values into the fragment's arguments, where both the view model and
         * getLoggingScreen read them back.
         */
        fun newInstance(
            source: Source,
            mode: Mode,
            email: String
        ) = LoginSocialsExistFragment().putArguments(LoginSocialsExistViewModel.Arguments(
            source,
            mode,
            email
        ))
    }

    private var loginSocialsFragment: LoginSocialsFragment? = null

    /**
     * Created on first access from the fragment's arguments bundle, with saved state handled by
     * getStateViewModel.
     */
    override val viewModel: LoginSocialsExistViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel(LoginSocialsExistViewModel::class, null, arguments, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val childFragmentManager = childFragmentManager

        // After recreation the fragment manager restores the child on its own, so adding it again
        // would stack a second copy; instead it is looked up by container id.
        if (savedInstanceState == null) {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            // Maps this screen's Mode to the child's own Mode enum one to one.
            val args = LoginSocialsViewModel.Arguments(viewModel.arguments.source, when (viewModel.arguments.mode) {
                Mode.BOTH -> LoginSocialsViewModel.Mode.BOTH
                Mode.GOOGLE -> LoginSocialsViewModel.Mode.GOOGLE
                Mode.FACEBOOK -> LoginSocialsViewModel.Mode.FACEBOOK
            })

            val fragment = LoginSocialsFragment.newInstance(args)
            fragmentTransaction.add(
                binding.socialsFragment.id, fragment, ""
            )

            loginSocialsFragment = fragment
            fragmentTransaction.commit()
        } else {
            loginSocialsFragment = childFragmentManager.findFragmentById(binding.socialsFragment.id) as? LoginSocialsFragment
        }

        // Each message opens a dialog that only the OK button closes; collection stops with the
        // view lifecycle.
        viewModel.errorMessageFlow.onEach {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(it)
                .setPositiveButton(R.string.common_ok, null)
                .setCancelable(false)
                .show()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun getLoggingScreen(): Login.Screen {
        // Reads the Arguments from the bundle directly; the !! throws if newInstance did not put
        // them there.
        val arguments = requireArguments().arguments!! as LoginSocialsExistViewModel.Arguments
        return when (arguments.mode) {
            LoginSocialsExistViewModel.Mode.FACEBOOK -> Login.Screen.FACEBOOK
            LoginSocialsExistViewModel.Mode.GOOGLE -> Login.Screen.GOOGLE
            LoginSocialsExistViewModel.Mode.BOTH -> Login.Screen.ANY_SOCIAL
        }
    }

    /**
     * Requires the parent to be a LoginWrapperFragment, otherwise the cast throws.
     */
    override fun onNavigationAction(baseAction: BaseNavigationAction) = (parentFragment as LoginWrapperFragment).onNavigationAction(baseAction)

    /**
     * Back is allowed when no child reference is held; otherwise the child decides.
     */
    override fun canGoBack(): Boolean = loginSocialsFragment?.canGoBack() ?: true

    override fun setProgressOverlayVisibility(visible: Boolean) {
        binding.overlay.progressOverlayContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
