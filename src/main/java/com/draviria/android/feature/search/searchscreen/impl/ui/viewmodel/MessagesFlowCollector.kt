/*
 * Loads two string resources for each emitted locale and emits them as uppercase character lists.
 * Their fixed order sets the message indexes that GtmMessageViewModel cycles through.
 */
package com.draviria.android.feature.search.searchscreen.impl.ui.viewmodel

import com.draviria.android.feature.search.searchscreen.impl.R
import com.draviria.android.shared.base.helper.ResourcesHelper
import java.util.Locale
import kotlin.math.min
import kotlinx.coroutines.flow.FlowCollector

internal class MessagesFlowCollector(
    private val collector: FlowCollector<List<List<Char>>>,
    private val resources: ResourcesHelper,
    private val viewModel: GtmMessageViewModel,
) : FlowCollector<Locale> {
    override suspend fun emit(value: Locale) {
        listOf(
            resources.getString(R.string.mobile_search_form_hero_title_hack_the_system),
            resources.getString(R.string.mobile_search_form_hero_title_fly_for_less),
        ).map { message ->
            val uppercaseChars = message.uppercase(value).toList()
            // Each message is capped at 30 characters, and shorter texts are kept whole.
            // Uppercasing follows the emitted locale's rules and can change a text's length before
            // the cap is applied.
            uppercaseChars.subList(0, min(uppercaseChars.size, 30))
        }.let { collector.emit(it) }
    }
}
