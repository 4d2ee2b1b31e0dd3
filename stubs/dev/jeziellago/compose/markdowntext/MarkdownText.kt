// Stand-in for the compose-markdown library's MarkdownText (dev.jeziellago.compose.markdowntext),
// which is not served here: it shows the markdown's text with its links ([title](url) and bare
// http(s) links) clickable, **strong** and *emphasis* styled, and the rest of the markup as written.
package dev.jeziellago.compose.markdowntext

import androidx.annotation.FontRes
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

private const val LinkTag = "link"

/**
 * Only asterisks mark strong and emphasis here and matches don't nest, so _x_, __x__ or **x**
 * inside a link title stay as written; the library renders through Markwon, which styles all of
 * these.
 */
private val inlinePattern = Regex("""\[([^\]]*)]\(([^)\s]+)\)|\*\*(.+?)\*\*|\*(.+?)\*|(https?://[^\s)]+)""")

@Composable
fun MarkdownText(
    markdown: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    isTextSelectable: Boolean = false,
    @FontRes fontResource: Int? = null,
    onLinkClicked: ((String) -> Unit)? = null,
) {
    val text = remember(markdown) { parseMarkdown(markdown) }
    val textStyle = if (fontResource != null) style.copy(fontFamily = FontFamily(Font(fontResource))) else style
    val content = @Composable {
        ClickableText(text = text, modifier = modifier, style = textStyle) { offset ->
            text.getStringAnnotations(LinkTag, offset, offset).firstOrNull()?.let { onLinkClicked?.invoke(it.item) }
        }
    }
    if (isTextSelectable) SelectionContainer { content() } else content()
}

private fun parseMarkdown(markdown: String): AnnotatedString = buildAnnotatedString {
    var index = 0
    for (match in inlinePattern.findAll(markdown)) {
        append(markdown.substring(index, match.range.first))
        val (title, url, strong, emphasis, bare) = match.destructured
        when {
            url.isNotEmpty() || bare.isNotEmpty() -> {
                val link = url.ifEmpty { bare }
                pushStringAnnotation(LinkTag, link)
                pushStyle(SpanStyle(textDecoration = TextDecoration.Underline))
                append(if (url.isNotEmpty()) title else bare)
                pop()
                pop()
            }
            strong.isNotEmpty() -> {
                pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                append(strong)
                pop()
            }
            else -> {
                pushStyle(SpanStyle(fontStyle = FontStyle.Italic))
                append(emphasis)
                pop()
            }
        }
        index = match.range.last + 1
    }
    append(markdown.substring(index))
}
