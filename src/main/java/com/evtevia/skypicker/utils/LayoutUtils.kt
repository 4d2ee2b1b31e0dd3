package com.evtevia.skypicker.utils

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import com.draviria.android.core.helper.ResourcesHelper

/**
 * Small view helpers: tinting toolbar icons, the icon font, and switching off the text selection popup.
 */
object LayoutUtils {

    fun colorizeToolbarNavigationIcon(toolbar: Toolbar, @ColorInt color: Int) {
        toolbar.navigationIcon?.mutate()?.setTint(color)
    }

    fun colorizeMenuItemIcons(menu: Menu, @ColorInt color: Int) {
        for (i in 0 until menu.size()) {
            menu.getItem(i).icon?.mutate()?.setTint(color)
        }
    }

    fun applyIconFont(resources: ResourcesHelper, textView: TextView) {
        textView.typeface = resources.iconFont
    }

    /**
     * No copy, cut or paste popup opens on the view (for sensitive fields such as card numbers).
     */
    fun disableSelectionPopup(textView: TextView) {
        val refusingCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = false
            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false
            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false
            override fun onDestroyActionMode(mode: ActionMode) = Unit
        }
        textView.customSelectionActionModeCallback = refusingCallback
        textView.customInsertionActionModeCallback = refusingCallback
    }
}
