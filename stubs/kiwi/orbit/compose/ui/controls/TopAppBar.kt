// Stand-in for the Orbit design system's top app bars and their scroll behaviour
// (kiwi.orbit.compose.ui.controls), which are not available: a bar with navigation icon, title and
// actions, and a large variant whose big title collapses as the content scrolls.
package kiwi.orbit.compose.ui.controls

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.icons.TopAppBarIcons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.foundation.ProvideMergedTextStyle
import kotlin.math.roundToInt

/** How far a collapsing top bar is collapsed: [heightOffset] runs from 0 down to [heightOffsetLimit]. */
@Stable
class TopAppBarState(initialHeightOffsetLimit: Float, initialHeightOffset: Float, initialContentOffset: Float) {
    var heightOffsetLimit by mutableFloatStateOf(initialHeightOffsetLimit)

    private var offset by mutableFloatStateOf(initialHeightOffset)
    var heightOffset: Float
        get() = offset
        set(value) {
            offset = value.coerceIn(minimumValue = heightOffsetLimit.coerceAtMost(0f), maximumValue = 0f)
        }

    var contentOffset by mutableFloatStateOf(initialContentOffset)

    val collapsedFraction: Float
        get() = if (heightOffsetLimit != 0f) heightOffset / heightOffsetLimit else 0f

    companion object {
        val Saver: Saver<TopAppBarState, *> = listSaver(
            save = { listOf(it.heightOffsetLimit, it.heightOffset, it.contentOffset) },
            restore = { TopAppBarState(it[0], it[1], it[2]) },
        )
    }
}

@Composable
fun rememberTopAppBarState(
    initialHeightOffsetLimit: Float = -Float.MAX_VALUE,
    initialHeightOffset: Float = 0f,
    initialContentOffset: Float = 0f,
): TopAppBarState = rememberSaveable(saver = TopAppBarState.Saver) {
    TopAppBarState(initialHeightOffsetLimit, initialHeightOffset, initialContentOffset)
}

@Stable
interface TopAppBarScrollBehavior {
    val state: TopAppBarState
    val nestedScrollConnection: NestedScrollConnection

    companion object {
        /** Collapses the bar as content scrolls up; expands it again once the content is back at its top. */
        @Composable
        fun exitUntilCollapsed(state: TopAppBarState = rememberTopAppBarState()): TopAppBarScrollBehavior =
            remember(state) { ExitUntilCollapsedScrollBehavior(state) }
    }
}

/**
 * This stub has no canScroll check and no snap or fling animation specs. Material3's
 * exitUntilCollapsedScrollBehavior takes all three, and skips pre-scroll handling when canScroll
 * returns false.
 */
private class ExitUntilCollapsedScrollBehavior(override val state: TopAppBarState) : TopAppBarScrollBehavior {
    /**
     * There is no onPostFling here, so a fling that ends with the bar part-way collapsed leaves it
     * there. Material3's exitUntilCollapsedScrollBehavior instead animates the bar on to fully
     * expanded or fully collapsed after a fling.
     */
    override val nestedScrollConnection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            if (available.y > 0f) return Offset.Zero
            val previous = state.heightOffset
            state.heightOffset = previous + available.y
            return Offset(0f, state.heightOffset - previous)
        }

        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
            state.contentOffset += consumed.y
            if (available.y < 0f || consumed.y < 0f) {
                val previous = state.heightOffset
                state.heightOffset = previous + consumed.y
                return Offset(0f, state.heightOffset - previous)
            }
            if (available.y > 0f) {
                val previous = state.heightOffset
                state.heightOffset = previous + available.y
                return Offset(0f, state.heightOffset - previous)
            }
            return Offset.Zero
        }
    }
}

@Composable
private fun TopAppBarRow(
    title: @Composable () -> Unit,
    onNavigateUp: (() -> Unit)?,
    navigationIcon: (@Composable () -> Unit)?,
    actions: @Composable RowScope.() -> Unit,
    titleAlpha: Float,
) {
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        when {
            navigationIcon != null -> navigationIcon()
            else -> Box(Modifier.padding(start = 16.dp))
        }
        Box(Modifier.weight(1f).padding(horizontal = 4.dp).alpha(titleAlpha)) {
            ProvideMergedTextStyle(OrbitTheme.typography.title4) { title() }
        }
        actions()
    }
}

@Composable
private fun navigationButton(onNavigateUp: (() -> Unit)?, icon: Painter): (@Composable () -> Unit)? {
    if (onNavigateUp == null) return null
    return { IconButton(onClick = onNavigateUp) { Icon(icon, contentDescription = null) } }
}

@Composable
fun TopAppBar(
    title: @Composable () -> Unit,
    onNavigateUp: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    navigationIcon: Painter = TopAppBarIcons.Back,
    actions: @Composable RowScope.() -> Unit = {},
    extraContent: (@Composable () -> Unit)? = null,
    elevation: Dp = OrbitTheme.elevations.level1,
    scrollBehavior: TopAppBarScrollBehavior? = null,
    onNavigationClick: (() -> Unit)? = null,
    onBack: (() -> Unit)? = null,
    icon: Painter? = null,
) {
    TopAppBar(
        title = title,
        navigationIcon = navigationButton(onNavigateUp ?: onNavigationClick ?: onBack, icon ?: navigationIcon) ?: {},
        modifier = modifier,
        actions = actions,
        extraContent = extraContent,
        elevation = elevation,
    )
}

@Composable
fun TopAppBar(
    title: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
    extraContent: (@Composable () -> Unit)? = null,
    elevation: Dp = OrbitTheme.elevations.level1,
) {
    Surface(modifier = modifier, elevation = elevation) {
        Column(Modifier.windowInsetsPadding(WindowInsets.statusBars)) {
            TopAppBarRow(title, null, navigationIcon, actions, titleAlpha = 1f)
            extraContent?.invoke()
        }
    }
}

@Composable
fun TopAppBarLarge(
    title: @Composable () -> Unit,
    onNavigateUp: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    navigationIcon: Painter = TopAppBarIcons.Back,
    actions: @Composable RowScope.() -> Unit = {},
    largeTitle: @Composable () -> Unit = title,
    scrollBehavior: TopAppBarScrollBehavior? = null,
    onBackClick: (() -> Unit)? = null,
    isNavIconVisible: Boolean = true,
    topAppBarScrollBehavior: TopAppBarScrollBehavior? = null,
    topBarScrollBehaviour: TopAppBarScrollBehavior? = null,
    showDivider: Boolean = false,
    pinned: Boolean = false,
    largeElevated: Boolean = false,
    elevated: Boolean = false,
) {
    val behavior = scrollBehavior ?: topAppBarScrollBehavior ?: topBarScrollBehaviour
    val collapsed = behavior?.state?.collapsedFraction ?: 0f
    val navigation = if (isNavIconVisible) navigationButton(onNavigateUp ?: onBackClick, navigationIcon) else null
    val elevation = if (elevated || (largeElevated && collapsed >= 1f) || collapsed >= 1f) {
        OrbitTheme.elevations.level1
    } else {
        OrbitTheme.elevations.none
    }
    Surface(modifier = modifier, elevation = elevation) {
        Column(Modifier.windowInsetsPadding(WindowInsets.statusBars)) {
            TopAppBarRow(title, null, navigation, actions, titleAlpha = if (pinned) 1f else collapsed)
            Box(
                Modifier
                    .clipToBounds()
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        behavior?.state?.heightOffsetLimit = -placeable.height.toFloat()
                        val height = (placeable.height + (behavior?.state?.heightOffset ?: 0f)).roundToInt()
                            .coerceAtLeast(0)
                        layout(placeable.width, height) { placeable.place(0, height - placeable.height) }
                    }
                    .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
                    .alpha(1f - collapsed),
            ) {
                ProvideMergedTextStyle(OrbitTheme.typography.title1) { largeTitle() }
            }
            if (showDivider) Separator()
        }
    }
}
