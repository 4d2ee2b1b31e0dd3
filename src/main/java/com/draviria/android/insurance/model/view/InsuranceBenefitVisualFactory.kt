/*
 * Turns the chosen insurance type into one display row per benefit, marking each benefit as
 * covered, unavailable or not yet decided. `from` walks `Benefit.values` in order and gets a
 * private state from `getState`. That state then picks the icon, text color and icon color through
 * the resources helper. The two arrays are the only place that says which benefits each tier
 * covers.
 */
package com.draviria.android.insurance.model.view

import android.graphics.drawable.Drawable
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.insurance.model.logic.InsuranceType
import com.draviria.android.insurance.model.logic.InsuranceType.NONE
import com.draviria.android.insurance.model.logic.InsuranceType.NOT_SELECTED
import com.draviria.android.insurance.model.logic.InsuranceType.TRAVEL_BASIC
import com.draviria.android.insurance.model.logic.InsuranceType.TRAVEL_PLUS
import com.draviria.android.insurance.model.view.Benefit.Assistance
import com.draviria.android.insurance.model.view.Benefit.Bags
import com.draviria.android.insurance.model.view.Benefit.Cancellation
import com.draviria.android.insurance.model.view.Benefit.Liability
import com.draviria.android.insurance.model.view.Benefit.Medical
import com.draviria.android.insurance.model.view.Benefit.Travel
import com.skypicker.main.R

class InsuranceBenefitVisualFactory(private val resources: ResourcesHelper) {

    /**
     * Plus coverage adds three benefits to all of the basic ones, so Medical is Selected under
     * both TRAVEL_PLUS and TRAVEL_BASIC.
     */
    private val basicBenefits = arrayOf(Medical, Cancellation, Assistance)
    private val plusBenefits = arrayOf(Bags, Travel, Liability) + basicBenefits

    /**
     * Every row gets the same click callback. Text and icon both use the light ink color whenever
     * the state is not Selected.
     */
    fun from(selectedInsurance: InsuranceType, onBenefitClick: (String) -> Unit): List<InsuranceBenefitVisual> {
        return Benefit.values.map {
            val state = it.getState(selectedInsurance)

            InsuranceBenefitVisual(
                icon = getIcon(state),
                text = resources.getString(it.text),
                textColor = resources.getColor(if (state is State.Selected) R.color.orbit_ink_normal else R.color.orbit_ink_light),
                iconColor = resources.getColor(if (state is State.Selected) R.color.orbit_product_normal else R.color.orbit_ink_light),
                onBenefitClick = onBenefitClick,
            )
        }
    }

    private fun getIcon(state: State): Drawable {
        val iconRes = when (state) {
            is State.NotSelected -> R.drawable.orbit_icon_minus_small_secondary
            is State.NotAvailable -> R.drawable.orbit_icon_close_small_secondary
            is State.Selected -> R.drawable.orbit_icon_check_small_secondary
        }
        // The non-null assertion throws if the helper returns no drawable for the chosen id.
        return resources.getDrawable(iconRes)!!
    }

    private fun Benefit.getState(selectedInsurance: InsuranceType): State {
        return when (selectedInsurance) {
            // For example, with TRAVEL_BASIC, Bags is not in basicBenefits, so it becomes
            // NotAvailable and shows the close icon.
            TRAVEL_PLUS -> if (this in plusBenefits) State.Selected else State.NotAvailable
            TRAVEL_BASIC -> if (this in basicBenefits) State.Selected else State.NotAvailable
            // NONE marks every benefit as unavailable, while NOT_SELECTED shows the neutral minus
            // icon for all of them.
            NONE -> State.NotAvailable
            NOT_SELECTED -> State.NotSelected
        }
    }

    private sealed class State {
        object NotSelected : State()
        object NotAvailable : State()
        object Selected : State()
    }
}
