/*
 * Shows a message built from a string resource with the given email filled in and that email set
 * in bold. newInstance stores the email as an Arguments object in the fragment's arguments. The
 * state view model is created from those same arguments, and setupViews reads the email back from
 * the view model after the view exists. The screen therefore depends on being created through
 * newInstance.
 */
package com.draviria.android.login.ui.magic

import android.os.Bundle
import android.view.View
import com.draviria.android.architecture.view.BaseFragment
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentMagicSignedInBinding
import com.evtevia.skypicker.extension.applySubstringBoldStyle
import com.evtevia.skypicker.extension.putArguments
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class UserSignedInFragment : BaseFragment<FragmentMagicSignedInBinding>(R.layout.fragment_magic_signed_in) {

    /**
     * Built on first access with the fragment's arguments as its bundle, so the arguments must
     * already be set when the view model is first read.
     */
    override val viewModel: UserSignedInViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<UserSignedInViewModel>(bundle = arguments)
    }

    private val resourcesHelper: ResourcesHelper by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun setupViews() {
        viewModel.getArguments<UserSignedInViewModel.Arguments>().apply {
            // The email appears twice: once inserted into the resource text as a format argument,
            // and once passed as the substring to make bold.
            binding.messageTextView.text = applySubstringBoldStyle(
                text = resourcesHelper.getString(R.string.mobile_mmb_magic_link_login_all_bookings_text, email),
                provider = resourcesHelper,
                boldText = email
            )
        }
    }

    companion object {
        /**
         * Use this instead of the bare constructor, because the view model needs the Arguments put
         * here.
         */
        fun newInstance(email: String) = UserSignedInFragment().apply {
            putArguments(
                UserSignedInViewModel.Arguments(email = email)
            )
        }
    }

}
