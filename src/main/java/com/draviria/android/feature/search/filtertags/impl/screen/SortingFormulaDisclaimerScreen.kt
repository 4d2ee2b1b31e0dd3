/*
 * Shows a bottom sheet with the sorting formula disclaimer and a "more info" link. The public
 * composable gets the web view navigation contract from the current Koin scope and turns a click
 * into launching the terms-of-use web view activity. The private overload only lays out the
 * content and passes clicks to its callback, so it needs no dependency lookup.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.search.filtertags.impl.R
import com.draviria.android.feature.search.ui.filtertags.BottomSheetLayout
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.feature.webview.api.navigation.IWebViewNavContracts
import com.draviria.android.shared.base.R as BaseR
import kiwi.orbit.compose.ui.controls.ButtonTextLinkPrimary
import kiwi.orbit.compose.ui.controls.Text
import org.koin.compose.currentKoinScope

@Composable
fun SortingFormulaDisclaimerScreen() {
    val context = LocalContext.current
    val koinScope = currentKoinScope()
    // Keyed on the scope, so the lookup runs once per scope instead of on every recomposition, and
    // runs again only if the scope changes.
    val createWebViewMore = remember(koinScope) { koinScope.get<IWebViewNavContracts>() }

    // The lambda captures the composition's context, and startActivity runs only when the link is
    // clicked, never during composition.
    SortingFormulaDisclaimerScreen(
        onMoreInfo = {
            context.startActivity(createWebViewMore.createWebView(WebViewPage.TermsOfUse()))
        }
    )
}

@Composable
private fun SortingFormulaDisclaimerScreen(onMoreInfo: () -> Unit) {
    BottomSheetLayout(modifier = Modifier) {
        Spacer(Modifier.height(8.dp))

        // The text and the button share 16dp horizontal padding, so their edges line up.
        Text(
            text = stringResource(R.string.mobile_search_tags_sorting_sorting_formula_disclaimer),
            modifier = Modifier.padding(horizontal = 16.dp),
        )

        ButtonTextLinkPrimary(
            text = stringResource(BaseR.string.common_more_info),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            onClick = onMoreInfo
        )
    }
}
