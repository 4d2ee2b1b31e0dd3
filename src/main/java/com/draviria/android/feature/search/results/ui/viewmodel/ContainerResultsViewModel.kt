/*
 * Supplies the results container screen's arguments from saved state. If reading them fails with a
 * class-lookup, I/O or missing-argument error, it logs the error and falls back to default
 * arguments; any other exception is rethrown.
 */
package com.draviria.android.feature.search.results.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.feature.search.results.api.domain.RequiredAction
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.exception.MissingArgumentsException
import com.draviria.android.shared.utils.PersistentData
import java.io.IOException
import timber.log.Timber

internal class ContainerResultsViewModel(
    state: SavedStateHandle
) : BaseViewModel<ContainerResultsViewModel.Arguments>(state) {

    /**
     * The return type is Nothing, so this never yields a default and only throws.
     */
    override fun createDefaultArguments(): Nothing = throw MissingArgumentsException()

    @Suppress("TooGenericExceptionCaught")
    fun deserializeArguments(): Arguments = try {
        arguments
    } catch (e: Exception) {
        when (e) {
            is ClassNotFoundException -> Timber.e(e, "Could not find class for the deserialization of Results arguments")
            is IOException -> Timber.e(e, "Could not the deserialize Results arguments")
            is MissingArgumentsException -> Timber.e(e, "Arguments missing for Results")
            else -> throw e
        }
        // Reached only after one of the three logged cases, since every other exception leaves
        // through the rethrow.
        Arguments()
    }

    /**
     * The defaults load the last travel params from the search source, with no shared itinerary.
     */
    data class Arguments(
        val requiredAction: RequiredAction = RequiredAction.LOAD_LAST_TRAVEL_PARAMS,
        val source: Source = Source.SEARCH,
        val travelParams: TravelParams = TravelParams(),
        val sharedItineraryId: String? = null
    ) : PersistentData
}
