package com.draviria.android.feature.hotels.ui.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import com.draviria.android.feature.hotels.api.domain.IHotelsParams
import com.draviria.android.feature.hotels.ui.controls.webview.HotelsWebViewScreen
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.compose.ComposeActivity
import com.draviria.android.shared.ui.view.extension.getArguments

/**
 * Hosts the hotels search web view; its hotel params come as the intent's extras (HotelsNavContracts
 * and HotelsParserComponent put them there). Without them there is nothing to search.
 */
class HotelsActivity : ComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val hotelParams = intent.extras?.getArguments<IHotelsParams>() ?: return finish()
        setContent {
            AppTheme {
                HotelsWebViewScreen(
                    hotelParams = hotelParams,
                    onNavigateUp = ::finish,
                )
            }
        }
    }
}
