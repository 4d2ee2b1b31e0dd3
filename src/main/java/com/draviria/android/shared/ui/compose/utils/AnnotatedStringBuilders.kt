/*
 * Turns tagged text into a styled AnnotatedString for Compose. The public composables choose an
 * emphasis colour (none, critical or warning) and take the current text style, then hand the text
 * to the private formatter. That formatter parses the text into tokens once per text value and
 * rejects links. buildAnnotatedString then walks the tokens in order, pushing one span style per
 * opening tag and popping one when plain text after a closing tag arrives.
 */
package com.draviria.android.shared.ui.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.foundation.LocalTextStyle
import timber.log.Timber

@Composable
fun formatAnnotatedString(text: String) =
    formatAnnotatedString(text, emphasisColor = Color.Unspecified, LocalTextStyle.current)


/**
 * Emphasised parts (bold, strong, references) take the critical colour.
 */
@Composable
fun String.formatCriticalAnnotatedString() =
    formatAnnotatedString(this, emphasisColor = OrbitTheme.colors.critical.normal, LocalTextStyle.current)

/**
 * Emphasised parts (bold, strong, references) take the warning colour.
 */
@Composable
fun String.formatWarningAnnotatedString() =
    formatAnnotatedString(this, emphasisColor = OrbitTheme.colors.warning.normal, LocalTextStyle.current)


@Composable
private fun formatAnnotatedString(
    text: String,
    emphasisColor: Color,
    textStyle: TextStyle,
): AnnotatedString {
    // Parsing is remembered per text, so recompositions with the same string reuse the tokens.
    val tokens = remember(text) {
        parseAsAnnotatedStringTokens(text)
            .takeIf {
                // Any Link or AppLink token makes takeIf yield null and the elvis throws; "<a
                // href='x'>go</a>" fails here.
                it.find { token ->
                    token is AnnotatedStringToken.AppLink || token is AnnotatedStringToken.Link
                } == null
            }
            ?: throw IllegalStateException("Links processing is allowed only via AnnotatedClickableText() composable.")
    }
    val linkColor = Color.Unspecified
    return buildAnnotatedString(tokens, textStyle, emphasisColor, linkColor)
}

fun buildAnnotatedString(
    tokens: List<AnnotatedStringToken>,
    textStyle: TextStyle,
    emphasisColor: Color,
    linkColor: Color,
    spanStyle: SpanStyle? = null,
): AnnotatedString = buildAnnotatedString {
    // Number of styles pushed by opening tags that were not closed yet.
    var openStyles = 0

    // Pushed before counting starts, so closing tags never pop it and it spans the whole text.
    spanStyle?.let { pushStyle(it) }

    tokens.forEach { token ->
        when (token) {
            is AnnotatedStringToken.Simple -> {
                // Plain text after a closing tag first ends the innermost style: "<b>x</b>y" gives
                // Bold("x") with one push, then Simple("y", true) pops it before appending "y".
                if (token.isAfterCloseTag) {
                    // A closing tag with nothing open only logs, and its text is still appended.
                    if (openStyles > 0) {
                        pop()
                        openStyles--
                    } else {
                        Timber.e("Missing opening tag in %s", tokens.toString())
                    }
                }
                append(token.text)
                // Skips the counter below because plain text pushes no style.
                return@forEach
            }

            is AnnotatedStringToken.AppLink,
            is AnnotatedStringToken.Link,
            -> {
                // listOfNotNull drops a null textDecoration, so the underline joins any decoration
                // already in the text style.
                val decorations = listOfNotNull(
                    TextDecoration.Underline,
                    textStyle.textDecoration,
                )

                pushStyle(
                    SpanStyle(
                        color = linkColor,
                        fontWeight = FontWeight.Medium,
                        textDecoration = TextDecoration.combine(decorations),
                    ),
                )

                append(token.text)
            }

            is AnnotatedStringToken.Reference -> {
                pushStyle(SpanStyle(color = emphasisColor))
                append(token.text)
            }

            is AnnotatedStringToken.Strong,
            is AnnotatedStringToken.Bold,
            -> {
                pushStyle(
                    SpanStyle(
                        fontWeight = FontWeight.Bold,
                        color = emphasisColor,
                    ),
                )
                append(token.text)
            }
        }

        // Every styled token pushed exactly one style; styles that no closing tag pops run to the
        // end of the text.
        openStyles++
    }
}
