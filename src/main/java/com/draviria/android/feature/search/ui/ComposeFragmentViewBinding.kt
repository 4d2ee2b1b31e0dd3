package com.draviria.android.feature.search.ui

import android.view.LayoutInflater
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding

/**
 * The binding of a search fragment whose whole view is Compose: a [ComposeView] it sets its
 * content on.
 */
class ComposeFragmentViewBinding(inflater: LayoutInflater) : ViewBinding {
    private val view = ComposeView(inflater.context)

    override fun getRoot(): ComposeView = view
}
