package com.draviria.android.shared.ui.compose.utils

// Matches the supported opening tags (with the href of links and the number of app links) and their closing tags.
private val regexp = "\n    <(ref|strong|b|a|applink)\n        (?:\n            (?<=a)\n                (?:\\s+?(?!href)[a-zA-Z-]+=[\"']?\\w+[\"']?)*?\n                \\s+?\n                href=(?:\"([^\"]*?)\"|'([^']*?)'|([^>\\s]*+))\n                [^>]*?\n            |\n            (?<=applink)(\\d+?)\n            |\n        )>|\n    </ref>|</strong>|</b>|</a>|</applink\\d+?>\n  ".toRegex(
    option = RegexOption.COMMENTS,
)

internal fun parseAsAnnotatedStringTokens(text: String): List<AnnotatedStringToken> {
    // Replaced before matching, so match ranges index into input, not text.
    val input = text.replace("<br>", "\n")
    // Unmatched groups are empty strings, so closing tags fall through to Simple. An href uses
    // whichever of the double-quoted, single-quoted or unquoted groups matched.
    val tokens = regexp
        .findAll(input)
        .map { matchResult ->
            Token(
                { value: String ->
                    when (matchResult.groupValues.getOrNull(1)) {
                        "ref" -> AnnotatedStringToken.Reference(value)
                        "b" -> AnnotatedStringToken.Bold(value)
                        "strong" -> AnnotatedStringToken.Strong(value)
                        "a" -> AnnotatedStringToken.Link(
                            value,
                            url = matchResult.groupValues.let { groups ->
                                groups[2].takeIf { it.isNotEmpty() }
                                    ?: groups[3].takeIf { it.isNotBlank() }
                                    ?: groups[4]
                            },
                        )

                        "applink" -> AnnotatedStringToken.AppLink(
                            value,
                            n = matchResult.groupValues.getOrNull(5)?.toInt() ?: 0,
                        )

                        else -> AnnotatedStringToken.Simple(value, isAfterCloseTag = true)
                    }
                },
                matchResult.range,
            )
        }
        .toMutableList()
        .apply {
            // Sentinels at -1 and input.length add windows for text before the first tag and after
            // the last. The -1 + 1 starts the substring at 0.
            add(0, Token(offset = IntRange(-1, -1)))
            add(Token(offset = IntRange(input.length, input.length)))
        }
        .windowed(2, step = 1)
        .map { (current, next) ->
            val beforeNextMarker = input
                .substring(startIndex = current.offset.last + 1, endIndex = next.offset.first)
            // Each tag builds its token from the text up to the next tag. For example, "Hi
            // <b>you</b>!" yields leading "Hi ", Bold("you") and Simple("!", isAfterCloseTag =
            // true).
            current.factory(beforeNextMarker)
        }
    return tokens.ifEmpty { listOf(AnnotatedStringToken.Simple(input, isAfterCloseTag = false)) }
}

/**
 * A tag found in the text: where it stands, and how it turns the text up to the next tag into a
 * token. The start and end markers keep the plain-text factory.
 */
private class Token(
    val factory: (String) -> AnnotatedStringToken = { AnnotatedStringToken.Simple(it, isAfterCloseTag = false) },
    val offset: IntRange,
)
