/*
 * Creates the Intent that opens car rental search in the affiliate web screen. createCarRental
 * asks CarRentalUrlBuilder for the URL and logs it. createIntent then packs the URL, source,
 * affiliate type, title resource and confirmation URL patterns into AffilsWebViewModel.Arguments,
 * attached to an explicit Intent for AffilsWebActivity.
 */
package com.draviria.android.feature.ancillaries.thirdparty.impl.navigation

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import com.draviria.android.feature.ancillaries.thirdparty.api.AffilType
import com.draviria.android.feature.ancillaries.thirdparty.api.IThirdPartyNavContracts
import com.draviria.android.feature.ancillaries.thirdparty.api.cars.CarParams
import com.draviria.android.feature.ancillaries.thirdparty.impl.R
import com.draviria.android.feature.ancillaries.thirdparty.impl.domain.CarRentalUrlBuilder
import com.draviria.android.feature.ancillaries.thirdparty.impl.webview.AffilsWebActivity
import com.draviria.android.feature.ancillaries.thirdparty.impl.webview.AffilsWebViewModel
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.view.extension.putArguments
import timber.log.Timber

class ThirdPartyNavContracts(
        private val context: Context,
        private val carRentalUrlBuilder: CarRentalUrlBuilder
) : IThirdPartyNavContracts {

    override fun createCarRental(
            carParams: CarParams,
            adplat: String,
            campaignId: Int?,
            source: Source
    ): Intent {

        // A null campaignId becomes -1, which the builder strips, so the URL then has no adcamp
        // parameter.
        val url = carRentalUrlBuilder.buildUrl(carParams, adplat, campaignId ?: -1)
        // Logs the full URL, query parameters included, at debug level.
        Timber.d("Cars URL: $url")

        return createIntent(
                url = url,
                source = source,
                affilType = AffilType.CarRental,
                titleRes = R.string.mobile_landing_page_car_rental_action,
                patterns = arrayOf(ConfirmationPattern.CAR_RENTAL)
        )
    }

    /**
     * The title goes into the arguments as a string resource id, not as resolved text, and the
     * Intent is built from the Context given to the constructor.
     */
    private fun createIntent(
            url: String,
            source: Source,
            affilType: AffilType,
            @StringRes titleRes: Int,
            patterns: Array<String>
    ): Intent {
        val args = AffilsWebViewModel.Arguments(
                url = url,
                source = source,
                affilType = affilType,
                title = titleRes,
                patterns = patterns
        )

        return Intent(context, AffilsWebActivity::class.java).putArguments(args)
    }

    /**
     * Because the companion is named, the pattern is referenced as ConfirmationPattern.CAR_RENTAL.
     * The regex matches any URL that contains secure.rentalcars.com with ConfirmationDetails
     * somewhere after it, where [.] matches a literal dot.
     */
    companion object ConfirmationPattern {
        const val CAR_RENTAL = ".*(secure[.]rentalcars[.]com).*(ConfirmationDetails).*"
    }
}
