/*
 * Wraps the locale flow so that LocaleSupportFlowCollector turns each locale into a flag telling
 * whether scrambled frames are supported.
 */
package com.draviria.android.feature.search.searchscreen.impl.ui.viewmodel

import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LocaleSupportFlow(
    private val source: Flow<Locale>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(LocaleSupportFlowCollector(collector))
    }
}
