/*
 * Builds a FareTypesUpgradeVisual from a processing fee, an upgrade price and three callbacks.
 * Each price is formatted with currencyHelper.formatInSelected and then placed into its own string
 * resource through resources.getString. The callbacks are passed through unchanged.
 */
package com.draviria.android.faretypes.model.ui

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.treasury.model.extension.formatInSelected
import com.draviria.android.treasury.model.logic.Price
import com.skypicker.main.R

class FareTypesUpgradeVisualFactory(
        private val currencyHelper: ICurrencyHelper,
        private val resources: ResourcesHelper
) {


    fun from(
            processingFee: Price,
            upgradePrice: Price,
            onUpgrade: () -> Unit,
            onContinue: () -> Unit,
            onClose: () -> Unit
    ) =
            FareTypesUpgradeVisual(
                    resources.getString(
                            R.string.mobile_multi_modal_fare_types_saver_warning_popup_processing_fee,
                            currencyHelper.formatInSelected(
                                    processingFee
                            )
                    ),
                    resources.getString(
                            R.string.mobile_multi_modal_fare_types_saver_warning_popup_upgrade,
                            currencyHelper.formatInSelected(
                                    upgradePrice
                            )
                    ),
                    onUpgrade,
                    onContinue,
                    onClose
            )

}
