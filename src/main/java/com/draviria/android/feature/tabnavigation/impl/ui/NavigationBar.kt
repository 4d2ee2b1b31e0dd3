/*
 * Draws the bottom tab bar as a Material BottomAppBar holding three or four items, each built by
 * the private NavigationBarItem helper. The caller owns the selection: each item is marked
 * selected by comparing its Tab with selectedTab, and a click only reports that Tab through
 * onTabClick, so the highlight moves only when the caller passes a new selectedTab. The Deals item
 * appears only when showDeals is true. Only the Profile item gets a notification count, which
 * shows a dot badge when it is above zero.
 */
package com.draviria.android.feature.tabnavigation.impl.ui

import android.annotation.SuppressLint
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.BottomAppBar
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.tabnavigation.api.ui.Tab
import com.draviria.android.feature.tabnavigation.impl.R
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.layout.expand
import kiwi.orbit.compose.ui.utils.plus

@OptIn(ExperimentalComposeUiApi::class)
@SuppressLint("UsingMaterialAndMaterial3Libraries")
@Composable
fun NavigationBar(
    selectedTab: Tab,
    showDeals: Boolean,
    profileNotificationCount: Int,
    onTabClick: (tab: Tab) -> Unit,
    navigationPadding: PaddingValues = PaddingValues()
) {
    // Setting testTagsAsResourceId on the bar exposes its testTag strings and those of the items
    // inside it as resource ids, so tests outside Compose can find them. The content padding is
    // the default app bar padding plus the caller's navigationPadding.
    BottomAppBar(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("tab_bottom_app_bar"),
        backgroundColor = OrbitTheme.colors.surface.main,
        contentPadding = AppBarDefaults.ContentPadding + navigationPadding
    ) {
        NavigationBarItem(
            label = stringResource(id = R.string.mobile_tabbar_search),
            icon = Icons.Search,
            selected = selectedTab == Tab.SEARCH,
            onClick = { onTabClick(Tab.SEARCH) },
            modifier = Modifier.testTag("search")
        )
        // When showDeals is false the bar holds three items instead of four, and the remaining
        // items share the row.
        if (showDeals) {
            NavigationBarItem(
                label = stringResource(id = R.string.mobile_tabbar_good_deals),
                icon = Icons.DealsV2,
                selected = selectedTab == Tab.DEALS,
                onClick = { onTabClick(Tab.DEALS) },
                modifier = Modifier.testTag("deals")
            )
        }
        NavigationBarItem(
            label = stringResource(id = R.string.mobile_tabbar_bookings),
            icon = Icons.Ticket,
            selected = selectedTab == Tab.BOOKING,
            onClick = { onTabClick(Tab.BOOKING) },
            modifier = Modifier.testTag("bookings")
        )
        // This is the only item that passes notificationCount; the other items use the default of
        // 0, so they never show the badge.
        NavigationBarItem(
            label = stringResource(id = R.string.mobile_tabbar_profile),
            icon = Icons.AccountCircle,
            selected = selectedTab == Tab.PROFILE,
            onClick = { onTabClick(Tab.PROFILE) },
            modifier = Modifier.testTag("profile"),
            notificationCount = profileNotificationCount
        )
    }
}

/**
 * Declared on RowScope because BottomNavigationItem must be called inside the bar's row.
 */
@SuppressLint("MaterialDesignInsteadOrbitDesign")
@Composable
private fun RowScope.NavigationBarItem(
    label: String,
    icon: Painter,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    notificationCount: Int = 0
) {
    // Passed below as the selected and unselected content colors, so the icon and the label switch
    // color together with the selected flag.
    val selectedColor = OrbitTheme.colors.primary.normal
    val unselectedColor = OrbitTheme.colors.content.minor

    BottomNavigationItem(
        selected = selected,
        onClick = onClick,
        icon = {
            Box(contentAlignment = Alignment.TopCenter) {
                // The icon has no content description of its own; the visible label text sits
                // beside it in the same item.
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )

                // Qualified to use the non-scoped variant instead of RowScope.AnimatedVisibility.
                androidx.compose.animation.AnimatedVisibility(
                    visible = notificationCount > 0,
                    enter = fadeIn(),
                    exit = fadeOut(),
                    modifier = Modifier.offset(x = 11.dp, y = (-1).dp)
                ) {
                    // An 8dp circle in the critical color, shown only while notificationCount > 0.
                    // Both the icon and the dot are aligned top-center, and the parent is offset
                    // 11dp right and 1dp up. So the dot's centre is 11dp right of the icon's
                    // centre and spans from 7dp to 15dp. It overlaps the 24dp icon's right edge at
                    // 12dp and rises 1dp above its top.
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .background(OrbitTheme.colors.critical.normal, CircleShape)
                    )
                }
            }
        },
        modifier = modifier,
        label = {
            Text(
                text = label,
                modifier = Modifier.expand(11.dp, 0.dp),
                overflow = TextOverflow.Clip,
                maxLines = 1,
                style = OrbitTheme.typography.bodySmallMedium.copy(textAlign = TextAlign.Center)
            )
        },
        selectedContentColor = selectedColor,
        unselectedContentColor = unselectedColor
    )
}
