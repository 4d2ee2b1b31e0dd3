package com.draviria.android.feature.webview.impl.domain

import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.shared.base.helper.ResourcesHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The web view's title: the page's own title, else its title resource, else empty.
 */
internal class ResolvePageTitleUseCase(
    private val resources: ResourcesHelper,
) {

    operator fun invoke(page: WebViewPage): Flow<String> =
        flowOf(page.title ?: page.titleResId?.let { resources.getString(it) } ?: "")
}
