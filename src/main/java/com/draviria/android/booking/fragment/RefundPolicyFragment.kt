/*
 * Hosts the refund policy screen as a picker fragment, with a RefundPolicyViewModel whose saved
 * state is seeded from the fragment arguments.
 */
package com.draviria.android.booking.fragment

import android.os.Bundle
import com.draviria.android.booking.viewmodel.steps.summary.refundpolicy.RefundPolicyViewModel
import com.draviria.android.core.picker.PickerBaseFragment
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentBookingRefundPolicyBinding
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class RefundPolicyFragment : PickerBaseFragment<FragmentBookingRefundPolicyBinding>(R.layout.fragment_booking_refund_policy) {

    /**
     * Built on first read without locking, so read it from one thread; null arguments become an
     * empty Bundle.
     */
    override val viewModel: RefundPolicyViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<RefundPolicyViewModel>(null, { arguments ?: Bundle() })
    }

    companion object {
        fun newInstance(): RefundPolicyFragment = RefundPolicyFragment()
    }
}
