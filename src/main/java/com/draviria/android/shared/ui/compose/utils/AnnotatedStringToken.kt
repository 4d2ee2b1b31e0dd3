/*
 * Tokens from the tag parser, each holding the text between its tag and the next; the subtype
 * names the opening tag.
 */
package com.draviria.android.shared.ui.compose.utils

sealed interface AnnotatedStringToken {
    val text: String

    /**
     * isAfterCloseTag makes the builder pop the innermost open style first.
     */
    data class Simple(
        override val text: String,
        val isAfterCloseTag: Boolean,
    ) : AnnotatedStringToken

    data class Reference(override val text: String) : AnnotatedStringToken
    data class Bold(override val text: String) : AnnotatedStringToken
    data class Strong(override val text: String) : AnnotatedStringToken
    data class Link(override val text: String, val url: String) : AnnotatedStringToken
    data class AppLink(override val text: String, val n: Int) : AnnotatedStringToken
}
