/*
 * Emits true when the locale's language is in either supported set. These are exactly the cases
 * where LettersFlowCollector emits a letter pool that is not empty.
 */
package com.draviria.android.feature.search.searchscreen.impl.ui.viewmodel

import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

internal class LocaleSupportFlowCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Locale> {
    override suspend fun emit(value: Locale) =
        collector.emit(
            GtmMessageViewModel.LATIN_LANGUAGES.contains(value.language) ||
                GtmMessageViewModel.CYRILLIC_LANGUAGES.contains(value.language)
        )
}
