/*
 * Concrete rooms form screen that supplies the fragment_rooms_form layout. Its binding type
 * matches the base class's cast, so nested scroll forwarding is active here.
 */
package com.draviria.android.search.rooms.fragment

import com.draviria.android.search.IBasePickerHostView
import com.draviria.android.search.rooms.viewmodel.RoomsFormViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentRoomsFormBinding

import eu.inloop.viewmodel.binding.ViewModelBindingConfig

class RoomsFormFragment : BaseRoomsFormFragment<RoomsFormViewModel, FragmentRoomsFormBinding>(),
        IBasePickerHostView {

    override fun getViewModelBindingConfig() =
            ViewModelBindingConfig(R.layout.fragment_rooms_form, requireContext())

    companion object {
        fun newInstance() = RoomsFormFragment()
    }
}
