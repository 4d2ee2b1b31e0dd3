/*
 * Renders marked-up text whose links can be tapped or triggered through accessibility actions. The
 * text is parsed once into tokens, which both build the styled string and drive hit-testing.
 * findLinkToken maps a tap offset back to a token; app links then report their number, and web
 * links report their URL and text to the caller's callbacks.
 */
package com.draviria.android.shared.ui.compose.controls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.draviria.android.shared.ui.compose.utils.AnnotatedStringToken
import com.draviria.android.shared.ui.compose.utils.buildAnnotatedString
import com.draviria.android.shared.ui.compose.utils.parseAsAnnotatedStringTokens

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.foundation.LocalTextStyle

@Composable
@Suppress("LongParameterList", "UseCheckOrError", "ComplexMethod", "NestedBlockDepth")
public fun AnnotatedClickableText(
    text: String,
    modifier: Modifier = Modifier,
    onAppLinkClick: (n: Int) -> Unit = { },
    onLinkClick: (url: String, text: String) -> Unit = { _, _ -> },
    emphasisColor: Color = Color.Unspecified,
    linkColor: Color = OrbitTheme.colors.content.highlight,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign = TextAlign.Unspecified,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
    spanStyle: SpanStyle? = null
) {
    // The text is parsed only when it changes. The same token list feeds styling, accessibility
    // actions and click lookup, so all three agree on where the links are.
    val tokens = remember(text) { parseAsAnnotatedStringTokens(text) }
    // tokens needs no key of its own because it is derived from text alone.
    val annotatedString = remember(text, style, emphasisColor, linkColor, spanStyle) {
        buildAnnotatedString(tokens, style, emphasisColor, linkColor, spanStyle)
    }

    ClickableText(
        modifier = modifier.semantics {
            // Gives each link its own accessibility action. App links are labelled by their own
            // number and web links by their position among web links, counting from 1. Other
            // tokens add no action.
            customActions = buildList {
                var linkIndex = 1
                tokens.forEach { token ->
                    when (token) {
                        is AnnotatedStringToken.AppLink -> CustomAccessibilityAction(
                            label = "applink${token.n}",
                            action = { onAppLinkClick(token.n); true }
                        )

                        is AnnotatedStringToken.Link -> CustomAccessibilityAction(
                            label = "link$linkIndex",
                            action = { onLinkClick(token.url, token.text); true },
                        ).also { linkIndex++ }

                        else -> null
                    }?.let { add(it) }
                }
            }
        },
        text = annotatedString,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        textAlign = textAlign,
        onTextLayout = onTextLayout,
        style = style,
        canHandleClick = { offset -> findLinkToken(tokens, offset) != null },
        onClick = { offset ->
            when (val token = findLinkToken(tokens, offset)) {
                is AnnotatedStringToken.AppLink -> onAppLinkClick(token.n)
                is AnnotatedStringToken.Link -> onLinkClick(token.url, token.text)
                else -> {
                    /* no-op */
                }
            }
        }
    )
}

/**
 * Returns the innermost link token enclosing the character at [index], or null when there is none
 * or the index lies past the end of the text.
 */
@Suppress("ComplexMethod")
public fun findLinkToken(tokens: List<AnnotatedStringToken>, index: Int): AnnotatedStringToken? {
    // pos is the character count of the tokens walked so far. ctx is a stack of the currently open
    // non-Simple tokens, so its last link entry is the innermost one.
    var pos = 0
    val ctx = mutableListOf<AnnotatedStringToken>()
    var lastToken: AnnotatedStringToken? = null

    loop@ for (it in tokens) {
        lastToken = it
        // A plain token after a close tag pops the enclosing token before its own characters are
        // counted, so those characters fall outside that token. An open token must be on the stack
        // here, since removeLast throws on an empty list.
        if (it is AnnotatedStringToken.Simple && it.isAfterCloseTag) {
            ctx.removeLast()
        } else if (it !is AnnotatedStringToken.Simple) {
            ctx += it
        }
        pos += it.text.length

        // The loop stops at the first token whose end passes index. Example with Simple "ab", Link
        // "cd" and a closing Simple "ef": index 2 stops at the link and returns it, index 4 pops
        // the link and yields null, and index 6 runs past the end.
        if (pos > index) {
            break@loop
        }
    }

    if (pos <= index) {
        return null
    }

    return ctx.findLast { it is AnnotatedStringToken.AppLink || it is AnnotatedStringToken.Link } ?: if (
        lastToken is AnnotatedStringToken.AppLink || lastToken is AnnotatedStringToken.Link
    ) { lastToken } else null
}
