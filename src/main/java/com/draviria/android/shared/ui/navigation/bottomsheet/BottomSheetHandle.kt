/*
 * Draws the sheet's drag handle: a 44 by 5 dp rounded bar in the theme's normal surface color,
 * centred horizontally 8 dp below the top.
 */
package com.draviria.android.shared.ui.navigation.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kiwi.orbit.compose.ui.OrbitTheme

private val HandleShape = RoundedCornerShape(3.dp)

@Composable
public fun BottomSheetDragHandle(modifier: Modifier = Modifier) {
    // fillMaxWidth followed by wrapContentSize lets the fixed 44 dp width sit centred inside the
    // full width instead of being stretched to it.
    Box(
        modifier = modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
            .wrapContentSize()
            .width(44.dp)
            .height(5.dp)
            .background(
                color = OrbitTheme.colors.surface.normal,
                shape = HandleShape,
            ),
    )
}
