/*
 * Starts the Forter SDK during app initialization: the returned Completable, once subscribed,
 * initializes the SDK singleton with the application, the site id resource, the stored visitor id
 * and the device's mobile id, then registers activity lifecycle callbacks and records an
 * app-active event.
 */
package com.draviria.android.booking.helper

import android.app.Application
import com.forter.mobile.fortersdk.ForterSDK
import com.forter.mobile.fortersdk.models.TrackType
import com.draviria.android.architecture.helper.Helper
import com.draviria.android.core.Initializable
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import io.reactivex.Completable

class ForterHelper(
    private val application: Application,
    private val resources: ResourcesHelper,
    private val deviceHelper: DeviceHelper,
    private val preferencesHelper: PreferencesHelper
) : Helper(), Initializable {

    override fun initialize(): Completable = Completable.fromAction {
        ForterSDK.getInstance().apply {
            init(
                application,
                resources.getString(R.string.forter_site_id),
                preferencesHelper.visitorId,
                deviceHelper.getMobileUid()
            )
            // These run after init in the same action, so an exception thrown by init skips them
            // and ends the Completable with that error.
            application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
            trackAction(TrackType.APP_ACTIVE)
        }
    }
}
