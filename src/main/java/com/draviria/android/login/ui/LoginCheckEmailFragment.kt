/*
 * Shows the check-your-email login step, storing the email and sign-up flag as arguments for its
 * view model. The same flag decides whether logging reports a sign-up or a magic-link confirmation
 * screen. Navigation actions are forwarded to the parent wrapper fragment, and going back to the
 * previous step is not allowed.
 */
package com.draviria.android.login.ui

import com.draviria.android.architecture.extension.getArguments
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.view.BaseFragment
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentLoginCheckEmailBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.logging.event.model.enums.Login
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class LoginCheckEmailFragment : BaseFragment<FragmentLoginCheckEmailBinding>(R.layout.fragment_login_check_email),
    ILoginStepFragment {
    companion object {
        fun newInstance(email: String, isSignUp: Boolean) = LoginCheckEmailFragment().apply {
            putArguments(LoginCheckEmailViewModel.Arguments(email, isSignUp))
        }
    }

    override val viewModel: LoginCheckEmailViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel(LoginCheckEmailViewModel::class, null, arguments)
    }

    /**
     * The stored arguments are read on each access, and the non-null assertion throws if the
     * fragment was created without them.
     */
    override val loggingScreen: Login.Screen
        get() = if (requireArguments().getArguments<LoginCheckEmailViewModel.Arguments>()!!.isSignUp) {
            Login.Screen.SIGN_UP_CONFIRMATION
        } else {
            Login.Screen.MAGIC_LINK_CONFIRMATION
        }

    /**
     * The parent is cast directly, so hosting this fragment outside LoginWrapperFragment throws a
     * ClassCastException.
     */
    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        (parentFragment as LoginWrapperFragment).onNavigationAction(baseAction)
    }

    override fun canGoBackToPrevious(): Boolean = false

}
