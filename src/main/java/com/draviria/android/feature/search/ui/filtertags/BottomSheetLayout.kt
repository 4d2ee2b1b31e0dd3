/*
 * Draws a bottom sheet frame: a column on the theme's main surface colour with rounded top
 * corners, holding a handle or fixed gap, then a title slot, then the content slot. The side
 * navigation bar insets are padded outside the background, so the surface stops short of side
 * bars. The vertical insets are padded inside it, beneath a 16 dp bottom gap.
 */
package com.draviria.android.feature.search.ui.filtertags

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kiwi.orbit.compose.ui.OrbitTheme

@Composable
fun BottomSheetLayout(
    modifier: Modifier = Modifier,
    isDismissible: Boolean = true,
    title: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // Modifier order matters here: moving the horizontal inset padding after the background would
    // let the surface run under side bars. The bottom space is 16 dp plus the bar inset, e.g. 16 +
    // 48 = 64 dp.
    Column(
        modifier = modifier
            .windowInsetsPadding(
                WindowInsets.navigationBars.only(
                    WindowInsetsSides.Horizontal
                )
            )
            .background(
                color = OrbitTheme.colors.surface.main,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
            .padding(bottom = 16.dp)
            .windowInsetsPadding(
                insets = WindowInsets.navigationBars.only(WindowInsetsSides.Vertical),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // A non-dismissible sheet gets a plain 21 dp gap in place of the handle.
        if (isDismissible) Handle()
        else Spacer(modifier = Modifier.height(21.dp))

        // The title and content are laid out top-start in the same column, with no spacing between
        // them.
        title()
        content()
    }
}

@Composable
private fun Handle() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // A 44 by 5 dp bar, centred by the row, sits 8 dp below the sheet top, so the handle takes
        // 13 dp of height in total.
        Box(
            Modifier
                .padding(top = 8.dp)
                .width(44.dp)
                .height(5.dp)
                .background(
                    color = OrbitTheme.colors.surface.normal,
                    shape = RoundedCornerShape(3.dp)
                )
        )
    }
}
