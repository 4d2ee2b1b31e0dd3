/*
 * Hosts the saved-travelers list without requiring any sign-in level, and forwards its source
 * argument to the inner list screen.
 */
package com.draviria.android.savedtravelers.viewmodel

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.architecture.viewmodel.ISignInLevelCheckable
import com.draviria.android.architecture.viewmodel.SignInLevelChecker
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.realm.RUser

class SavedTravelersContainerViewModel(
    state: SavedStateHandle
) : BaseViewModel<SavedTravelersContainerViewModel.Arguments>(state), ISignInLevelCheckable by SignInLevelChecker(RUser.SignInLevel.NONE) {

	class Arguments(val source: Source) : PersistentData()

	/**
	 * Rebuilt from the current arguments on every read.
	 */
	val innerFragmentArguments get() = SavedTravelersListViewModel.Arguments(
            source = arguments.source
        )

	/**
	 * When no arguments are supplied, the source defaults to PROFILE.
	 */
	override fun createDefaultArguments(): Arguments = Arguments(Source.PROFILE)

}
