/*
 * Wraps the locale flow so that LettersFlowCollector turns each locale into the letter pool used
 * for scrambling.
 */
package com.draviria.android.feature.search.searchscreen.impl.ui.viewmodel

import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LettersFlow(
    private val source: Flow<Locale>,
) : Flow<List<Char>> {
    override suspend fun collect(collector: FlowCollector<List<Char>>) {
        source.collect(LettersFlowCollector(collector))
    }
}
