package com.draviria.android.feature.pushnotification.impl.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.draviria.android.feature.pushnotification.impl.domain.usecase.PlanRefreshAndRegisterPushTokenUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/*
    Plans a refresh and re-registration of the push token after the app has been updated.
*/
class AppUpdatedBroadcastReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * Resolved lazily through Koin, so the use case is only created when a matching action
     * arrives.
     */
    private val planPushNotificationRefreshUseCase by inject<PlanRefreshAndRegisterPushTokenUseCase>()

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action is ignored.
        if (intent?.action != Intent.ACTION_MY_PACKAGE_REPLACED) return
        planPushNotificationRefreshUseCase()
    }
}
