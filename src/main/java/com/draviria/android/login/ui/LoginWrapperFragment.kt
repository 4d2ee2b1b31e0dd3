/*
 * Hosts the login flow as a stack of child step fragments inside R.id.login_fragment_container. On
 * the first view creation it adds the home step. Later steps arrive as navigation actions from the
 * children; each is mapped to a new fragment, tracked and swapped in on the back stack. Back
 * presses go to the current step, which can swallow them or refuse to return. A child's setSuccess
 * call sets the activity result.
 */
package com.draviria.android.login.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.google.android.material.transition.MaterialSharedAxis
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.view.BaseFragment
import com.draviria.android.login.ui.LoginWrapperViewModel.NavigationAction
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentLoginBinding
import com.evtevia.skypicker.extension.putArguments
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class LoginWrapperFragment : BaseFragment<FragmentLoginBinding>(R.layout.fragment_login) {

    override val viewModel: LoginWrapperViewModel by lazy(LazyThreadSafetyMode.NONE) { getStateViewModel(bundle = arguments) }

    companion object {
        fun newInstance(arguments: LoginWrapperViewModel.Arguments): LoginWrapperFragment = LoginWrapperFragment().putArguments(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs only on a fresh start, because after recreation the child fragment manager
        // restores the current step and its back stack. Adding here again would stack a duplicate
        // home step.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                val fragment = LoginHomeFragment.newInstance(viewModel.arguments.source)
                attachTransitions(fragment)
                add(R.id.login_fragment_container, fragment)
            }
        }
        // This runs on every view creation, including recreation, so the displayed event is sent
        // each time with the source.
        viewModel.onDisplay()
    }

    public override fun onNavigationAction(baseAction: BaseNavigationAction) {
        val source = viewModel.arguments.source
        // For example, CheckEmailAction with an email and isSignUp true builds
        // LoginCheckEmailFragment from those two values. Any action outside the listed cases
        // throws IllegalStateException.
        val fragment: BaseFragment<*> = when (baseAction) {
            is NavigationAction.HomeAction -> LoginHomeFragment.newInstance(source)
            is NavigationAction.CheckEmailAction -> LoginCheckEmailFragment.newInstance(baseAction.email, baseAction.isSignUp)
            is NavigationAction.EmailSignInAction -> LoginEmailSignInFragment.newInstance(source, baseAction.email)
            is NavigationAction.EmailSignUpAction -> LoginEmailSignUpFragment.newInstance(source, baseAction.email)
            is NavigationAction.ForgottenPasswordAction -> LoginForgottenPasswordFragment.newInstance(baseAction.email)
            is NavigationAction.SuccessAction -> LoginSuccessFragment.newInstance()
            is NavigationAction.SocialsExistAction -> LoginSocialsExistFragment.newInstance(source, baseAction.mode, baseAction.email)
            else -> error("unknown login navigation")
        }
        // Every step must implement ILoginStepFragment so that its loggingScreen can be tracked
        // and onBack can query it; otherwise check throws IllegalStateException.
        check(fragment is ILoginStepFragment)
        viewModel.trackNewScreen(fragment.loggingScreen)
        attachTransitions(fragment)
        childFragmentManager.commit {
            replace(R.id.login_fragment_container, fragment)
            // Every step is pushed under the same empty name, so each popBackStack in onBack
            // removes exactly one step.
            addToBackStack("")
        }
    }

    /**
     * Returns true when the press is consumed here. With no current step it returns false. If the
     * step's canGoBack is false, the press is swallowed without tracking. Otherwise the press is
     * tracked before the previous-step decision is made.
     */
    override fun onBack(): Boolean {
        val currentFragment = childFragmentManager.findFragmentById(R.id.login_fragment_container) ?: return false
        check(currentFragment is ILoginStepFragment)
        if (!currentFragment.canGoBack()) {
            return true
        }
        viewModel.trackOnBack(currentFragment.loggingScreen)
        // On the success step, canGoBackToPrevious is false, so this returns false even with
        // entries on the stack. The initial home step is added without a back stack entry, so when
        // only it remains the count is zero and false is returned.
        return if (!currentFragment.canGoBackToPrevious()) false else if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            true
        } else {
            false
        }
    }

    /**
     * Called by LoginSuccessFragment when its view is created, which sets RESULT_OK on the hosting
     * activity.
     */
    fun setSuccess() = requireActivity().setResult(Activity.RESULT_OK)

    /**
     * Both transitions slide along the X axis, forward on enter and backward on return. They
     * animate only the listed view ids, so views in a step's layout outside those ids are not
     * animated.
     */
    private fun attachTransitions(fragment: Fragment) {
        fragment.enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).apply {
            addTarget(R.id.social_account_exists_view_part)
            addTarget(R.id.navigation_part_view)
            addTarget(R.id.check_email_view_part)
            addTarget(R.id.email_sign_in_view_part)
            addTarget(R.id.email_sign_up_view_part)
            addTarget(R.id.email_forgotten_password_view_part)
            addTarget(R.id.login_success_view_part)
        }
        fragment.returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).apply {
            addTarget(R.id.social_account_exists_view_part)
            addTarget(R.id.navigation_part_view)
            addTarget(R.id.check_email_view_part)
            addTarget(R.id.email_sign_in_view_part)
            addTarget(R.id.email_sign_up_view_part)
            addTarget(R.id.email_forgotten_password_view_part)
            addTarget(R.id.login_success_view_part)
        }
    }
}
