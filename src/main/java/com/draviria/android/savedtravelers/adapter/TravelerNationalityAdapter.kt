/*
 * Supplies the rows of a nationality picker from a list of country codes, where index 0 is never
 * shown as a country. At index 0, the closed view shows a hint layout and the dropdown shows a
 * country row with its flag and name hidden. Every other index shows the country's flag image and
 * the name from LocalesHelper. The closed and dropdown layouts fill those views through the same
 * setCountryViews. Because countryCodes is indexed directly by position, its entry at index 0 is
 * skipped.
 */
package com.draviria.android.savedtravelers.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.image.ImageHelper
import com.draviria.android.utils.formatCountryFlagUrl
import com.evtevia.skypicker.databinding.ItemSavedTravelerNationalityAdapterBinding
import com.evtevia.skypicker.databinding.ItemSavedTravelerNationalityAdapterDropdownBinding
import com.evtevia.skypicker.databinding.ItemSavedTravelerNationalityHintAdapterBinding
import com.evtevia.skypicker.extension.setVisible

class TravelerNationalityAdapter(
    context: Context,
    private val imageHelper: ImageHelper,
    private val localesHelper: LocalesHelper,
    private val countryCodes: List<String?>
) : ArrayAdapter<String?>(context, 0 /*Unused*/, countryCodes) {

    // Position 0 shows a hint instead of a country
    override fun getView(position: Int, view: View?, parent: ViewGroup): View =
        if (position != 0) {
            getFilledItem(position, view)
        } else {
            getHintItem(view)
        }

    override fun getDropDownView(position: Int, view: View?, parent: ViewGroup): View =
        if (position != 0) {
            getFilledDropdownItem(position, view)
        } else {
            getHiddenDropdownItem(view)
        }

    private fun getFilledItem(position: Int, view: View?): View =
        bindItem(view).apply {
            setCountryViews(position, countryFlagImageView, countryNameTextView)
        }.root

    private fun bindItem(view: View?): ItemSavedTravelerNationalityAdapterBinding =
        view as? ItemSavedTravelerNationalityAdapterBinding
            ?: ItemSavedTravelerNationalityAdapterBinding.inflate(LayoutInflater.from(context))

    private fun getHintItem(view: View?): View =
        bindHintItem(view).root

    private fun bindHintItem(view: View?): ItemSavedTravelerNationalityHintAdapterBinding =
        view as? ItemSavedTravelerNationalityHintAdapterBinding
            ?: ItemSavedTravelerNationalityHintAdapterBinding.inflate(LayoutInflater.from(context))

    private fun getFilledDropdownItem(position: Int, view: View?): View =
        bindDropdownItem(view).apply {
            setCountryViews(position, countryFlagImageView, countryNameTextView)
        }.root

    /**
     * Reuses the country row layout for index 0 but hides both of its views, so the first dropdown
     * entry appears blank.
     */
    private fun getHiddenDropdownItem(view: View?): View =
        bindDropdownItem(view).apply {
            countryFlagImageView.setVisible(false)
            countryNameTextView.setVisible(false)
        }.root

    private fun bindDropdownItem(view: View?): ItemSavedTravelerNationalityAdapterDropdownBinding =
        view as? ItemSavedTravelerNationalityAdapterDropdownBinding
            ?: ItemSavedTravelerNationalityAdapterDropdownBinding.inflate(LayoutInflater.from(context))

    /**
     * Both views are set visible explicitly, which undoes the hidden state that
     * getHiddenDropdownItem applies to the same layout.
     */
    private fun setCountryViews(position: Int, flagView: ImageView, nameView: TextView) {
        val code = countryCodes[position]
        flagView.setVisible(true)
        nameView.setVisible(true)
        loadCountryFlag(code, flagView)
        // The name is looked up even when the code is null or empty; only the flag has a fallback.
        nameView.text = localesHelper.getCountryName(code)
    }

    private fun loadCountryFlag(code: String?, view: ImageView) {
        // An empty code is treated like null, so neither one triggers an image request.
        val flagCode = code?.takeIf { it.isNotEmpty() }
        if (flagCode != null) {
            imageHelper.loadImageInto(view, formatCountryFlagUrl(flagCode), 0)
        } else {
            // Clearing both the tag and the drawable leaves the flag view empty instead of showing
            // an earlier image.
            view.tag = null
            view.setImageDrawable(null)
        }
    }
}
