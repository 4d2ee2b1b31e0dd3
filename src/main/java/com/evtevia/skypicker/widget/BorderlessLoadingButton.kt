/*
 * Shows a borderless button whose side area switches between a progress bar, a not-downloaded
 * icon, a downloaded icon and a downloaded text, driven by the ticket download callbacks. Each
 * callback sets the flags shouldForceHideIcons, isLoading and isContentAvailable, turns clicks on
 * or off, and then calls redrawIcons, which picks showLoading or finishLoading from those flags.
 * The text, color and image properties push their values straight into the bound views, so
 * parseAttributes applies XML attributes just by assigning them. The binding initializer is
 * declared before init, so the views already exist when init parses attributes and redraws.
 */
package com.evtevia.skypicker.widget

import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.skypicker.main.R
import com.evtevia.skypicker.R.styleable
import com.evtevia.skypicker.databinding.WidgetBorderlessLoadingButtonBinding
import com.evtevia.skypicker.extension.setVisible
import com.evtevia.skypicker.model.boardingpasses.TicketType
import com.evtevia.skypicker.utils.TicketHandlerListener

class BorderlessLoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), TicketHandlerListener {

    var primaryText: String = ""
        set(value) {
            field = value
            binding.primaryTextView.text = value
        }

    var primaryTextColor = 0
        set(colorInt) {
            field = colorInt
            binding.primaryTextView.setTextColor(colorInt)
        }

    var secondaryText: String = ""
        set(value) {
            field = value
            binding.secondaryTextView.text = value
        }

    var secondaryTextColor = 0
        set(colorInt) {
            field = colorInt
            binding.secondaryTextView.setTextColor(colorInt)
        }

    /**
     * isLoading and isContentAvailable are plain flags: setting them redraws nothing until a
     * callback calls redrawIcons.
     */
    var isLoading = false
    var isContentAvailable = false
    /**
     * When this is non-blank, the downloaded state shows this text instead of downloadedImageView.
     */
    var downloadedTextInsteadOfImage = ""
        set(value) {
            field = value
            binding.downloadedTextView.text = value
        }
    var nonDownloadedImageResId = 0
        set(value) {
            field = value
            binding.nonDownloadedImageView.setImageResource(value)
        }
    var downloadedImageResId = 0
        set(value) {
            field = value
            binding.downloadedImageView.setImageResource(value)
        }

    private val binding: WidgetBorderlessLoadingButtonBinding =
        WidgetBorderlessLoadingButtonBinding.inflate(
            LayoutInflater.from(context), this,
            true
        )
    /**
     * Starts true, so the first redraw in init hides every icon and the progress bar; only
     * onTicketDownloadUnavailable sets it back to true.
     */
    private var shouldForceHideIcons = true

    init {
        setOptimizationLevel(15)
        parseAttributes(attrs)
        // Runs after parseAttributes because setImageResource replaces the drawables, and tinting
        // first would only color the replaced ones.
        tintIconsWithProductColor()
        redrawIcons()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The largest possible elevation keeps the progress bar drawn above its sibling views
            // on API 21 and up.
            binding.loadingProgressBar.elevation = Float.MAX_VALUE
        }
    }

    override fun onTicketDownloadStarted(ticketType: TicketType) {
        shouldForceHideIcons = false
        isLoading = true
        // Clicks stay blocked until a finished, failed or available callback re-enables them.
        isClickable = false
        isEnabled = false
        redrawIcons()
    }

    override fun onTicketDownloadFinished(ticketType: TicketType) {
        shouldForceHideIcons = false
        isContentAvailable = true
        isLoading = false
        isClickable = true
        isEnabled = true
        secondaryText = resources.getString(R.string.mobile_mmb_tickets_state_downloaded)
        redrawIcons()
    }

    override fun onTicketDownloadFailed(ticketType: TicketType) {
        // A failure returns to the ready-to-download state, with the button clickable again.
        onTicketDownloadAvailable(ticketType)
    }

    override fun onTicketDownloadUnavailable(ticketType: TicketType) {
        // Hides every icon and disables the button; secondaryText keeps its previous value.
        shouldForceHideIcons = true
        isLoading = false
        isClickable = false
        isEnabled = false
        redrawIcons()
    }

    override fun onTicketDownloadAvailable(ticketType: TicketType) {
        shouldForceHideIcons = false
        isContentAvailable = false
        isLoading = false
        isClickable = true
        isEnabled = true
        secondaryText = resources.getString(R.string.mobile_mmb_tickets_state_ready_to_download)
        redrawIcons()
    }

    private fun tintIconsWithProductColor() {
        // mutate() gives this view's drawable its own state, so the color filter does not reach
        // other users of the same resource; ?. skips a view with no image.
        binding.nonDownloadedImageView.drawable?.mutate()?.setColorFilter(
            ContextCompat.getColor(context, R.color.product_normal),
            PorterDuff.Mode.SRC_IN
        )
        binding.downloadedImageView.drawable?.mutate()?.setColorFilter(
            ContextCompat.getColor(
                context, R.color.product_normal
            ), PorterDuff.Mode.SRC_IN
        )
    }

    private fun parseAttributes(attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }

        // Indices refer to positions in the BorderlessLoadingButton styleable
        val array =
            context.obtainStyledAttributes(attrs, styleable.BorderlessLoadingButton)

        array.getString(3)?.let {
            primaryText = it
        }
        // Only a color other than the -1 default is applied, so the layout's own text color stays
        // otherwise.
        val primaryTextColor =
            array.getColor(4, -1)
        if (primaryTextColor != -1) {
            this.primaryTextColor = primaryTextColor
        }
        array.getString(5)?.let {
            secondaryText = it
        }
        val secondaryTextColor =
            array.getColor(6, -1)
        if (secondaryTextColor != -1) {
            this.secondaryTextColor = secondaryTextColor
        }
        array.getString(1)?.let {
            downloadedTextInsteadOfImage = it
        }
        // Index 0 fills the downloaded icon and index 2 the non-downloaded one, whatever the local
        // names say.
        val secondaryStateIcon =
            array.getResourceId(
                0, -1
            )
        if (secondaryStateIcon != -1) {
            downloadedImageResId = secondaryStateIcon
        }
        val primaryStateIcon =
            array.getResourceId(
                2, -1
            )
        if (primaryStateIcon != -1) {
            nonDownloadedImageResId = primaryStateIcon
        }

        // Returns the TypedArray to the framework; it must not be read after this.
        array.recycle()
    }

    private fun showLoading() {
        binding.nonDownloadedImageView.setVisible(false)
        binding.downloadedTextView.setVisible(false)
        binding.downloadedImageView.setVisible(false)
        binding.loadingProgressBar.setVisible(true)
    }

    private fun finishLoading() {
        binding.loadingProgressBar.setVisible(false)

        // Example: after onTicketDownloadFinished (available true, force false) the else branch
        // shows the text or the image; after onTicketDownloadAvailable only nonDownloadedImageView
        // shows; after onTicketDownloadUnavailable (force true) nothing shows.
        if (!isContentAvailable || shouldForceHideIcons) {
            binding.downloadedTextView.setVisible(false)
            binding.downloadedImageView.setVisible(false)
            binding.nonDownloadedImageView.setVisible(!shouldForceHideIcons)
        } else {
            binding.downloadedTextView.setVisible(shouldDisplayDownloadedText())
            binding.downloadedImageView.setVisible(!shouldDisplayDownloadedText())
            binding.nonDownloadedImageView.setVisible(false)
        }
    }

    /**
     * Whitespace-only text counts as no text, so the downloaded image is shown instead.
     */
    private fun shouldDisplayDownloadedText() = downloadedTextInsteadOfImage.isNotBlank()

    private fun redrawIcons() {
        if (isLoading) {
            showLoading()
        } else {
            finishLoading()
        }

        // Flushes pending data-binding updates now rather than on the next frame.
        binding.executePendingBindings()
    }
}
