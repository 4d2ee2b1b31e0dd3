/*
 * Shows a confirmation screen whose message depends on whether a user is already signed in, and
 * passes the user's acceptance on to the hosting login activity. The view model is built lazily
 * from the fragment arguments and supplies both the login flag and the email used in the message.
 * When the view model emits the acceptance action, onNavigationAction forwards it to
 * TokenLoginActivity.
 */
package com.draviria.android.login.ui.magic

import android.os.Bundle
import android.view.View
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.view.BaseFragment
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentReplaceUserBinding
import com.evtevia.skypicker.extension.applySubstringBoldStyle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class ReplaceUserFragment : BaseFragment<FragmentReplaceUserBinding>(R.layout.fragment_replace_user) {

    /**
     * Creation is unsynchronized, so the view model must first be read on a single thread, as
     * onViewCreated and navigation callbacks do.
     */
    override val viewModel: ReplaceUserViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel(ReplaceUserViewModel::class, null, arguments, null)
    }
    private val resourcesHelper: ResourcesHelper by inject()

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // Any action that is not a ReplaceUserViewModel.NavigationAction makes this cast throw;
        // only the acceptance action reaches the activity.
        if ((baseAction as ReplaceUserViewModel.NavigationAction) is ReplaceUserViewModel.NavigationAction.UserReplacementAcceptedAction) {
            // requireActivity throws when the fragment is detached, and the cast requires the host
            // to be TokenLoginActivity.
            val loginActivity = requireActivity() as TokenLoginActivity

            loginActivity.onUserReplacementAccepted()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun setupViews() {
        // A signed-in user sees the current account's email highlighted in bold
        binding.messageTextView.text = if (viewModel.isLoggedIn) {
            // The email is inserted into the formatted string and then the same substring is
            // bolded, so both calls must receive the same value.
            applySubstringBoldStyle(
                resourcesHelper.getString(
                    R.string.mobile_mmb_magic_link_login_another_account_continue_text,
                    viewModel.email
                ),
                resourcesHelper,
                viewModel.email
            )
        } else {
            // Signed-out users get a fixed message with no email.
            resourcesHelper.getString(R.string.mobile_mmb_magic_link_login_replace_bookings_text)
        }
    }

    companion object {
        fun newInstance(): ReplaceUserFragment = ReplaceUserFragment()
    }
}
