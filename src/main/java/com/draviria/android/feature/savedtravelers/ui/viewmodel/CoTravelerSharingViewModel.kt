/*
 * Decides once, when the view model is created, where a co-traveler sharing link should lead. It
 * loads the travelers through the facade on the IO dispatcher and picks the owner. It then sends
 * one navigation action that carries the linking token from the screen arguments. Arguments are
 * required, because the default-arguments hook throws.
 */
package com.draviria.android.feature.savedtravelers.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.database.savedtravelers.TravelerType
import com.draviria.android.feature.savedtravelers.api.ITravelerFacade
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.exception.MissingArgumentsException
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.utils.PersistentData
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CoTravelerSharingViewModel(
    state: SavedStateHandle,
    dispatchers: Dispatchers,
    private val travelerFacade: ITravelerFacade,
) : BaseViewModel<CoTravelerSharingViewModel.Arguments>(state) {

    /**
     * The token is not used to pick the route; it is only copied into both open actions so the
     * next screen keeps the link context.
     */
    class Arguments(val linkingToken: String) : PersistentData

    object NavigationAction {
        data class OpenEditTraveler(val travelerId: String, val linkingToken: String) : BaseNavigationAction

        data class OpenReadOnlyDetail(val travelerId: String, val linkingToken: String) : BaseNavigationAction

        object ShowErrorDialog : BaseNavigationAction
    }

    init {
        // The owner traveler decides where to go: an empty profile is edited first, otherwise it is shown read-only.
        viewModelScope.launch(dispatchers.IO) {
            // The first OWNER in the list wins if several exist; an empty list or one without an
            // owner falls through to ShowErrorDialog.
            val navigationAction = travelerFacade.fetchTravelers()
                .firstOrNull { it.travelerType == TravelerType.OWNER }
                ?.let { traveler ->
                    if (traveler.isEmpty) {
                        NavigationAction.OpenEditTraveler(traveler.id, arguments.linkingToken)
                    } else {
                        NavigationAction.OpenReadOnlyDetail(traveler.id, arguments.linkingToken)
                    }
                } ?: NavigationAction.ShowErrorDialog
            // The action is sent from the IO coroutine, at most once per view model instance,
            // because it is launched only from init.
            sendNavigationAction(navigationAction)
        }
    }

    /**
     * There is no fallback token, so a missing linking token fails here instead of opening a
     * screen with invalid arguments.
     */
    override fun createDefaultArguments(): Arguments {
        throw MissingArgumentsException()
    }
}
