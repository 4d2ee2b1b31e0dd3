/*
 * Fragment base that can swap the framework's transition animation for an empty one. While the
 * private flag is set, every transition gets a do-nothing Animation lasting 350 ms; otherwise the
 * toolbar fragment's default is used.
 */
package com.draviria.android.architecture.view.noreenteranimation

import android.view.animation.Animation
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.draviria.android.architecture.view.toolbar.ToolbarFragment

abstract class NoReenterAnimationFragment<TBinding : ViewDataBinding>(
        @LayoutRes layoutId: Int,
) : ToolbarFragment<TBinding>(layoutId) {

    // region Private data
    private var isEnterAnimationDisabled: Boolean = false
    // endregion

    // region Base methods
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // The enter argument is not checked, so the swap applies to exit transitions as well.
        return if (isEnterAnimationDisabled) {
            // A plain Animation applies no transformation, so the view stays unchanged for 350 ms.
            object : Animation() {
                init {
                    duration = 350
                }
            }
        } else {
            super.onCreateAnimation(transit, enter, nextAnim)
        }
    }
    // endregion
}
