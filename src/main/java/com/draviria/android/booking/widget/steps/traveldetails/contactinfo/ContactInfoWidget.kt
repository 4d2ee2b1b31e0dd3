/*
 * Shows and edits the contact details on the travel-details step, delegating binding and view
 * model to a NestedView and implementing IContactInfoView so the view model can fill the pickers
 * and set field errors. A country code picked here is pushed back to the view model. Binding and
 * view model are nullable, so each call does nothing while they are absent.
 */
package com.draviria.android.booking.widget.steps.traveldetails.contactinfo

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.architecture.viewmodel.nested.IBaseNestedView
import com.draviria.android.booking.adapter.ContactPersonAdapter
import com.draviria.android.booking.adapter.PhoneCodeAdapter
import com.draviria.android.booking.model.bookflight.PhoneCode
import com.draviria.android.booking.model.logic.steps.FieldValidation
import com.draviria.android.booking.model.ui.steps.traveldetails.contactinfo.ContactPersonVisual
import com.draviria.android.booking.viewmodel.steps.traveldetails.contactinfo.ContactInfoViewModel
import com.draviria.android.booking.viewmodel.steps.traveldetails.contactinfo.IContactInfoView
import com.draviria.android.core.helper.image.ImageHelper
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetBookingContactInfoBinding
import com.evtevia.skypicker.extension.setError
import com.evtevia.skypicker.viewmodel.base.nested.NestedView
import org.koin.android.ext.android.inject

class ContactInfoWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IContactInfoView, IBaseNestedView<WidgetBookingContactInfoBinding, ContactInfoViewModel> by NestedView<WidgetBookingContactInfoBinding, ContactInfoViewModel>(R.layout.widget_booking_contact_info, context), IDisposableStorage {

    override val rootView: ContactInfoWidget = this

    /**
     * getActivity() is called while the widget is constructed and throws if the context has no
     * activity; the Koin lookup itself waits until imageHelper is first read.
     */
    private val imageHelper: ImageHelper by getActivity()!!.inject()

    fun onMissingFields(fieldValidation: List<FieldValidation>) {
        viewModel?.onMissingFields(fieldValidation)
    }

    override fun setupContactPersonPicker(contactPersons: List<ContactPersonVisual>, preselectedPerson: ContactPersonVisual?) {
        binding?.contactPersonSpinner?.run {
            adapter = ContactPersonAdapter(context, contactPersons)

            // Picks the first person whose id equals the preselected one; with ids [3, 7] and
            // preselected 7 the index is 1.
            var index = contactPersons.indexOfFirst {
                val id: Int = it.id
                if (preselectedPerson != null) id == preselectedPerson.id else false
            }
            // No preselection or no match leaves index -1, so the first person is selected
            // instead.
            if (index == -1) {
                index = 0
            }
            setSelection(index)
        }
    }

    override fun setPhoneNumberFieldError(@StringRes error: Int) {
        binding?.phoneNumberEditText?.setError(error)
    }

    override fun setEmailFieldError(@StringRes error: Int) {
        binding?.emailEditText?.setError(error)
    }

    /**
     * Looks among the direct children of the selected phone-code row for the TextView with id
     * phone_code_text_view; if none exists, first throws NoSuchElementException.
     */
    override fun setPhoneCodeFieldError(@StringRes error: Int) {
        (binding?.phoneCodeSpinner?.selectedView as? ViewGroup)
            ?.let { group -> (0..group.childCount).mapNotNull { group.getChildAt(it) as? TextView } }
            ?.first { it.id == R.id.phone_code_text_view }
            ?.setError(error)
    }

    override fun setupPhoneCodePicker(phoneCodes: List<PhoneCode>, preselectedCountryCode: String) {
        binding?.phoneCodeSpinner?.run {
            adapter = PhoneCodeAdapter(context, imageHelper, true, phoneCodes).also {
                it.setDropDownViewResource(R.layout.item_booking_contact_info_phone_code_dropdown)
            }

            // Runs after the adapter is set, because selectCountryCode reads its phone codes.
            selectCountryCode(preselectedCountryCode)
        }
    }

    fun selectCountryCode(countryCode: String) {
        // An empty code leaves the current selection untouched.
        if (countryCode.isNotEmpty()) {
            binding?.phoneCodeSpinner?.run {
                // Throws if no PhoneCodeAdapter is set yet, so setupPhoneCodePicker must run
                // first.
                val adapter = this.adapter as PhoneCodeAdapter
                // Case-insensitive, so "cz" matches a code stored as "CZ"; an unknown code changes
                // neither the selection nor the view model.
                val index = adapter.phoneCodes.indexOfFirst { it.countryCode.equals(countryCode, true) }

                if (index >= 0) {
                    setSelection(index)
                    viewModel?.onPhoneCodeSelected(adapter.phoneCodes[index])
                }
            }
        }
    }
}
