/*
 * Loads calendar cell prices for one sector of a travel search. It hands the whole request to one
 * of two engines, chosen by a feature flag, and returns that engine's result unchanged.
 */
package com.draviria.android.search.calendar.engine

import com.draviria.android.architecture.engine.Engine
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.search.calendar.viewmodel.CellPrice
import com.draviria.android.search.calendar.widget.CalendarMatrix
import com.draviria.android.search.model.EitherResult
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.model.TravelParamsSector

class FeatureCalendarPriceEngine(
        private val featureConfig: FeatureConfig,
        private val umbrellaCalendarPriceEngine: UmbrellaCalendarPriceEngine,
        private val travelCalendarPriceEngine: TravelCalendarPriceEngine
) : Engine() {

    /**
     * The flag is read on every call, so a change applies from the next load. Both branches pass
     * the same params, sector and matrix, and either one returns a map from Long keys to
     * CellPrice.
     */
    suspend fun load(params: TravelParams, sector: TravelParamsSector, matrix: CalendarMatrix): EitherResult<Map<Long, CellPrice>> {
        return if (featureConfig.isSearchUmbrellaForCalendarPickerEnabled) {
            umbrellaCalendarPriceEngine.load(params, sector, matrix)
        } else {
            travelCalendarPriceEngine.load(params, sector, matrix)
        }
    }
}
