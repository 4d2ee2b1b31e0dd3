/*
 * Supplies the enter animation as a stateless function object, so it can go wherever a lambda from
 * transition scope to EnterTransition is expected; incoming content slides upward into the
 * container.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

internal object NavHostEnterTransition :
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {

    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return with(scope) {
            slideIntoContainer(towards = AnimatedContentTransitionScope.SlideDirection.Up)
        }
    }
}
