/*
 * Picks the first screen to open after launch, based on how the app was started: a pending
 * deeplink, a message action redirect, or a navigable carried by the launch itself. Each branch
 * may yield null.
 */
package com.draviria.android.feature.splash.impl.domain.navigation

import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.deeplink.api.Navigable
import com.draviria.android.feature.messages.api.domain.IRedirectMessageActionUseCase

class ResolveLaunchNavigableUseCase(
    private val appInstanceRepository: IAppInstanceRepository,
    private val redirectMessageActionUseCase: IRedirectMessageActionUseCase,
    private val createDeeplinkNavigableUseCase: CreateDeeplinkNavigableUseCase,
    private val createDefaultNavigableUseCase: CreateDefaultNavigableUseCase
) {
    /**
     * resolve initial navigable
     */
    suspend operator fun invoke(launch: Launch): Navigable {
        // Each branch may produce null, so the value is nullable until the fallback below.
        val navigable = when (launch) {
            is Launch.Default -> createDeeplinkNavigableUseCase()
            is Launch.ActionRedirect -> redirectMessageActionUseCase(
                messageId = launch.message,
                action = launch.action,
                keepInMessagesHost = false
            )
            is Launch.NavigableRedirect -> launch.activityNavigable
        }

        // Called on every path, after the branch has been resolved and before any fallback is
        // built.
        appInstanceRepository.notifyFirstRun()
        // A null from any branch falls back to the default navigable.
        return navigable ?: createDefaultNavigableUseCase()
    }
}
