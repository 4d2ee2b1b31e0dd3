/*
 * Shows Compose content for a modal bottom sheet in its own application-panel window, laid over
 * the window of the given host view. The window takes the host's window token and its lifecycle,
 * view-model store and saved-state owners, so composition and rememberSaveable behave as they do
 * in the host. Callers call setCustomContent, then show, and later dismiss. Back key presses are
 * tracked from down to up and then passed to the supplied back-pressed dispatcher; the window does
 * not close itself.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.draviria.android.shared.ui.navigation.modalsheet

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.R
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewRootForInspector
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import java.util.UUID
import kotlin.math.roundToInt

@SuppressLint("ViewConstructor")
internal class ModalSheetWindow(
    private val properties: ModalBottomSheetProperties,
    private val onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner,
    private val composeView: View,
    saveId: UUID,
) : AbstractComposeView(composeView.context), ViewTreeObserver.OnGlobalLayoutListener, ViewRootForInspector {
    /**
     * AbstractComposeView reads this on attach. It stays false until setCustomContent runs, so
     * calling show first attaches a view that composes nothing.
     */
    override val shouldCreateCompositionOnAttachedToWindow get() = shouldCreateComposition

    // Set once custom content has been provided.
    private var shouldCreateComposition = false

    /**
     * The renamed JVM setter keeps this property's setter from clashing with the private
     * setContent method below, which has the same JVM signature.
     */
    @set:JvmName("setContentState")
    private var content: @Composable () -> Unit by mutableStateOf({})

    private val windowManager: WindowManager =
        composeView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * Built once at construction, so the host's applicationWindowToken and secure flag are read at
     * that moment and are not refreshed later.
     */
    private val params: WindowManager.LayoutParams =
        WindowManager.LayoutParams().apply {
            gravity = Gravity.TOP or Gravity.START
            type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
            // Width in pixels is screenWidthDp times density, rounded; for example, 411 dp at
            // density 2.625 gives 1078.875, which becomes 1079 px.
            width = getDisplayWidth()
            height = WindowManager.LayoutParams.MATCH_PARENT
            format = PixelFormat.TRANSLUCENT
            title = "Modal Window"
            token = composeView.applicationWindowToken
            // Infix and/or bind left to right, so the cheek-press and alt-focusable-IM flags are
            // cleared first, then FLAG_LAYOUT_NO_LIMITS is added.
            flags = flags and (
                WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES or
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                ).inv() or
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS

            // SecureOn and SecureOff force the flag on or off; Inherit copies FLAG_SECURE from the
            // host's root window.
            flags =
                if (shouldApplySecureFlag(properties.securePolicy, isFlagSecureEnabled(composeView))) {
                    flags or WindowManager.LayoutParams.FLAG_SECURE
                } else {
                    flags and (WindowManager.LayoutParams.FLAG_SECURE.inv())
                }

            // material3 1.3 sheets are always focusable (their properties no longer carry
            // isFocusable), so the window takes key events such as Back.
            flags = flags and (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE.inv())
        }

    init {
        // Use the app window's content id for this view.
        id = android.R.id.content
        // Without these owners a compose view in a separate window cannot find a lifecycle, so the
        // host's owners are copied across.
        setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())
        // Set unique id for AbstractComposeView. This allows state restoration for the state
        // defined inside the Popup via rememberSaveable()
        setTag(R.id.compose_view_saveable_id_tag, "Popup:$saveId")
        // Lets sheet content draw outside this view's bounds.
        setClipChildren(false)
    }

    private fun setContent(content: @Composable () -> Unit) {
        this.content = content
    }

    private fun getDisplayWidth(): Int {
        val density = context.resources.displayMetrics.density
        val deviceWidth = context.resources.configuration.screenWidthDp
        return (deviceWidth * density).roundToInt()
    }

    @Composable
    override fun Content() {
        // Sheet content that registers back callbacks reaches the same dispatcher that
        // dispatchKeyEvent calls on Back.
        CompositionLocalProvider(LocalOnBackPressedDispatcherOwner provides onBackPressedDispatcherOwner) {
            content()
        }
    }

    fun setCustomContent(
        parent: CompositionContext?,
        content: @Composable () -> Unit,
    ) {
        // A null parent leaves any previously set parent context as it is.
        if (parent != null) {
            setParentCompositionContext(parent)
        }
        setContent(content)
        shouldCreateComposition = true
    }

    fun show() {
        windowManager.addView(this, params)
    }

    /**
     * The owners are cleared before removeViewImmediate, which detaches the view synchronously.
     */
    fun dismiss() {
        setViewTreeLifecycleOwner(null)
        setViewTreeSavedStateRegistryOwner(null)
        composeView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        windowManager.removeViewImmediate(this)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // When shouldDismissOnBackPress is false, Back falls through to default dispatch.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && properties.shouldDismissOnBackPress) {
            // With no dispatcher state the press cannot be tracked, so default handling is used.
            if (keyDispatcherState == null) {
                return super.dispatchKeyEvent(event)
            }

            // The first down starts tracking and is consumed; repeated downs fall through to
            // super.
            if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
                keyDispatcherState?.startTracking(event, this)

                return true
            } else if (event.action == KeyEvent.ACTION_UP) {
                val state = keyDispatcherState
                // Only an up matching a tracked, uncanceled down triggers onBackPressed. A stray
                // up, or one after cancel, goes to default dispatch.
                if (state != null && state.isTracking(event) && !event.isCanceled) {
                    onBackPressedDispatcherOwner.onBackPressedDispatcher.onBackPressed()

                    return true
                }
            }
        }

        return super.dispatchKeyEvent(event)
    }

    override fun onGlobalLayout() {
    }

    /**
     * Returns whether [view] has a flag [WindowManager.LayoutParams.FLAG_SECURE] set.
     */
    private fun isFlagSecureEnabled(view: View): Boolean {
        // Checks the root view of the host, whose layout params carry the window flags.
        val composeView = view.rootView
        val p = composeView.layoutParams
        // Infix and binds tighter than !=, so the masked flags are compared with zero; params that
        // are not WindowManager.LayoutParams count as no flags, giving false.
        return ((p as? WindowManager.LayoutParams)?.flags ?: 0) and
            WindowManager.LayoutParams.FLAG_SECURE != 0
    }

    /**
     * Checks the [securePolicy] and returns whether the flag [WindowManager.LayoutParams.FLAG_SECURE]
     * should be set on the popup's window.
     *
     * @param securePolicy the policy defining popup's secureFlag - to set the flag or not.
     * @param isFlagSecureEnabled whether the popup's parent (i.e. the composable being behind the
     * popup) has this flag enabled.
     */
    private fun shouldApplySecureFlag(
        securePolicy: SecureFlagPolicy,
        isFlagSecureEnabled: Boolean,
    ): Boolean =
        when (securePolicy) {
            SecureFlagPolicy.SecureOff -> false
            SecureFlagPolicy.SecureOn -> true
            // With Inherit, the result follows isFlagSecureEnabled computed from the host.
            SecureFlagPolicy.Inherit -> isFlagSecureEnabled
        }
}
