/*
 * Builds the rate dialog for callers of the shared rate navigation contract, wrapping the given
 * source in view-model arguments so the dialog knows where it was opened.
 */
package com.draviria.android.feature.rate.impl.navigation

import androidx.fragment.app.DialogFragment
import com.draviria.android.feature.rate.api.navigation.IRateNavContracts
import com.draviria.android.feature.rate.impl.ui.RateFragment
import com.draviria.android.feature.rate.impl.ui.RateViewModel
import com.draviria.android.feature.tracking.event.model.common.Source

class RateNavContracts : IRateNavContracts {

    override fun createRateDialog(source: Source): DialogFragment = RateFragment.newInstance(
        RateViewModel.Arguments(source = source)
    )
}
