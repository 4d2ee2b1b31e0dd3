// Stand-in for the Orbit design system's Scaffold and toasts (kiwi.orbit.compose.ui.controls), which
// are not available: the screen frame lays out its bars and content with material3, and a toast
// shows its message for a few seconds.
package kiwi.orbit.compose.ui.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.icons.IconName
import kiwi.orbit.compose.ui.OrbitTheme
import kotlinx.coroutines.delay

@Stable
class ToastHostState {
    internal val queue = mutableStateListOf<ToastData>()

    /** Queues a toast; the [ToastHost] shows it, then the next one. */
    fun showToast(message: String, iconName: IconName? = null, icon: IconName? = null) {
        queue.add(ToastData(message, iconName ?: icon))
    }

    internal class ToastData(val message: String, val iconName: IconName?)
}

@Composable
fun rememberToastHostState(): ToastHostState = remember { ToastHostState() }

@Composable
fun ToastHost(hostState: ToastHostState, modifier: Modifier = Modifier) {
    val toast = hostState.queue.firstOrNull() ?: return
    LaunchedEffect(toast) {
        delay(ToastDurationMillis)
        hostState.queue.remove(toast)
    }
    Surface(
        modifier = modifier.padding(16.dp).fillMaxWidth(),
        shape = OrbitTheme.shapes.normal,
        color = OrbitTheme.colors.content.normal,
        elevation = OrbitTheme.elevations.level2,
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (toast.iconName != null) {
                Icon(toast.iconName.painter, contentDescription = null, modifier = Modifier.size(20.dp))
            }
            Text(toast.message)
        }
    }
}

private const val ToastDurationMillis = 4000L

@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    backgroundColor: Color = OrbitTheme.colors.surface.main,
    containerColor: Color = backgroundColor,
    topBar: @Composable () -> Unit = {},
    topAppBar: (@Composable () -> Unit)? = null,
    action: (@Composable () -> Unit)? = null,
    bottomBar: (@Composable () -> Unit)? = null,
    toastHostState: ToastHostState = rememberToastHostState(),
    content: @Composable (contentPadding: PaddingValues) -> Unit,
) {
    androidx.compose.material3.Scaffold(
        modifier = modifier,
        topBar = topAppBar ?: topBar,
        bottomBar = {
            Column {
                action?.let { Box(Modifier.padding(16.dp)) { it() } }
                bottomBar?.invoke()
            }
        },
        snackbarHost = { ToastHost(toastHostState) },
        containerColor = containerColor,
        contentColor = OrbitTheme.colors.content.normal,
        content = content,
    )
}
