/*
 * Displays the delete-account screen as a fragment bound to its layout, with a view model built
 * from the fragment arguments as saved state. AccountFragment opens it in a sliding overlay.
 */
package com.draviria.android.account.fragment

import android.os.Bundle
import com.draviria.android.account.viewmodel.DeleteAccountViewModel
import com.draviria.android.architecture.view.BaseFragment
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentDeleteAccountBinding
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class DeleteAccountFragment :
    BaseFragment<FragmentDeleteAccountBinding>(R.layout.fragment_delete_account) {

    companion object {
        fun newInstance() = DeleteAccountFragment()
    }

    override val viewModel: DeleteAccountViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Null arguments become an empty Bundle.
        getStateViewModel<DeleteAccountViewModel>(state = { arguments ?: Bundle() })
    }
}
