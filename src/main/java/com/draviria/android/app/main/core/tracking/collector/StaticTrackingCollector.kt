/*
 * Builds the device, app and session properties attached to tracked events and sends them to the
 * event sender once app prerequisites are done. The visitor id is then also used to identify the
 * user for error reporting. Talkback detection asks the accessibility manager for enabled
 * spoken-feedback services.
 */
package com.draviria.android.app.main.core.tracking.collector

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityManager
import com.draviria.android.app.main.core.errorreporting.ErrorReporting
import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.splash.api.initialization.IAwaitAppPrerequisitesUseCase
import com.draviria.android.feature.tracking.collector.domain.ITrackingCollector
import com.draviria.android.feature.tracking.collector.domain.info.StaticInfo
import com.draviria.android.feature.tracking.sender.EventSender
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.utils.AppVersion
import com.draviria.mobile.events.common.GlobalProperties
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StaticTrackingCollector(
    private val appScope: CoroutineScope,
    private val context: Context,
    private val eventSender: EventSender,
    private val errorReporting: ErrorReporting,
    private val awaitAppPrerequisitesUseCase: IAwaitAppPrerequisitesUseCase,
    private val resourcesHelper: ResourcesHelper,
    private val appInstanceRepository: IAppInstanceRepository,
    private val appVersion: AppVersion,
) : ITrackingCollector {

    override fun initialize() {
        appScope.launch {
            // Both the static info and the error-reporting identity are set only after
            // prerequisites finish.
            awaitAppPrerequisitesUseCase()
            initializeStaticInfo()
        }
    }

    private fun initializeStaticInfo() {
        eventSender.setStaticInfo(collectStaticInfo())
        // Calls getVisitorId a second time instead of reusing the value stored in StaticInfo.
        errorReporting.identifyUser(appInstanceRepository.getVisitorId())
    }

    /**
     * The session id is a new random UUID on every call, so each initialize call produces a new
     * session id.
     */
    private fun collectStaticInfo(): StaticInfo {
        return StaticInfo(
            deviceManufacturer = Build.MANUFACTURER,
            deviceModel = Build.MODEL,
            deviceType = if (resourcesHelper.isTablet()) {
                // Tablet is chosen whenever the resources helper reports a tablet; otherwise the
                // device type is Phone.
                GlobalProperties.DeviceType.Tablet
            } else {
                GlobalProperties.DeviceType.Phone
            },
            project = GlobalProperties.Project.MobileAndroid,
            operatingSystem = GlobalProperties.Os.Android,
            operatingSystemSdk = Build.VERSION.SDK_INT.toString(),
            isTalkbackEnabled = isTalkbackEnabled(),
            applicationVersionCode = appVersion.code.toString(),
            applicationVersionName = appVersion.name,
            visitorId = appInstanceRepository.getVisitorId(),
            sessionId = UUID.randomUUID().toString()
        )
    }

    private fun isTalkbackEnabled(): Boolean {
        // A missing accessibility service counts as Talkback being off.
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager? ?: return false
        if (!manager.isEnabled) return false
        // Any enabled service with spoken feedback counts, not only Talkback itself, and an empty
        // list means false.
        val serviceInfo = manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
        return serviceInfo.isNotEmpty()
    }
}
