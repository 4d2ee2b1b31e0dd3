/*
 * Empty back handler, so the rendered times picker cannot navigate away.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

internal val ComposableSingletons_TimesTagPickerScreenKt_2_1: () -> Unit = { }
