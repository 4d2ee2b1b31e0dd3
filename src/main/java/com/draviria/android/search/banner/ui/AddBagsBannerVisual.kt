/*
 * Holds the add-bags banner's ready-to-show title, content, picture resource and button label as a
 * result visual. Equality, hashing and the text form all use those four fields, so two visuals
 * with the same content are equal.
 */
package com.draviria.android.search.banner.ui

import com.draviria.android.search.travelresults.viewmodel.IResultVisual

class AddBagsBannerVisual(
    val title: String,
    val content: String,
    val pictureResId: Int,
    val actionButtonLabel: String
) : IResultVisual {

    override
    fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddBagsBannerVisual) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (pictureResId != other.pictureResId) return false
        if (actionButtonLabel != other.actionButtonLabel) return false
        return true
    }

    override
    fun hashCode(): Int {
        // Combines the fields in declaration order, multiplying by 31 before each one; the Int
        // picture id is added directly.
        var result = title.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + pictureResId
        result = 31 * result + actionButtonLabel.hashCode()
        return result
    }

    override
    fun toString(): String {
        return "AddBagsBannerVisual(title=$title, content=$content, pictureResId=$pictureResId, actionButtonLabel=$actionButtonLabel)"
    }
}
