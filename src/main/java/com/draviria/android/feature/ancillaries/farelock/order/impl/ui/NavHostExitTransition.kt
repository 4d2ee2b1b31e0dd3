/*
 * Supplies the exit animation as a stateless function object, usable where a lambda from
 * transition scope to ExitTransition is expected; outgoing content slides downward, opposite to
 * NavHostEnterTransition's upward slide.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

internal object NavHostExitTransition :
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {

    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return with(scope) {
            slideOutOfContainer(towards = AnimatedContentTransitionScope.SlideDirection.Down)
        }
    }
}
