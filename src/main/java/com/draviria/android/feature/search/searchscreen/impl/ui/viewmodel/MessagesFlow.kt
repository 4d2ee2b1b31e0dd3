/*
 * Wraps the locale flow so that MessagesFlowCollector loads the message texts as character lists
 * for each locale. This happens only once a downstream collector subscribes.
 */
package com.draviria.android.feature.search.searchscreen.impl.ui.viewmodel

import com.draviria.android.shared.base.helper.ResourcesHelper
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MessagesFlow(
    private val source: Flow<Locale>,
    private val resources: ResourcesHelper,
    private val viewModel: GtmMessageViewModel,
) : Flow<List<List<Char>>> {
    override suspend fun collect(collector: FlowCollector<List<List<Char>>>) {
        source.collect(MessagesFlowCollector(collector, resources, viewModel))
    }
}
