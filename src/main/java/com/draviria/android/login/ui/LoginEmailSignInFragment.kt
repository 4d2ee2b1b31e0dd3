/*
 * Shows the email sign-in step of a login flow. newInstance packs the source and email into the
 * fragment arguments, which the view model receives. Once the view exists, each error message the
 * view model emits opens a dialog, and navigation actions go up to the parent wrapper.
 */
package com.draviria.android.login.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.view.BaseFragment
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentLoginEmailSignInBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.logging.event.model.enums.Login
import com.evtevia.skypicker.logging.event.model.enums.Source
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class LoginEmailSignInFragment : BaseFragment<FragmentLoginEmailSignInBinding>(
    R.layout.fragment_login_email_sign_in
), ILoginStepFragment {

    companion object {
        /**
         * Build through this factory so the view model finds the source and email in the
         * arguments.
         */
        fun newInstance(source: Source, email: String): LoginEmailSignInFragment {
            val fragment = LoginEmailSignInFragment()
            fragment.putArguments(LoginEmailSignInViewModel.Arguments(source, email))
            return fragment
        }
    }

    override val loggingScreen: Login.Screen = Login.Screen.KIWI_LOGIN

    // The fragment arguments are handed to the view model as its saved state.
    override val viewModel: LoginEmailSignInViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel(LoginEmailSignInViewModel::class, null, arguments, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and starts again with a new view.
        viewModel.errorMessageFlow
            .onEach {
                // The dialog cannot be dismissed by back or outside taps; only OK closes it.
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(it)
                    .setPositiveButton(R.string.common_ok, null)
                    .setCancelable(false)
                    .show()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The cast throws unless this fragment is hosted as a child of a LoginWrapperFragment.
     */
    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        (parentFragment as LoginWrapperFragment).onNavigationAction(baseAction)
    }
}
