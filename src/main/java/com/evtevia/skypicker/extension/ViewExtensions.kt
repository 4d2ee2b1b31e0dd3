/*
 * Extension functions and properties for Android views, view groups, text and a few widgets. They
 * cover visibility toggles, layout inflation, resizing and re-margining through layout params,
 * coloured or bold character ranges, larger touch targets, debounced clicks, focus hopping between
 * filled fields, and RecyclerView scrolling. The functions share no state. Several defer their
 * work until the next layout pass or a delay, using a self-removing layout listener or posted
 * runnables, so their effect only appears once the view is laid out.
 */
package com.evtevia.skypicker.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.FocusFinder
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.Px
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationBarMenu
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.orbit.widget.OrbitButton
import com.skypicker.main.R
import com.evtevia.skypicker.utils.text.CustomTypefaceSpan
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow

/**
 * False gives GONE, so the view also gives up its layout space; setSoftVisibility keeps the space
 * instead.
 */
fun View.setVisible(visible: Boolean) {
    visibility = when {
        visible -> View.VISIBLE
        else -> View.GONE
    }
}

/**
 * The flag is inverted: true hides the view (INVISIBLE, space kept) and false shows it.
 */
fun View.setInvisible(invisible: Boolean) {
    visibility = when {
        invisible -> View.INVISIBLE
        else -> View.VISIBLE
    }
}

val ViewGroup.inflater: LayoutInflater
    get() = LayoutInflater.from(context)

/**
 * Root defaults to this group, so the inflated view gets layout params suited to it, but with
 * attachToRoot false the caller still has to add the view.
 */
fun ViewGroup.inflate(resource: Int,
                      root: ViewGroup? = this,
                      attachToRoot: Boolean = false): View
        = inflater.inflate(resource, root, attachToRoot)

/**
 * Only the argument is used, not the receiver. The loop unwraps baseContext until it finds an
 * Activity and returns null once it reaches a context that is not a ContextWrapper.
 */
fun View.getActivity(context: Context): Activity? {
    var currentcontext = context
    while (currentcontext is ContextWrapper) {
        if (currentcontext is Activity) {
            return currentcontext
        }
        currentcontext = currentcontext.baseContext
    }
    return null
}

/**
 * Both positions are window coordinates, so the difference is this view's offset from
 * anotherLayout's top-left; e.g. this at (120, 300) and the other at (20, 100) gives Point(100,
 * 200), and the result is negative above or left of it.
 */
fun View.relativeLocationTo(anotherLayout: View): Point {
    val location = IntArray(2)
    getLocationInWindow(location)
    val orbitSelectorLocation = IntArray(2)
    anotherLayout.getLocationInWindow(orbitSelectorLocation)

    val left = location[0] - orbitSelectorLocation[0]
    val top = location[1] - orbitSelectorLocation[1]

    return Point(left, top)
}

/**
 * Unlike setLayoutWidth, the params are edited in place and not reassigned, so this call does not
 * request a layout; it does nothing when params are null.
 */
fun View.setHeight(height: Int) {
    val layoutParams = layoutParams
    layoutParams?.height = height
}

fun View.setWidth(width: Int) {
    val layoutParams = layoutParams
    layoutParams?.width = width
}

/**
 * Merges after-text-change events of all fields into one flow and moves focus downward, inside
 * this group, from a field that just reached its max length. It runs in the view tree owner's
 * lifecycleScope and does nothing if no owner is found.
 */
fun ViewGroup.focusNextOnMaxLength(editFields: List<EditText>) {
    findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
        lifecycleOwner.lifecycleScope?.let { lifecycleScope ->
            val focusFinder = FocusFinder.getInstance()
            editFields.map { editField -> RxTextView.afterTextChangeEvents(editField).asFlow() }
                .merge()
                .map { it.view() }
                .filter { editText ->
                    val textLength = editText.text.toString().length
                    val maxLength = editText.maxTextLength
                    // Fields without a max length never advance, and the isFocused check ignores
                    // text set while another view holds focus.
                    maxLength != null
                            && textLength == maxLength
                            && editText.isFocused
                }
                .onEach { editText ->
                    focusFinder.findNextFocus(this, editText, View.FOCUS_DOWN)?.requestFocus()
                }
                .launchIn(scope = lifecycleScope)
        }
    }
}

/**
 * Defaults cascade from all to horizontal/vertical to the four sides; e.g. horizontal = 8 gives
 * start = end = 8 and top = bottom = 0. Start and end are applied to left and right whatever the
 * layout direction.
 */
fun View.extendClickableArea(@Px all: Int = 0,
                             @Px horizontal: Int = all,
                             @Px vertical: Int = all,
                             @Px start: Int = horizontal,
                             @Px top: Int = vertical,
                             @Px end: Int = horizontal,
                             @Px bottom: Int = vertical) {
    val view = this
    // Waits for a layout so the hit rect holds real bounds; the listener removes itself, so it
    // applies once.
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, newLeft: Int, newTop: Int, newRight: Int, newBottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            removeOnLayoutChangeListener(this)
            val bounds = Rect()
            // The hit rect is in the parent's coordinates, which is what the parent's
            // TouchDelegate uses. A parent holds one delegate, so extending a second child
            // replaces the first.
            view.getHitRect(bounds)
            bounds.left -= start
            bounds.top -= top
            bounds.right += end
            bounds.bottom += bottom
            (view.parent as? View)?.touchDelegate = TouchDelegate(bounds, view)
        }
    })
}

/**
 * Gives the tab a highlighted background, plays a press ripple after 50 ms and restores the
 * default background after 2000 ms. The cast expects the first child to be the menu view, and the
 * item's menu index is used as its child index there.
 */
@SuppressLint("RestrictedApi")
fun BottomNavigationView.showItemRippleAnimation(itemId: Int) {
    val bottomMenuView = getChildAt(0) as BottomNavigationMenuView
    val menu = menu as? NavigationBarMenu
    menu?.let {
        val menuItemViewIndex = it.findItemIndex(itemId)
        bottomMenuView.getChildAt(menuItemViewIndex).also { menuItemView ->
            menuItemView.setBackgroundResource(R.drawable.tab_navigation_item_background_highlighted)
            menuItemView.postDelayed(object : Runnable {
                override fun run() {
                    // Pressing and releasing at once triggers the pressed-state feedback a single
                    // time.
                    menuItemView.isPressed = true
                    menuItemView.isPressed = false
                }
            }, 50)
            menuItemView.postDelayed(object : Runnable {
                override fun run() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        val outValue = TypedValue()
                        // Resolves the theme's borderless selectable background to a resource id,
                        // so the tab regains normal touch feedback.
                        context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)
                        menuItemView.setBackgroundResource(outValue.resourceId)
                    } else {
                        menuItemView.setBackgroundResource(R.color.white)
                    }
                }
            }, 2000)
        }
    }
}

fun CharSequence.highlight(resources: ResourcesHelper,
                           @ColorRes colorId: Int,
                           start: Int,
                           end: Int): CharSequence
        = highlight(resources.getColor(colorId), start, end)

/**
 * Spans a new SpannableString, leaving the receiver as it is. End is exclusive; e.g. "Hello" with
 * 0..3 colours "Hel". INCLUSIVE_EXCLUSIVE lets text inserted at start take the colour, but not
 * text inserted at end.
 */
fun CharSequence.highlight(color: Int,
                           start: Int,
                           end: Int): CharSequence
        = SpannableString(this).apply {
            setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun CharSequence.applyBoldStyleSpan(resources: ResourcesHelper,
                                    start: Int,
                                    end: Int): CharSequence = SpannableString(this).apply {
    setSpan(CustomTypefaceSpan(resources.boldFont), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}

/**
 * Bolds only the first occurrence; e.g. "Pay 20 EUR now" with "20 EUR" bolds 4..10. Without a
 * match the receiver comes back unstyled.
 */
fun CharSequence.applySubstringBoldStyle(
    resources: ResourcesHelper,
    substring: String
): CharSequence {
    val boldStartIndex = indexOf(substring)
    if (boldStartIndex == -1) {
        return this
    }
    return applyBoldStyleSpan(resources, boldStartIndex, boldStartIndex + substring.length)
}

fun View.setLayoutWidth(width: Int) {
    layoutParams?.let {
        it.width = width
        // Reassigning layoutParams is what makes the view request a new layout.
        layoutParams = it
    }
}

/**
 * Int.MIN_VALUE means "keep the current value", because the MATCH_PARENT and WRAP_CONTENT sizes
 * are negative; e.g. setViewSize(height = 0) leaves the width as it is.
 */
fun View.setViewSize(width: Int = Int.MIN_VALUE, height: Int = Int.MIN_VALUE) {
    layoutParams?.let {
        it.width = if (width == Int.MIN_VALUE) it.width else width
        it.height = if (height == Int.MIN_VALUE) it.height else height
        layoutParams = it
    }
}

/**
 * True when the first child plus its vertical margins is taller than the viewport inside the
 * padding; e.g. height 800, padding 16 + 16 gives 768, and a 700 child with 40 + 40 margins gives
 * 780, so it can scroll.
 */
fun NestedScrollView.canScroll(): Boolean {
    if (childCount > 0) {
        val child = getChildAt(0)
        val childParams = child.layoutParams as FrameLayout.LayoutParams
        val contentHeight = height - paddingTop - paddingBottom
        return child.height + childParams.topMargin + childParams.bottomMargin > contentHeight
    }
    return false
}

/**
 * Uses the same Int.MIN_VALUE keep-current rule per side and does nothing unless the params are
 * MarginLayoutParams.
 */
fun View.setViewMargins(left: Int = Int.MIN_VALUE,
                        top: Int = Int.MIN_VALUE,
                        right: Int = Int.MIN_VALUE,
                        bottom: Int = Int.MIN_VALUE
) {
    (this.layoutParams as? MarginLayoutParams)?.apply {
        setMargins(
            if (left == Int.MIN_VALUE) this.leftMargin else left,
            if (top == Int.MIN_VALUE) this.topMargin else top,
            if (right == Int.MIN_VALUE) this.rightMargin else right,
            if (bottom == Int.MIN_VALUE) this.bottomMargin else bottom
        )
        this@setViewMargins.layoutParams = this
    }
}

fun View.setElevationSafe(elevation: Float) {
    // Elevation exists only from Lollipop, so older versions skip it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        setElevation(elevation)
    }
}

/**
 * The time is stored on every click, suppressed ones too, so taps must pause. With 500 ms and taps
 * at T, T+300, T+700 and T+1300, only T and T+1300 run the action.
 */
fun View.clickWithDebounce(debounceTime: Long, action: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(view: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime > debounceTime) action()
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

/**
 * Empty when there is no adapter or the adapter gives no title.
 */
val ViewPager.currentPageTitle: CharSequence
    get() = adapter?.getPageTitle(currentItem) ?: ""

/**
 * For a target further than fastScrollBoundary items beyond the visible range, it first jumps to
 * position ± boundary and then animates the rest. E.g. with items 100..110 visible, position 10
 * and boundary 5: 15 < 100, so it jumps to 15 and scrolls smoothly to 10.
 */
fun RecyclerView.smoothScrollFastInSlowOut(position: Int, fastScrollBoundary: Int) {
    val layoutManager = (this.layoutManager as? LinearLayoutManager)
        ?: throw IllegalStateException("Only LinearLayoutManager is supported.")

    fun scrollFastInSlowOut(preScroll: Int, scrollTo: Int) {
        // scrollToPosition only takes effect at the next layout, so the smooth scroll waits for
        // that layout and the listener then removes itself.
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                removeOnLayoutChangeListener ( this )
                (v as RecyclerView).smoothScrollToPosition ( scrollTo )
            }
        })

        scrollToPosition ( preScroll )
    }

    // check for violating the fast scroll boundary
    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

    val fastScrollUpper = position + fastScrollBoundary
    val fastScrollLower = position - fastScrollBoundary

    if (fastScrollUpper < firstVisibleItem) {
        scrollFastInSlowOut(fastScrollUpper, position)
    } else if (fastScrollLower > lastVisibleItem) {
        scrollFastInSlowOut(fastScrollLower, position)
    } else {
        // The target lies within the boundary of the visible range, so a plain smooth scroll is
        // short enough.
        smoothScrollToPosition ( position )
    }
}

fun ViewGroup.hideKeyboard() {
    // focusedChild is the direct child holding focus; with none, the keyboard is left as it is.
    this.focusedChild?.let {
        val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

fun View.setVisibility(visible: Boolean) {
    visibility = when {
        visible -> View.VISIBLE
        else -> View.GONE
    }
}

fun View.setSoftVisibility(visible: Boolean) {
    visibility = when {
        visible -> View.VISIBLE
        else -> View.INVISIBLE
    }
}

fun OrbitButton.isLoading(isLoading: Boolean) {
    setLoading(isLoading)
}

/**
 * Events are forwarded only when the view's context is itself an AppCompatActivity in at least
 * CREATED state; any other context drops them all.
 */
fun View.onFocusChanged(listener: View.OnFocusChangeListener?) {
    setOnFocusChangeListener { v, hasFocus ->
        if ((context as? AppCompatActivity)?.lifecycle
                ?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true) {
            listener?.onFocusChange(v, hasFocus)
        }
    }
}
