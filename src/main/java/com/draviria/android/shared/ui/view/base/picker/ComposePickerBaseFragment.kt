package com.draviria.android.shared.ui.view.base.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding

/**
 * A picker whose content is Compose: its binding's root is a [ComposeView] the picker sets its
 * content on.
 */
abstract class ComposePickerBaseFragment : PickerBaseFragment<ComposePickerBaseFragment.ComposeBinding>() {

    class ComposeBinding(private val view: ComposeView) : ViewBinding {
        override fun getRoot(): ComposeView = view
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ComposeBinding =
        ComposeBinding(ComposeView(inflater.context))
}
