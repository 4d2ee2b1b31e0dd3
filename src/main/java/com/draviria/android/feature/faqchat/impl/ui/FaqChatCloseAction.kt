/*
 * A function object that passes each invocation to the onClose callback.
 */
package com.draviria.android.feature.faqchat.impl.ui

private class FaqChatCloseAction(private val callbacks: FaqChatCallbacks) : () -> Unit {
    override fun invoke() = callbacks.onClose()
}
