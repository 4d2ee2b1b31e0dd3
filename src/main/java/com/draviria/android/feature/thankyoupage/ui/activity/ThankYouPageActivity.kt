/*
 * Entry activity for the thank-you page. It reads the booking arguments from its intent extras and
 * shows the compose screen with them inside the app theme.
 */
package com.draviria.android.feature.thankyoupage.ui.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import com.draviria.android.architecture.extension.getArguments
import com.draviria.android.architecture.extension.toMap
import com.draviria.android.feature.thankyoupage.ui.ThankYouPageViewModel
import com.draviria.android.feature.thankyoupage.ui.compose.ThankYouPageScreen
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.compose.ComposeActivity

/**
 * Hosts the thank-you page; the booking comes in the intent's arguments (see
 * ThankYouPageNavContracts).
 */
internal class ThankYouPageActivity : ComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When getArguments yields null, default Arguments are used instead, so the screen never
        // receives null.
        val arguments = intent.extras.toMap().getArguments<ThankYouPageViewModel.Arguments>()
            ?: ThankYouPageViewModel.Arguments()
        setContent {
            AppTheme {
                ThankYouPageScreen(thankYouPageArguments = arguments)
            }
        }
    }
}
