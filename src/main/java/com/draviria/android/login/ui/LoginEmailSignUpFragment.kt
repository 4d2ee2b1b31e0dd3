/*
 * Shows the email sign-up step of the login flow: a terms paragraph whose links open in a web
 * view, view-model error messages shown as blocking dialogs, and a password-strength bar, colour
 * and label driven by a nullable score. The view model is built from the fragment arguments, so
 * the source and email packed by newInstance reach it that way. Both observers start in
 * onViewCreated and are tied to the view lifecycle. Navigation actions are passed up to the
 * parent, which has to be a LoginWrapperFragment.
 */
package com.draviria.android.login.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.view.BaseFragment
import com.draviria.android.core.helper.NavigationHelper
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentLoginEmailSignUpBinding
import com.evtevia.skypicker.extension.animateTo
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.logging.event.model.enums.Login
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.utils.WebUtils
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class LoginEmailSignUpFragment :
    BaseFragment<FragmentLoginEmailSignUpBinding>(R.layout.fragment_login_email_sign_up),
    ILoginStepFragment {

    /**
     * Built on first access without locking, with the fragment arguments passed as its state
     * bundle.
     */
    override val viewModel: LoginEmailSignUpViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel(LoginEmailSignUpViewModel::class, null, arguments, null)
    }

    override val loggingScreen = Login.Screen.SIGN_UP

    // Resolved from the activity's Koin scope on every access.
    private val navigationHelper: NavigationHelper by ReadOnlyProperty<Any, NavigationHelper> { _, _ ->
        getActivityScope().get(NavigationHelper::class, null, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val termsHtmlString = resources.getString(
            R.string.mobile_core_new_login_register_an_account_text_governed_registration
        )

        // Without a link movement method the clickable spans in the text would not react to taps.
        binding.termsTextView.movementMethod = LinkMovementMethod.getInstance()
        binding.termsTextView.text = WebUtils.makeWebViewLinks(
            termsHtmlString,
            object : WebUtils.OnUrlClickListener {
                // The navigation helper is looked up at click time, not when the text is built.
                override fun onUrlClick(title: String, url: String) {
                    navigationHelper.showWebView(title, url)
                }
            }
        )

        setupObservers()
    }

    /**
     * The cast throws if this fragment is hosted by anything other than a LoginWrapperFragment.
     */
    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        (parentFragment as LoginWrapperFragment).onNavigationAction(baseAction = baseAction)
    }

    private fun setupObservers() = with(viewModel) {
        // Each emitted message opens its own dialog that only the OK button closes; collection is
        // cancelled when the view is destroyed, so no dialog is built for a dead view.
        errorMessageFlow.onEach {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(it)
                .setPositiveButton(R.string.common_ok, null)
                .setCancelable(false)
                .show()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        passwordStrength.observe(viewLifecycleOwner) {
            // A null score hides the whole indicator group and skips the mapping below.
            if (it == null) {
                binding.passwordStrengthIndicatorsGroup.visibility = View.GONE
                return@observe
            }
            // Unpacks the Triple as progress percent, colour int and label text.
            val (progress, color, title) = getPasswordStrengthValues(it)

            binding.passwordStrengthIndicatorsGroup.visibility = View.VISIBLE
            binding.passwordStrengthProgressBar.animateTo(progress)
            binding.passwordStrengthProgressBar.progressTintList = ColorStateList.valueOf(color)
            binding.passwordStrengthTextView.text = title
            binding.passwordStrengthTextView.setTextColor(color)
        }
    }

    /**
     * Maps the score in pairs: 0 or 1 gives 33 with red and the weak label, 2 or 3 gives 66 with
     * orange and the medium label, and any other value, such as 4, gives 100 with green and the
     * strong label.
     */
    private fun getPasswordStrengthValues(score: Int): PasswordStrengthData {
        val inputStrengthScoreWeak = 0
        val inputStrengthScoreFair = 2

        return when (score) {
            inputStrengthScoreWeak, inputStrengthScoreWeak +
                1 -> Triple(
                first = 33,
                second = ContextCompat.getColor(requireContext(), R.color.red_normal),
                third = resources.getString(
                    R.string.mobile_core_new_login_register_an_account_label_weak_password
                )
            )
            inputStrengthScoreFair, inputStrengthScoreFair + 1 -> Triple(
                first = 66,
                second = ContextCompat.getColor(requireContext(), R.color.orbit_orange_normal),
                third = resources.getString(
                    R.string.mobile_core_new_login_register_an_account_label_medium_password
                )
            )
            else -> Triple(
                first = 100,
                second = ContextCompat.getColor(requireContext(), R.color.green_normal),
                third = resources.getString(
                    R.string.mobile_core_new_login_register_an_account_label_strong_password
                )
            )
        }
    }

    companion object {

        /**
         * Stores the source and email as fragment arguments, where the view model picks them up.
         */
        fun newInstance(source: Source, email: String): LoginEmailSignUpFragment =
            LoginEmailSignUpFragment().apply {
                putArguments(LoginEmailSignUpViewModel.Arguments(source, email))
            }
    }
}

/**
 * Progress percent, resolved colour int and label text, in that order.
 */
private typealias PasswordStrengthData = Triple<Int, Int, String>
