/*
 * Hosts one fragment in a frame layout, using this view's id as the fragment container id.
 * Assigning the fragment property commits a replace transaction while the view is attached, or a
 * removal when set to null. On attach, a stored fragment, or else one the manager already holds
 * under this id, is committed then.
 */
package com.evtevia.skypicker.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import timber.log.Timber

class SupportFragmentLayout @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defaultStyleAttribute: Int = 0
): FrameLayout(context, attributes, defaultStyleAttribute) {

    /**
     * Null removes the previously held fragment before the field is cleared; a non-null value set
     * while detached is only stored until attach.
     */
    var fragment: Fragment? = null
        set(value) {
            if(value == null) {
                removeFragmentNullable(field)
            }

            field = value

            if(isAttachedToWindow) {
                replaceFragmentNullable(field)
            }
        }

    /**
     * Resolved on first use, and a context that is not a FragmentActivity makes that first access
     * log and throw IllegalStateException.
     */
    private val fragmentManager by lazy {
        when(context) {
            is FragmentActivity ->
                (context as FragmentActivity).supportFragmentManager
            else -> {
                Timber.e("fragmentManager.get(): unsupported type of context: %s", context)
                throw IllegalStateException("Cannot obtain FragmentManager")
            }
        }
    }

    override fun onAttachedToWindow() {
        Timber.d("onAttachedToWindow()")
        super.onAttachedToWindow()

        // Reassigning runs the setter again, which commits the replace; if no fragment is found,
        // null is assigned and there is nothing to remove.
        fragment = fragment ?: retrieveFragment()
    }

    /**
     * A fragment the manager already has in this view's container takes precedence over the stored
     * property.
     */
    fun retrieveFragment(): Fragment? {
        val fragment = fragmentManager.findFragmentById(id)
        return fragment ?: this.fragment
    }

    private fun replaceFragment(fragment: Fragment): Int {
        return fragmentManager.beginTransaction()
            .replace(id, fragment)
            .commitAllowingStateLoss()
    }

    private fun replaceFragmentNullable(fragment: Fragment?): Int? {
        return fragment?.run { replaceFragment(this) }
    }

    private fun removeFragment(fragment: Fragment): Int {
        return fragmentManager.beginTransaction()
            .remove(fragment)
            .commitAllowingStateLoss()
    }

    private fun removeFragmentNullable(fragment: Fragment?): Int? {
        return fragment?.run { removeFragment(this) }
    }
}
