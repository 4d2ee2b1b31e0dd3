/*
 * Holds the terminal locations and the selected tab for a tabbed set of terminal maps. On each
 * start, onStart first corrects every location's bounds in place with correctData. It then hands
 * the same list and tab index to the view's adapter, so each map gets north-east bounds at or
 * above south-west ones. State takes its list and tab from the arguments.
 */
package com.evtevia.skypicker.viewmodel.exploreairport

import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.squareup.moshi.Moshi
import com.evtevia.skypicker.model.exploreairport.network.TerminalLocation
import com.evtevia.skypicker.viewmodel.base.TabNavigationFragmentViewModel

import org.koin.core.component.inject

import timber.log.Timber

class TerminalMapsViewModel : TabNavigationFragmentViewModel<ITerminalMapsView,
        TerminalMapsViewModel.Arguments, TerminalMapsViewModel.State>() {

    companion object {
        /**
         * correctData treats longitudes beyond ±179.75 as lying at the antimeridian.
         */
        const val MIN_LONGITUDE = -179.75
        const val MAX_LONGITUDE = 179.75
    }

    private val moshi: Moshi by inject()
    private val resources: ResourcesHelper by inject()
    private val eventHelper: EventHelper by inject()

    override fun onCreate(arguments: Arguments?, state: State?) {
        Timber.d("onCreate()")
        super.onCreate(arguments, state)
    }

    override fun onBindView(view: ITerminalMapsView) {
        Timber.d("onBindView()")
        super.onBindView(view)
    }

    override fun onStart() {
        Timber.d("onStart()")
        super.onStart()
        // Runs before setupAdapter so the adapter gets corrected bounds. Repeating it on every
        // start changes nothing more, because a corrected item no longer meets the swap
        // conditions.
        correctData(state.items)
        setupAdapter(state.items, state.tabPosition)
    }

    override fun createDefaultArguments() = Arguments()

    override fun createDefaultState(arguments: Arguments) = State(arguments)

    private fun setupAdapter(items: List<TerminalLocation>, selectedTerminal: Int) {
        Timber.d("setMode() $items")
        view?.setupAdapter(items, selectedTerminal)
    }

    private fun correctData(items: List<TerminalLocation>) {
        Timber.d("correctData() $items")
        items.forEach {
            // Inverted latitudes are always swapped, since a box cannot wrap over a pole. The
            // TerminalLocation objects are mutated, so every holder of the list sees the change.
            if (it.neLat < it.swLat) {
                val swap = it.neLat
                it.neLat = it.swLat
                it.swLat = swap
            }

            // ne 10, sw 20 becomes ne 20, sw 10. ne -179.9, sw 179.9 is kept, and
            // TerminalMapViewModel then reads it as a 0.2-degree box across the antimeridian.
            if (it.neLon < it.swLon) {
                // longitudes next to the antimeridian are left unswapped
                if (it.neLon > MIN_LONGITUDE && it.swLon < MAX_LONGITUDE) {
                    val swap = it.neLon
                    it.neLon = it.swLon
                    it.swLon = swap
                }
            }
        }
    }

    open class Arguments(
            var items: List<TerminalLocation> = ArrayList(),
            var tabPosition: Int = 0
    ) : PersistentData()

    class State() : Arguments() {
        constructor(arguments: Arguments) : this() {
            // The list is assigned, not copied, so correctData also edits the items held by the
            // arguments.
            items = arguments.items
            tabPosition = arguments.tabPosition
        }
    }
}
