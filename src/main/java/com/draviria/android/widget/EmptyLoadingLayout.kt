/*
 * A ConstraintLayout that inflates an overlay layout into itself and switches between a progress
 * bar and an empty-state block made of an image, a title, a subtitle and an action button. Child
 * views are found lazily by id, so they only resolve after init has inflated the layout.
 * setLoading drives visibility: the progress bar and the content are shown in turn, and the button
 * also depends on a separately stored flag. XML attributes are applied once at construction, and
 * the companion exposes data-binding adapters for loading, button visibility and the click
 * listener.
 */
package com.draviria.android.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import com.draviria.android.orbit.extensions.obtainStyledAttributes
import com.draviria.android.orbit.widget.OrbitButton
import com.evtevia.skypicker.R

class EmptyLoadingLayout @JvmOverloads constructor(context: Context, attributes: AttributeSet? = null,
		defaultStyleAttribute: Int = 0) : ConstraintLayout(context, attributes, defaultStyleAttribute) {

	/**
	 * Each lazy lookup caches its first result, so none of these may be read before the inflate in
	 * init.
	 */
	private val imageView by lazy { findViewById<ImageView>(R.id.empty_image_view) }

	private val titleTextView by lazy { findViewById<TextView>(R.id.empty_title_text_view) }

	private val subtitleTextView by lazy { findViewById<TextView>(R.id.empty_subtitle_text_view) }

	private val button by lazy { findViewById<OrbitButton>(R.id.action_button) }

	private val progressBar by lazy { findViewById<ProgressBar>(R.id.progress_bar) }

	/**
	 * Holds the last value given to setLoading; the button adapter and loadAttributes read it to
	 * keep the button hidden while loading.
	 */
	private var isLoading = false

	/**
	 * Wanted button visibility, kept apart from the actual one so that setContentVisible can bring
	 * the button back after loading ends.
	 */
	private var isButtonSupposedToBeVisible = false

	var title: CharSequence
		set(value) = titleTextView.run { text = value }
		get() = titleTextView.text

	var subtitle: CharSequence
		set(value) = subtitleTextView.run { text = value }
		get() = subtitleTextView.text

	var imageDrawable = null as Drawable?
		set(value) {
			field = value
			imageView.setImageDrawable(value)
		}

	var imageDrawableRes = 0
		set(value) {
			field = value
			// 0 means no resource and clears the image; any other id is loaded as a resource.
			when (value) {
				0 -> imageView.setImageDrawable(null)
				else -> imageView.setImageResource(value)
			}
		}

	var buttonTitle: CharSequence
		get() = button.text
		set(value) = button.run { text = value }

	// The style is applied as the button's text appearance.
	var buttonStyleId = R.style.OrbitButton_Primary
		set(value) {
			field = value
			TextViewCompat.setTextAppearance(button, value)
		}

	init {
		// Must come before loadAttributes, because every attribute setter writes to a child view
		// found by id.
		View.inflate(context, R.layout.overlay_empty_loading, this)
		loadAttributes(attributes)
	}

	private fun setProgressBarVisible(isVisible: Boolean) {
		progressBar.visibility = when (isVisible) {
			true -> View.VISIBLE
			false -> View.GONE
		}
	}

	/**
	 * Image, title and subtitle follow isVisible directly; the button also needs the flag, e.g.
	 * isVisible true with the flag false leaves it GONE.
	 */
	fun setContentVisible(isVisible: Boolean) {
		when (isVisible) {
			true -> View.VISIBLE
			false -> View.GONE
		}.also {
			imageView.visibility = it
			titleTextView.visibility = it
			subtitleTextView.visibility = it
		}
		button.visibility = when (isVisible && isButtonSupposedToBeVisible) {
			true -> View.VISIBLE
			false -> View.GONE
		}
	}

	/**
	 * setLoading(true) shows the progress bar and hides all content; setLoading(false) hides the
	 * progress bar and restores the content, with the button shown only if flagged.
	 */
	fun setLoading(value: Boolean) {
		isLoading = value
		setProgressBarVisible(value)
		setContentVisible(!isLoading)
	}

	/**
	 * Changes only the current visibility, not the flag, so the next setContentVisible call
	 * overrides it from the flag.
	 */
	fun setButtonVisible(isVisible: Boolean) {
		button.visibility = when (isVisible) {
			true -> View.VISIBLE
			false -> View.GONE
		}
	}

	fun isButtonSupposedToBeVisible(): Boolean {
		return isButtonSupposedToBeVisible
	}

	fun setButtonSupposedToBeVisible(isButtonSupposedToBeVisible: Boolean) {
		this.isButtonSupposedToBeVisible = isButtonSupposedToBeVisible
	}

	/**
	 * Order matters: imageDrawable is read after imageDrawableRes, so the drawable wins if both
	 * are set, and isLoading is read before isButtonVisible, so the button stays hidden while
	 * loading.
	 */
	private fun loadAttributes(attributes: AttributeSet?) {
		attributes.obtainStyledAttributes(context, R.styleable.EmptyLoadingLayout) {
			if (it.hasValue(R.styleable.EmptyLoadingLayout_title)) {
				title = it.getText(R.styleable.EmptyLoadingLayout_title) ?: ""
			}
			if (it.hasValue(R.styleable.EmptyLoadingLayout_subtitle)) {
				subtitle = it.getText(R.styleable.EmptyLoadingLayout_subtitle) ?: ""
			}
			if (it.hasValue(R.styleable.EmptyLoadingLayout_imageDrawableRes)) {
				imageDrawableRes = it.getResourceId(R.styleable.EmptyLoadingLayout_imageDrawableRes, 0)
			}
			if (it.hasValue(R.styleable.EmptyLoadingLayout_imageDrawable)) {
				imageDrawable = it.getDrawable(R.styleable.EmptyLoadingLayout_imageDrawable)
			}
			if (it.hasValue(R.styleable.EmptyLoadingLayout_buttonStyleId)) {
				buttonStyleId = it.getInt(R.styleable.EmptyLoadingLayout_buttonStyleId, 0)
			}
			if (it.hasValue(R.styleable.EmptyLoadingLayout_buttonTitle)) {
				buttonTitle = it.getText(R.styleable.EmptyLoadingLayout_buttonTitle) ?: ""
			}
			if (it.hasValue(R.styleable.EmptyLoadingLayout_isLoading)) {
				// At this point the flag still has its default false, so the button stays GONE
				// until isButtonVisible is read below.
				setLoading(it.getBoolean(R.styleable.EmptyLoadingLayout_isLoading, false))
			}
			if (it.hasValue(R.styleable.EmptyLoadingLayout_isButtonVisible)) {
				isButtonSupposedToBeVisible = it.getBoolean(R.styleable.EmptyLoadingLayout_isButtonVisible, false)
				setButtonVisible(isButtonSupposedToBeVisible && !isLoading)
			}
		}
	}

	companion object {

		@JvmStatic
		@BindingAdapter("isLoading")
		fun setLoading(view: EmptyLoadingLayout, loading: Boolean) {
			view.setLoading(loading)
		}

		@JvmStatic
		@BindingAdapter("isButtonVisible")
		fun setIsButtonVisible(view: EmptyLoadingLayout, visible: Boolean) {
			// Recording the flag first keeps the button's state across later loading toggles.
			// Showing it directly, unless loading, gives the change effect at once.
			view.setButtonSupposedToBeVisible(visible)
			view.setButtonVisible(visible && !view.isLoading)
		}

		@JvmStatic
		@BindingAdapter("onButtonClickListener")
		fun setOnButtonClickListener(view: EmptyLoadingLayout, onClickListener: View.OnClickListener) {
			// The private button is reachable here because the companion is nested in the class.
			view.button.setOnClickListener(onClickListener)
		}
	}
}
