package com.evtevia.skypicker.utils

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

/**
 * Lists for Html.fromHtml: each item of an "ul" or "ol" that the framework hands over starts on its
 * own line, with a bullet or its number.
 */
class ListTagHandler : Html.TagHandler {

    // One entry per open list: null for "ul", the next item's number for "ol".
    private val lists = mutableListOf<Int?>()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        when (tag.lowercase()) {
            "ul" -> if (opening) lists.add(null) else lists.removeLastOrNull()
            "ol" -> if (opening) lists.add(1) else lists.removeLastOrNull()
            "li" -> {
                if (output.isNotEmpty() && output.last() != '\n') output.append('\n')
                if (opening) {
                    val number = lists.lastOrNull()
                    if (number == null) {
                        output.append("\u2022 ")
                    } else {
                        output.append("$number. ")
                        lists[lists.size - 1] = number + 1
                    }
                }
            }
        }
    }
}
