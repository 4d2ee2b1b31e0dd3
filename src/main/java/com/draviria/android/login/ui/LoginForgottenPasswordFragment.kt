/*
 * Shows the reset-password step: error messages from the view model appear as dialogs that only OK
 * closes, and each confirmation event opens a dialog whose dismissal is reported back to the view
 * model. The email given to newInstance reaches the view model through the fragment arguments.
 * Navigation actions are handed to the parent, which has to be a LoginWrapperFragment.
 */
package com.draviria.android.login.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.view.BaseFragment
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentLoginForgottenPasswordBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.logging.event.model.enums.Login
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class LoginForgottenPasswordFragment :
    BaseFragment<FragmentLoginForgottenPasswordBinding>(R.layout.fragment_login_forgotten_password),
    ILoginStepFragment {

    /**
     * Built on first access without locking, with the fragment arguments passed as its state
     * bundle.
     */
    override val viewModel: LoginForgottenPasswordViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel(LoginForgottenPasswordViewModel::class, null, arguments, null)
    }

    override val loggingScreen = Login.Screen.RESET_PASSWORD

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is cancelled when the view is destroyed, so dialogs only open while the view
        // exists.
        viewModel.errorMessageFlow.onEach {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(it)
                .setPositiveButton(R.string.common_ok, null)
                .setCancelable(false)
                .show()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The emitted value is ignored; each emission opens a new confirmation dialog.
        viewModel.showConfirmation.observe(viewLifecycleOwner) {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.account_you_will_recieve_password)
                .setPositiveButton(R.string.common_ok, null)
                .setOnDismissListener {
                    // Runs on any dismissal, whether by OK, back press or touch outside, since
                    // this dialog stays cancelable.
                    viewModel.onConfirmationAcknowledge()
                }
                .show()
        }
    }

    /**
     * The cast throws if this fragment is hosted by anything other than a LoginWrapperFragment.
     */
    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        (parentFragment as LoginWrapperFragment).onNavigationAction(baseAction = baseAction)
    }

    companion object {

        /**
         * Stores the email as fragment arguments, where the view model picks it up.
         */
        fun newInstance(email: String): LoginForgottenPasswordFragment =
            LoginForgottenPasswordFragment().apply {
                putArguments(LoginForgottenPasswordViewModel.Arguments(email))
            }
    }
}
