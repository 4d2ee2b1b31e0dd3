/*
 * Picker sheet that explains loyalty points expiration. It passes its layout to PickerBaseFragment
 * and gets its view model from Koin's stateViewModel, which can supply a saved state handle.
 */
package com.draviria.android.loyalty.fragment

import com.draviria.android.core.picker.PickerBaseFragment
import com.draviria.android.loyalty.viewmodel.LoyaltyPointsExpirationViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentLoyaltyPointsExpirationBinding
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class LoyaltyPointsExpirationFragment :
    PickerBaseFragment<FragmentLoyaltyPointsExpirationBinding>(R.layout.fragment_loyalty_points_expiration) {

    override val viewModel by stateViewModel<LoyaltyPointsExpirationViewModel>()

    companion object {
        // No arguments are passed.
        fun newInstance() = LoyaltyPointsExpirationFragment()
    }
}
