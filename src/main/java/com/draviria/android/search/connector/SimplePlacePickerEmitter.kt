/*
 * Contract for sending a simple place picker result, plus a Source enum with two origins, cars and
 * rooms.
 */
package com.draviria.android.search.connector

import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel

interface SimplePlacePickerEmitter {

    fun emitSimplePlace(result: SimplePlacePickerViewModel.Result)

    enum class Source {
        CARS,
        ROOMS
    }
}
