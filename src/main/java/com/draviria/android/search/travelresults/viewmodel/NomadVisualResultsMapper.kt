/*
 * Ignores the visual results pair it receives and returns the nomad response captured at
 * construction.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.draviria.android.search.travelform.network.response.nomad.NomadResponse
import io.reactivex.functions.Function

internal class NomadVisualResultsMapper(private val response: NomadResponse) : Function<Pair<Int, List<IResultVisual>>, NomadResponse> {

    override fun apply(it: Pair<Int, List<IResultVisual>>) = response
}
