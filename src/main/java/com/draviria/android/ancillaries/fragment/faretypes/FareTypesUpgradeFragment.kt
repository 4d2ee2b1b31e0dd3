/*
 * Fragment for the fare-type upgrade step, built from the shared picker base. Its view model is
 * created lazily from the fragment arguments, falling back to an empty Bundle. The fragment is
 * made non-cancelable as it is constructed.
 */
package com.draviria.android.ancillaries.fragment.faretypes

import android.os.Bundle
import com.draviria.android.core.picker.PickerBaseFragment
import com.draviria.android.faretypes.viewmodel.FareTypesUpgradeViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentAncillariesFareTypesSaverUpgradeBinding
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class FareTypesUpgradeFragment : PickerBaseFragment<FragmentAncillariesFareTypesSaverUpgradeBinding>(R.layout.fragment_ancillaries_fare_types_saver_upgrade) {

  override val viewModel: FareTypesUpgradeViewModel by lazy(LazyThreadSafetyMode.NONE) {
    getStateViewModel<FareTypesUpgradeViewModel>(state = { arguments ?: Bundle() })
  }

  init {
    // This is set in init, so it is already in place before the fragment is shown.
    isCancelable = false
  }

  companion object {
    /**
     * No arguments are attached here, so the view model always starts from an empty Bundle.
     */
    fun newInstance(): FareTypesUpgradeFragment {
      return FareTypesUpgradeFragment()
    }
  }

}
