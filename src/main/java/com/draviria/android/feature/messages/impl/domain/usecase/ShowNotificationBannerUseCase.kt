/*
 * Decides for each inbox page whether the notification permission banner shows. The A/B test
 * variant picks the pages, and on those pages the permission flow decides.
 */
package com.draviria.android.feature.messages.impl.domain.usecase

import com.draviria.android.feature.messages.api.domain.model.InboxPage
import com.draviria.android.feature.notification.api.domain.INotificationPermissionRepository
import com.draviria.android.feature.notification.banner.api.remoteconfig.NotificationBannerAbTest
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Whether an inbox page shows the banner asking to turn notifications on: when the test's variant
 * names the page and notifications may not be posted yet.
 */
class ShowNotificationBannerUseCase(
    private val config: AbTestConfig,
    private val notificationPermissionRepository: INotificationPermissionRepository,
) {
    /**
     * The variant is read once per call, so a later config change does not reach a flow that was
     * already returned.
     */
    operator fun invoke(page: InboxPage): Flow<Boolean> {
        val variant = config.getVariant(NotificationBannerAbTest)
        // BannerOn and BannerOnAll turn the banner on for both Notifications and Offers; each of
        // the other two listed variants covers only one of these pages.
        val isOnPage = when (page) {
            InboxPage.Notifications -> variant in listOf(
                NotificationBannerAbTest.Variant.BannerOn,
                NotificationBannerAbTest.Variant.BannerNotificationsPriceAlerts,
                NotificationBannerAbTest.Variant.BannerOnAll,
            )
            InboxPage.Offers -> variant in listOf(
                NotificationBannerAbTest.Variant.BannerOn,
                NotificationBannerAbTest.Variant.BannerPriceAlertsOffers,
                NotificationBannerAbTest.Variant.BannerOnAll,
            )
            // Conversations never shows the banner, whatever the variant.
            InboxPage.Conversations -> false
        }
        // A page that is off gets a single false and never touches the permission repository.
        if (!isOnPage) return flowOf(false)
        // Emits true while permission is missing, so a false from the repository becomes true, and
        // follows each later change.
        return notificationPermissionRepository.hasNotificationPermission.map { hasPermission -> !hasPermission }
    }
}
