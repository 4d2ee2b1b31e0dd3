/*
 * Routes ActionEvent values from the results list. Page requests go to a callback. Adapter and
 * RecyclerView creation wire up the view models and scroll tracking. Unseen positions go to the
 * classic view model. The RecyclerView is stored in a Compose MutableState so that code reading
 * that state reaches the current view.
 */
package com.draviria.android.feature.search.results.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.feature.search.results.ui.screens.controls.ScrollDirection
import com.draviria.android.feature.search.results.ui.viewmodel.BannersViewModel
import com.draviria.android.feature.search.results.ui.viewmodel.ClassicResultsViewModel
import kotlin.Unit

internal class ClassicResultsActionEventHandler(
    private val onNextPageRequired: () -> Unit,
    private val context: Context,
    private val bannersViewModel: BannersViewModel,
    private val classicViewModel: ClassicResultsViewModel,
    private val onScroll: (ScrollDirection) -> Unit,
    private val recyclerViewState: MutableState<RecyclerView?>,
) : (ActionEvent) -> Unit {
    override fun invoke(event: ActionEvent) {
        // Any ActionEvent that matches none of these branches is ignored.
        when {
            event == ActionEvent.NextPageRequired -> onNextPageRequired()
            event is ActionEvent.RecyclerAdapterCreate -> {
                event.adapter.setup(
                    context = context,
                    bannersViewModel = bannersViewModel,
                    classicViewModel = classicViewModel,
                )
            }

            event is ActionEvent.RecyclerViewCreate -> {
                // Each RecyclerViewCreate event attaches one more listener, which reports
                // direction changes through onScroll.
                event.recyclerView.addOnScrollListener(
                    ScrollListener(onScroll = onScroll)
                )
                recyclerViewState.value = event.recyclerView
            }

            event is ActionEvent.UnseenPositions -> {
                classicViewModel.onUnseenPositions(event.positions)
            }
        }
    }
}
