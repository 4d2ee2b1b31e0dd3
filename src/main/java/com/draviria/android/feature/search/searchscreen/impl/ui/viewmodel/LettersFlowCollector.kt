/*
 * Maps each locale's language code to the Latin or Cyrillic letter pool and emits it downstream.
 * Any other language emits an empty list, which turns scrambling off.
 */
package com.draviria.android.feature.search.searchscreen.impl.ui.viewmodel

import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

internal class LettersFlowCollector(
    private val collector: FlowCollector<List<Char>>,
) : FlowCollector<Locale> {
    override suspend fun emit(value: Locale) =
        when (value.language) {
            in GtmMessageViewModel.LATIN_LANGUAGES -> GtmMessageViewModel.LATIN_LETTERS
            in GtmMessageViewModel.CYRILLIC_LANGUAGES -> GtmMessageViewModel.CYRILLIC_LETTERS
            else -> emptyList()
        }.let { collector.emit(it) }
}
