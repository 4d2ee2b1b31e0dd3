/*
 * A content-type function that returns null for every item, whatever its value.
 */
package com.draviria.android.feature.faqchat.impl.ui

object FaqChatMessagesNullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
