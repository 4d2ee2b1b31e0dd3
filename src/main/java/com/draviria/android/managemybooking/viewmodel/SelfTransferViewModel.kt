/*
 * View model for the self-transfer tooltip. It turns the transfer place ids in its arguments into
 * a localized connection sentence, and it builds a layover text whose links send navigation
 * actions. Both texts are computed once, when the properties are initialized, from the arguments
 * available at that time. Closing the tooltip sets the Finished view state.
 */
package com.draviria.android.managemybooking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map

import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.utils.WebUtils

import timber.log.Timber

/**
 * ViewModel for the self transfer tooltip
 */
class SelfTransferViewModel(
    state: SavedStateHandle,
    private val resources: ResourcesHelper,
    private val placesCache: PlacesCache
) : BaseViewModel<SelfTransferViewModel.Arguments>(state) {

    /**
     * createTransferText() runs eagerly as the argument to liveData, so later changes to arguments
     * do not update this value.
     */
    val transferText: LiveData<CharSequence> by liveData(createTransferText())
    val layoverText: LiveData<CharSequence> by liveData(createLayoverText())

    /**
     * The transfer text is hidden when it is empty, which happens when transferIds is empty.
     */
    val isTransferTextVisible: LiveData<Boolean> = transferText.map {
        it.isNotEmpty()
    }

    /**
     * Invoked when close option of tooltip is clicked
     */
    fun onCloseClick() {
        Timber.d("onCloseClick()")

        setViewState(ViewState.Finished)
    }

    override fun createDefaultArguments(): Arguments {
        return Arguments()
    }

    /**
     * Reached only through link taps in the layover text that createLayoverText builds.
     */
    private fun onLinkClick(title: String, url: String) {
        Timber.d("onLinkClicked()")

        sendNavigationAction(NavigationAction.LinkAction(title = title, url = url))
    }

    private fun createTransferText(): String {
        // Each id becomes "City id (Country)", and repeated ids collapse to one entry because of
        // distinct().
        val places = arguments.transferIds.map {
            "${placesCache.getCityNameByPlaceId(it)} $it (${placesCache.getCountryNameByPlaceId(it)})"
        }.distinct()

        // Countries are deduplicated on their own, so two airports in one country give places.size
        // 2 and countries.size 1.
        val countries = arguments.transferIds.map {
            placesCache.getCountryNameByPlaceId(it)
        }.distinct()

        // With no transfer ids both lists are empty, and the result is an empty string.
        return if (places.isNotEmpty() && countries.isNotEmpty()) {
            when {
                // Single airport + single country
                places.size == 1 && countries.size == 1 -> {
                    resources.getString(
                        R.string.mobile_multi_modal_self_transfer_tooltip_connection_1airport_1country,
                        places[0],
                        countries[0]
                    )
                }
                // Multiple airports + single country
                places.size >= 2 && countries.size == 1 -> {
                    // For places [A, B, C] this passes "A, B" as the leading list, because
                    // joinToString uses ", " as its separator, and then "C" as the last item.
                    resources.getString(
                        R.string.mobile_multi_modal_self_transfer_tooltip_connection_Xairport_1country,
                        places.subList(0, places.lastIndex).joinToString(), places.last(), countries[0]
                    )
                }
                // Multiple airports + multiple countries
                else -> {
                    // Each place label includes its country, so there can be no more distinct
                    // countries than places; this branch therefore covers multiple countries.
                    resources.getString(
                        R.string.mobile_multi_modal_self_transfer_tooltip_connection_Xairports_Xcountries,
                        places.subList(0, places.lastIndex).joinToString(), places.last(),
                        countries.subList(0, countries.lastIndex).joinToString(), countries.last()
                    )
                }
            }
        } else {
            ""
        }
    }

    private fun createLayoverText(): CharSequence {
        // makeWebViewLinks turns the links in the string into clickable spans, and each tap is
        // forwarded with its title and url.
        return WebUtils.makeWebViewLinks(
            resources.getString(R.string.mobile_multi_modal_self_transfer_tooltip_layover_time),
            object : WebUtils.OnUrlClickListener {
                override fun onUrlClick(title: String, url: String) {
                    onLinkClick(title, url)
                }
            }
        )
    }

    /**
     * Navigation actions of [SelfTransferViewModel]
     */
    sealed class NavigationAction : BaseNavigationAction() {
        data class LinkAction(val title: String, val url: String) : NavigationAction()
    }

    /**
     * Without supplied arguments, transferIds is empty and the transfer text stays blank.
     */
    open class Arguments(
        val transferIds: List<String> = emptyList()
    ) : PersistentData()
}
