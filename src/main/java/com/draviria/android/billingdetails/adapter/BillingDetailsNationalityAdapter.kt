/*
 * Backs a nationality dropdown with the country codes from the locales helper. The closed
 * selection and each dropdown row are drawn through one bind routine, which shows the code beside
 * its country name. Rows are recycled by recovering the data binding already attached to a reused
 * view.
 */
package com.draviria.android.billingdetails.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.draviria.android.core.helper.LocalesHelper
import com.evtevia.skypicker.databinding.ItemBillingDetailsNationalityCountryAdapterDropdownBinding
import com.evtevia.skypicker.extension.inflater

internal class BillingDetailsNationalityAdapter(context: Context, private val localesHelper: LocalesHelper) :
    ArrayAdapter<String>(context, 0, localesHelper.countryCodes) {

    override fun getView(position: Int, view: View?, parent: ViewGroup) = createViewOrBind(position, view, parent)

    override fun getDropDownView(position: Int, view: View?, parent: ViewGroup) = createViewOrBind(position, view, parent)

    private fun createViewOrBind(position: Int, oldView: View?, group: ViewGroup): View {
        // A reused view must be one this adapter inflated, because its binding is fetched with a
        // non-null assertion and cast to the dropdown item binding.
        val binding = if (oldView != null) DataBindingUtil.getBinding<ViewDataBinding>(oldView)!! as ItemBillingDetailsNationalityCountryAdapterDropdownBinding
        else ItemBillingDetailsNationalityCountryAdapterDropdownBinding.inflate(group.inflater)
        val nationality = getItem(position)
        // A null entry hides the row instead of showing blank text.
        binding.root.visibility = if (nationality != null) View.VISIBLE else View.GONE
        binding.setCountryCode(nationality)
        binding.setCountryName(localesHelper.getCountryName(nationality))
        return binding.root
    }
}
