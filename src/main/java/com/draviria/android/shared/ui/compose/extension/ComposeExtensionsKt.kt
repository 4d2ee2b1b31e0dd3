/*
 * Compose helpers for fragments and loading states: setFragmentContent sets a disposal strategy
 * and then the content, setPickerContent routes through it with the fragment's view lifecycle, and
 * shimmer draws a themed placeholder.
 */
package com.draviria.android.shared.ui.compose.extension

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import io.github.fornewid.placeholder.foundation.PlaceholderHighlight
import io.github.fornewid.placeholder.foundation.placeholder
import io.github.fornewid.placeholder.foundation.shimmer
import kiwi.orbit.compose.ui.OrbitTheme

@SuppressLint("ComposeViewSetContentForbidden")
fun ComposeView.setFragmentContent(
  compositionStrategy: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
  content: @Composable () -> Unit,
) {
  // The strategy must be set before setContent so the first composition already follows it.
  setViewCompositionStrategy(compositionStrategy)
  setContent(content)
}

/**
 * Sets a picker's content: its composition is disposed with the picker fragment's view.
 */
fun ComposeView.setPickerContent(fragment: Fragment, content: @Composable () -> Unit) {
  // viewLifecycleOwner throws while the fragment has no view, so call this only after its view
  // exists.
  setFragmentContent(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(fragment.viewLifecycleOwner), content)
}

/**
 * composed lets the OrbitTheme colors and shape be read from the composition at each call site.
 */
fun Modifier.shimmer(visible: Boolean = true) = composed {
  placeholder(
    visible = visible,
    color = OrbitTheme.colors.surface.normal,
    shape = OrbitTheme.shapes.normal,
    highlight = PlaceholderHighlight.shimmer(highlightColor = OrbitTheme.colors.surface.main),
  )
}
