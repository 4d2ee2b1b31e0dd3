package com.draviria.android.core.helper.image

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition
import com.bumptech.glide.request.transition.NoTransition
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory

/**
 * Cross-fades from the placeholder to a loaded image; an image already in the memory cache shows at
 * once. The placeholder fades out as the image fades in, so transparent images don't show it through.
 */
class CrossFadeFactory : TransitionFactory<Drawable> {

    override fun build(dataSource: DataSource, isFirstResource: Boolean): Transition<Drawable> =
        if (dataSource == DataSource.MEMORY_CACHE) {
            NoTransition.get()
        } else {
            DrawableCrossFadeTransition(DURATION_MS, true)
        }

    private companion object {
        const val DURATION_MS = 300
    }
}
