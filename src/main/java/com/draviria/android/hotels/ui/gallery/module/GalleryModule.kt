/*
 * Registers GalleryViewModel with Koin. Callers must pass a SavedStateHandle as a parameter, and
 * resources come from the Koin graph.
 */
package com.draviria.android.hotels.ui.gallery.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.hotels.ui.gallery.ui.viewmodel.GalleryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val galleryModule = module {
    viewModel { (handle: SavedStateHandle) ->
        GalleryViewModel(
            state = handle,
            resources = get()
        )
    }
}
