/*
 * Base for toolbar fragments that hand back a Result; it replaces the transition animation with an
 * empty 350 ms animation, for entering and exiting alike, while isEnterAnimationDisabled is true,
 * and otherwise uses the default fragment animation.
 */
package com.evtevia.skypicker.fragment.generic

import android.view.animation.Animation
import androidx.databinding.ViewDataBinding
import com.evtevia.skypicker.fragment.base.ToolbarFragment
import com.evtevia.skypicker.viewmodel.base.IToolbarView
import com.evtevia.skypicker.viewmodel.base.ToolbarFragmentViewModel

abstract class ResultFragment<T : IToolbarView, R : ToolbarFragmentViewModel<T, *, *>, B : ViewDataBinding, Result> : ToolbarFragment<T, R, B>(), IToolbarView {

    private var isEnterAnimationDisabled = false

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        if (isEnterAnimationDisabled) {
            val animation = object : Animation(){}
            animation.duration = 350
            return animation
        }

        return super.onCreateAnimation(transit, enter, nextAnim)
    }
}
