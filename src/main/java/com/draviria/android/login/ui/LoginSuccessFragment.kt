/*
 * Final login step: once its view exists, it marks the hosting activity's result as OK through
 * LoginWrapperFragment.setSuccess. It hands every navigation action up to that parent instead of
 * handling it. Both calls cast parentFragment, so this screen must be hosted as a child of
 * LoginWrapperFragment.
 */
package com.draviria.android.login.ui

import android.os.Bundle
import android.view.View
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.view.BaseFragment
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentLoginSuccessBinding
import com.evtevia.skypicker.logging.event.model.enums.Login
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class LoginSuccessFragment : BaseFragment<FragmentLoginSuccessBinding>(R.layout.fragment_login_success), ILoginStepFragment {

    override val viewModel: LoginSuccessViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel(
            bundle = arguments
        )
    }

    /**
     * Returning false makes LoginWrapperFragment.onBack report the press as unhandled instead of
     * popping back to an earlier step.
     */
    override fun canGoBackToPrevious() = false

    override val loggingScreen = Login.Screen.LOGIN_SUCCESS

    companion object {
        fun newInstance() = LoginSuccessFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (parentFragment as LoginWrapperFragment).setSuccess()
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        (parentFragment as LoginWrapperFragment).onNavigationAction(baseAction)
    }
}
