/*
 * Discards each times event, leaving the return-journey state exactly as it was built.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import com.draviria.android.feature.search.filtertags.impl.event.TimesEvent

internal val ComposableSingletons_TimesTagPickerScreenKt_3_2: (TimesEvent) -> Unit = { }
