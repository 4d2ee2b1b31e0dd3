/*
 * Sets up process-wide Android StrictMode and fragment strict mode checks. Thread checks for slow
 * calls, disk access and network use log and flash the screen, and VM checks for leaks and file
 * URI exposure only log. Fragment checks crash the app, except for the listed pairs of fragment
 * and violation type.
 */
package com.draviria.android.app.main.core.helper

import android.os.StrictMode
import android.os.StrictMode.ThreadPolicy
import android.os.StrictMode.VmPolicy
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.RetainInstanceUsageViolation
import androidx.fragment.app.strictmode.WrongFragmentContainerViolation
import com.facebook.login.LoginFragment

object StrictModeHelper {

    /**
     * Each call replaces the current thread, VM and default fragment policies with the ones built
     * here, so a later call overrides earlier settings.
     */
    fun initialize() {
        StrictMode.setThreadPolicy(
            ThreadPolicy.Builder()
                .detectCustomSlowCalls()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()
                .penaltyLog()
                .penaltyFlashScreen()
                .build(),
        )

        StrictMode.setVmPolicy(
            VmPolicy.Builder()
                .detectActivityLeaks()
                .detectFileUriExposure()
                .detectLeakedClosableObjects()
                .detectLeakedRegistrationObjects()
                .detectLeakedSqlLiteObjects()
                .penaltyLog()
                .build(),
        )

        // penaltyDeath makes any fragment violation not allowed below throw, so a new exemption
        // has to be added inside the apply block before build.
        FragmentStrictMode.defaultPolicy = FragmentStrictMode.Policy.Builder()
            .detectFragmentReuse()
            .detectFragmentTagUsage()
            .detectRetainInstanceUsage()
            .detectSetUserVisibleHint()
            .detectTargetFragmentUsage()
            .detectWrongFragmentContainer()
            .penaltyDeath()
            .apply {
                // Each allowViolation call exempts one fragment class from one violation type, so
                // LoginFragment needs two calls to cover both types.
                allowViolation(
                    LoginFragment::class.java,
                    RetainInstanceUsageViolation::class.java,
                )

                allowViolation(
                    LoginFragment::class.java,
                    WrongFragmentContainerViolation::class.java,
                )

                // These fragments are named by string, so they are exempted without their classes
                // being referenced in this code.
                allowViolation(
                    "com.chuckerteam.chucker.internal.ui.transaction.TransactionOverviewFragment",
                    WrongFragmentContainerViolation::class.java,
                )

                allowViolation(
                    "com.chuckerteam.chucker.internal.ui.transaction.TransactionPayloadFragment",
                    WrongFragmentContainerViolation::class.java,
                )
            }
            .build()
    }
}
