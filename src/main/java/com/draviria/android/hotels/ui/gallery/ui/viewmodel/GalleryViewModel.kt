/*
 * Drives a paged image gallery from the image list in its arguments. Selecting a page updates the
 * caption and a position counter, and closing finishes the screen through its view state. Title
 * and progress stay empty until a page is first selected.
 */
package com.draviria.android.hotels.ui.gallery.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.hotels.ui.gallery.ui.model.GalleryImage
import com.skypicker.main.R

class GalleryViewModel(
    state: SavedStateHandle,
    private val resources: ResourcesHelper
) : BaseViewModel<GalleryViewModel.Arguments>(state) {

    val title: MutableLiveData<String> by liveData("")
    val progress: MutableLiveData<String> by liveData("")
    val images: LiveData<List<GalleryImage>> by liveData(arguments.images)

    fun onPageSelected(position: Int) {
        // An out-of-range position gives an empty title instead of throwing.
        title.value = arguments.images.getOrNull(position)?.title ?: ""
        // Position is zero-based, so the label gets position + 1: position 2 with 5 images passes
        // 3 and 5 as format arguments.
        progress.value = resources.getString(
            R.string.mobile_hotels_gallery_pagination,
            position + 1,
            arguments.images.size
        )
    }

    fun onCloseClicked() {
        setViewState(ViewState.Finished)
    }

    override fun createDefaultArguments(): Arguments {
        return Arguments(emptyList())
    }

    data class Arguments(val images: List<GalleryImage>) : PersistentData()

}
