package com.evtevia.skypicker.utils.text

// The old layer's name for the span the new layer declares.
typealias CustomTypefaceSpan = com.draviria.android.shared.ui.view.util.span.CustomTypefaceSpan
