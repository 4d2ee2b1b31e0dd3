/*
 * Maps an index to the content type of items[index]; an out-of-range index throws.
 */
package com.draviria.android.feature.faqchat.impl.ui

class FaqChatMessagesContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
