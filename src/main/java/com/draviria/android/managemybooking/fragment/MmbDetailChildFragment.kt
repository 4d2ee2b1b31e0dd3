/*
 * Base for manage-my-booking detail screens that gives each one the same transition: slide in from
 * the right when opened, slide out to the right when closed, with a fade for the screen
 * underneath.
 */
package com.draviria.android.managemybooking.fragment

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.draviria.android.tabnavigation.fragment.TabNavigationFragment
import com.ncapdevi.fragnav.FragNavTransactionOptions
import com.skypicker.main.R

abstract class MmbDetailChildFragment<TBinding : ViewDataBinding>(@LayoutRes layoutRes: Int) : TabNavigationFragment<TBinding>(layoutRes) {

    override val transactionOptions: FragNavTransactionOptions
        get() = with(FragNavTransactionOptions.Builder()) {
            customAnimations(R.anim.slide_in_right, R.anim.no_anim_faster, R.anim.fade_in, R.anim.slide_out_right)
            build()
        }

}
