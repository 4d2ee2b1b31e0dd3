/*
 * Builds the button visual for one insurance offer option, given the type that is currently
 * selected. `from` compares the option's type with the selection to set the selected flag and the
 * price color. It maps the type to a name, icon and icon color through exhaustive `when`
 * expressions, so adding an InsuranceType value will not compile until those branches are updated.
 * Prices are formatted in the selected currency through the currency helper.
 */
package com.draviria.android.insurance.model.view

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.insurance.model.logic.InsuranceOffers
import com.draviria.android.insurance.model.logic.InsuranceType
import com.draviria.android.insurance.model.logic.InsuranceType.NONE
import com.draviria.android.insurance.model.logic.InsuranceType.NOT_SELECTED
import com.draviria.android.insurance.model.logic.InsuranceType.TRAVEL_BASIC
import com.draviria.android.insurance.model.logic.InsuranceType.TRAVEL_PLUS
import com.draviria.android.treasury.model.extension.formatInSelected
import com.skypicker.main.R

class InsuranceButtonVisualFactory(
    private val resources: ResourcesHelper,
    private val currencyHelper: ICurrencyHelper,
) {

    fun from(option: InsuranceOffers.Option, selectedInsurance: InsuranceType, onSelect: (InsuranceType) -> Unit): InsuranceButtonVisual {
        return InsuranceButtonVisual(
            type = option.type,
            isSelected = (option.type == selectedInsurance),
            price = getPrice(option),
            name = option.type.getName(),
            icon = getIcon(option.type),
            iconColor = getIconColor(option.type),
            priceColor = getPriceColor(option.type == selectedInsurance),
            onSelect = onSelect
        )
    }

    private fun getPrice(option: InsuranceOffers.Option): String {
        return when {
            // The order of branches matters. A free NONE or NOT_SELECTED option shows "-", any
            // other free option shows the paid label, and a priced option shows "+ " followed by
            // the formatted amount.
            option.price.isFree && (option.type == NONE || option.type == NOT_SELECTED) -> "-"
            option.price.isFree -> resources.getString(R.string.mobile_edit_insurance_paid)
            else -> "+ " + currencyHelper.formatInSelected(option.price)
        }
    }

    private fun InsuranceType.getName(): String {
        return when (this) {
            // NOT_SELECTED and NONE share the same name, icon and icon color, so a button for
            // either one looks the same apart from its price and selection.
            TRAVEL_PLUS -> resources.getString(R.string.booking_passenger_insurance_variant_skygold)
            TRAVEL_BASIC -> resources.getString(R.string.booking_passenger_insurance_variant_skysilver)
            NOT_SELECTED, NONE -> resources.getString(R.string.booking_passenger_insurance_variant_none)
        }
    }

    @DrawableRes
    private fun getIcon(type: InsuranceType): Int {
        return when (type) {
            TRAVEL_PLUS -> R.drawable.orbit_icon_insurance_confirmed_medium_secondary
            TRAVEL_BASIC -> R.drawable.orbit_icon_insurance_medium_secondary
            NOT_SELECTED, NONE -> R.drawable.orbit_icon_insurance_off_medium_secondary
        }
    }

    @ColorInt
    private fun getIconColor(type: InsuranceType): Int {
        // The `when` picks a color resource id, and that id is resolved to a color int before it
        // is returned.
        return resources.getColor(
            when (type) {
                TRAVEL_PLUS -> R.color.orbit_orange_normal
                TRAVEL_BASIC -> R.color.orbit_blue_normal
                NOT_SELECTED, NONE -> R.color.orbit_icon_secondary
            }
        )
    }

    @ColorInt
    private fun getPriceColor(isSelected: Boolean): Int =
        if (isSelected) resources.getColor(R.color.orbit_blue_normal) else resources.getColor(R.color.orbit_ink_light)
}
