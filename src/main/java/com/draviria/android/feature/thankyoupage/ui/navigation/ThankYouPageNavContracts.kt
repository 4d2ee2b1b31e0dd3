/*
 * Builds the intent that opens ThankYouPageActivity. The optional params become
 * ThankYouPageViewModel.Arguments, which are turned into an argument map and wrapped in an
 * ActivityNavigable that produces the intent. The activity reads the same Arguments type back from
 * its extras.
 */
package com.draviria.android.feature.thankyoupage.ui.navigation

import android.content.Context
import android.content.Intent
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.toIntent
import com.draviria.android.feature.thankyoupage.api.IThankYouPageNavContracts
import com.draviria.android.feature.thankyoupage.ui.ThankYouPageViewModel
import com.draviria.android.feature.thankyoupage.ui.activity.ThankYouPageActivity
import com.draviria.android.shared.ui.view.extension.createArgumentsMap

/**
 * Only bookingId and authToken are taken from the params; any other Arguments field keeps its
 * default.
 */
internal class ThankYouPageNavContracts : IThankYouPageNavContracts {

    /**
     * Without params the page opens with the arguments' defaults.
     */
    override fun createIntent(context: Context, thankYouPageParams: IThankYouPageNavContracts.ThankYouPageParams?): Intent =
        ActivityNavigable(
            activityClass = ThankYouPageActivity::class.java,
            arguments = (
                thankYouPageParams?.let { ThankYouPageViewModel.Arguments(bookingId = it.bookingId, authToken = it.authToken) }
                    ?: ThankYouPageViewModel.Arguments()
                ).createArgumentsMap(),
        ).toIntent(context)
}
