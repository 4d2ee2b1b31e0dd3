package com.draviria.android.feature.splash.impl.domain.navigation

import android.os.Parcelable
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Why the splash was started. It goes in the splash's arguments, which are Java-serialized into the intent.
 */
sealed interface Launch : Parcelable, Serializable {

    /**
     * A plain start: from the launcher or with a deep link in the intent.
     */
    @Parcelize
    data object Default : Launch

    /**
     * A message action (push or inbox) to apply.
     */
    @Parcelize
    data class ActionRedirect(val message: String, val action: String, val feedback: String?) : Launch

    /**
     * A restart that goes on to the given screen.
     */
    @Parcelize
    data class NavigableRedirect(val activityNavigable: ActivityNavigable) : Launch
}
