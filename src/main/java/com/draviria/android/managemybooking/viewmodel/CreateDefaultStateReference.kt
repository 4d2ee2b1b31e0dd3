/*
 * A bound property reference to ManageMyBookingViewModel.state, built on the Kotlin runtime's
 * PropertyReference0Impl. The descriptor string names the JVM getter that returns PersistentData.
 */
package com.draviria.android.managemybooking.viewmodel

import kotlin.jvm.internal.PropertyReference0Impl

@Suppress("UNUSED")
internal class CreateDefaultStateReference(model: ManageMyBookingViewModel) : PropertyReference0Impl(
    model,
    ManageMyBookingViewModel::class.java,
    "state",
    "getState()Lcom/draviria/android/architecture/model/PersistentData;",
    0
) {
    /**
     * The receiver is the model given to the super constructor, so this cast always holds and each
     * read returns the current state.
     */
    override fun get(): Any? = (this.receiver as ManageMyBookingViewModel).state
}
