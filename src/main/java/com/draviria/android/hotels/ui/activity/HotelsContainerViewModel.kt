/*
 * Keeps the hotels flow's search arguments in a SavedStateHandle-backed BaseViewModel, from which
 * the container activity reads them for every screen. It also delegates ISignInLevelCheckable to a
 * SignInLevelChecker set to RUser.SignInLevel.NONE.
 */
package com.draviria.android.hotels.ui.activity

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.architecture.viewmodel.ISignInLevelCheckable
import com.draviria.android.architecture.viewmodel.SignInLevelChecker
import com.draviria.android.search.rooms.viewmodel.RoomsSearchParams
import com.draviria.android.search.rooms.viewmodel.RoomsSearchParamsFactory
import com.evtevia.skypicker.realm.RUser

class HotelsContainerViewModel(state: SavedStateHandle) :
    BaseViewModel<HotelsContainerViewModel.Arguments>(state),
    ISignInLevelCheckable by SignInLevelChecker(RUser.SignInLevel.NONE) {

    /**
     * Default arguments come from RoomsSearchParamsFactory instead of caller input.
     */
    override fun createDefaultArguments(): Arguments {
        return Arguments(RoomsSearchParamsFactory.createDefaultSearchParams())
    }

    /**
     * Extends PersistentData, so it can be stored as the view model's saved arguments.
     */
    class Arguments(val roomsSearchParams: RoomsSearchParams) : PersistentData()
}
