/*
 * Wraps a button and an indeterminate progress bar, both inflated from a layout into this frame,
 * and switches between showing the label and showing the spinner. setLoading hides the label and
 * blocks clicks while the bar is visible, and setText keeps the latest label in a field so it
 * appears once loading ends. The ticket download callbacks drive this state: each sets enabled and
 * loading, then shows either a label from XML attributes or a default string chosen by ticket
 * type. The constructor runs setup, which creates the inner views that the other methods use.
 */
package com.evtevia.skypicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.draviria.android.architecture.JavaKoinComponent;
import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.orbit.extensions.AttributesExtensionsKt;
import com.draviria.android.orbit.widget.OrbitButton;
import com.skypicker.main.R;
import com.evtevia.skypicker.model.boardingpasses.TicketType;
import com.evtevia.skypicker.utils.TicketHandlerListener;

import kotlin.Unit;

public class LoadingButton extends FrameLayout implements TicketHandlerListener, JavaKoinComponent {
    /**
     * Obtained through the Koin component's get when the instance is built; every string, drawable
     * and color lookup in this class goes through it.
     */
    protected ResourcesHelper resources = get(ResourcesHelper.class);

    private OrbitButton button;
    private ProgressBar progressBar;

    /**
     * Label to show when not loading; while loading it holds the text the button gets back when
     * loading ends.
     */
    private CharSequence text;
    /**
     * Optional labels read from XML, one for each download state; null means the default string
     * chosen by ticket type is used.
     */
    private CharSequence downloadFinishedText;
    private CharSequence downloadAvailableText;
    private CharSequence downloadUnavailableText;
    private boolean isAllCaps;
    // -1 means no resource set
    private int backgroundResourceId;
    /**
     * Same -1 rule as the background id.
     */
    private int textColorResourceId;
    private boolean isLoading;

    public LoadingButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        setup(context, attrs);
    }

    /**
     * Enabled state lives only on the inner button; the frame's own enabled flag is left alone.
     */
    @Override
    public boolean isEnabled() {
        return button.isEnabled();
    }

    @Override
    public void setEnabled(final boolean isEnabled) {
        button.setEnabled(isEnabled);
    }

    /**
     * Static forwarder for callers that pass the view explicitly.
     */
    public static void setEnabled(final LoadingButton view, final boolean isEnabled) {
        view.setEnabled(isEnabled);
    }

    public void setButtonIsEnabled(final boolean isEnabled) {
        setEnabled(isEnabled);
    }

    public CharSequence getText() {
        return text;
    }

    /**
     * While loading only the field changes, and setLoading(false) later puts it on the button.
     */
    public void setText(final CharSequence text) {
        this.text = text;
        if (!isLoading) {
            button.setText(text);
        }
    }

    public void setText(final int resId) {
        final String text = resources.getString(resId);
        setText(text);
    }

    public void setAllCaps(final boolean isAllCaps) {
        this.isAllCaps = isAllCaps;
        button.setAllCaps(isAllCaps);
    }

    public int getBackgroundResourceId() {
        return backgroundResourceId;
    }

    /**
     * The id is stored even when it is -1, but only a real id changes the drawable: setBackground
     * from Jelly Bean on, setBackgroundDrawable below that.
     */
    public void setBackgroundResourceId(final int backgroundResourceId) {
        this.backgroundResourceId = backgroundResourceId;
        if (backgroundResourceId != -1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                button.setBackground(resources.getDrawable(backgroundResourceId));
            } else {
                button.setBackgroundDrawable(resources.getDrawable(backgroundResourceId));
            }
        }
    }

    public int getTextColorResourceId() {
        return textColorResourceId;
    }

    public void setTextColorResourceId(final int textColorResourceId) {
        this.textColorResourceId = textColorResourceId;
        if (textColorResourceId != -1) {
            button.setTextColor(resources.getColorStateList(textColorResourceId));
        }
    }

    /**
     * Repeated calls with the same value return early. This matters because entering loading
     * copies the button's current text into the field. A second true would copy the emptied text,
     * and the label would be lost.
     */
    public void setLoading(final boolean isLoading) {
        if (this.isLoading == isLoading) {
            return;
        }

        this.isLoading = isLoading;
        if (isLoading) {
            text = button.getText();
            button.setText(null);
            button.setClickable(false);
            progressBar.setVisibility(VISIBLE);
        } else {
            progressBar.setVisibility(GONE);
            button.setClickable(true);
            button.setText(text);
        }
    }

    public static void setLoading(final LoadingButton view, final boolean isLoading) {
        view.setLoading(isLoading);
    }

    /**
     * Setting a click listener makes a view clickable again, so clickability is switched back off
     * if this happens during loading.
     */
    @Override
    public void setOnClickListener(final OnClickListener listener) {
        button.setOnClickListener(listener);
        if (isLoading) {
            button.setClickable(false);
        }
    }

    @Override
    public void onTicketDownloadStarted(@NonNull final TicketType ticketType) {
        setLoading(true);
    }

    /**
     * Loading ends before setText, so the new label goes straight onto the button. Example: with
     * no finished text set, a BOARDING_TICKET shows the printable open string, and any other type
     * shows the plain open string.
     */
    @Override
    public void onTicketDownloadFinished(@NonNull final TicketType ticketType) {
        setEnabled(true);
        setLoading(false);

        if (downloadFinishedText != null) {
            setText(downloadFinishedText);
        } else {
            final int resId = ticketType == TicketType.BOARDING_TICKET
                ? R.string.mobile_tickets_open_printable
                : R.string.mobile_tickets_open;
            setText(resources.getString(resId));
        }
    }

    /**
     * A failed download puts the button back in the same enabled, downloadable state as an
     * available ticket.
     */
    @Override
    public void onTicketDownloadFailed(@NonNull final TicketType ticketType) {
        onTicketDownloadAvailable(ticketType);
    }

    /**
     * Leaves the button disabled and not loading, showing the unavailable label.
     */
    @Override
    public void onTicketDownloadUnavailable(@NonNull final TicketType ticketType) {
        setEnabled(false);
        setLoading(false);

        if (downloadUnavailableText != null) {
            setText(downloadUnavailableText);
        } else {
            final String text = resources.getString(R.string.mobile_tickets_not_available);
            setText(text);
        }
    }

    @Override
    public void onTicketDownloadAvailable(@NonNull final TicketType ticketType) {
        setEnabled(true);
        setLoading(false);

        if (downloadAvailableText != null) {
            setText(downloadAvailableText);
        } else {
            final int resId = ticketType == TicketType.BOARDING_TICKET
                ? R.string.mobile_tickets_download_printable
                : R.string.mobile_tickets_download;
            setText(resources.getString(resId));
        }
    }

    /**
     * Clipping is switched off after attach, when the parent chain exists; it is skipped below
     * Lollipop and in the layout editor.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !isInEditMode()) {
            disableClipOnParents(button);
        }
    }

    /**
     * Resets the fields to their defaults, inflates the layout into this frame, reads the
     * LoadingButton styleable, applies those values to the inner button, then styles the progress
     * bar.
     */
    protected void setup(final Context context, final AttributeSet attrs) {
        if (isInEditMode()) {
            return;
        }

        text = null;
        isAllCaps = false;
        backgroundResourceId = -1;
        textColorResourceId = -1;

        isLoading = false;

        final View root = LayoutInflater.from(context).inflate(R.layout.widget_loading_button, this, true);
        button = root.findViewById(R.id.loading_button);
        progressBar = root.findViewById(R.id.loading_progress_bar);

        // Indexes are positions in the LoadingButton styleable. A missing background falls back to
        // the Orbit primary drawable, a missing text color to the Orbit button text color, and
        // enabled defaults to true.
        AttributesExtensionsKt.obtainStyledAttributes(attrs, getContext(),
            com.evtevia.skypicker.R.styleable.LoadingButton, array -> {
            text = array.getString(8);
            isAllCaps = array.getBoolean(0, false);
            backgroundResourceId =
                array.getResourceId(1, R.drawable.orbit_button_primary_background);
            textColorResourceId =
                array.getResourceId(3, R.color.orbit_button_text);
            setEnabled(array.getBoolean(2, true));

            downloadFinishedText = array.getString(5);
            downloadAvailableText = array.getString(4);
            downloadUnavailableText = array.getString(6);

            return Unit.INSTANCE;
        });

        // Applies the values read above, with the same -1 checks as the setters guarding the
        // drawable and color lookups.
        button.setText(text);
        button.setAllCaps(isAllCaps);
        if (backgroundResourceId != -1) {
            button.setBackground(resources.getDrawable(backgroundResourceId));
        }
        if (textColorResourceId != -1) {
            button.setTextColor(resources.getColorStateList(textColorResourceId));
        }

        // mutate gives this bar its own drawable state, so the white filter doesn't tint other
        // bars that share the drawable.
        progressBar.getIndeterminateDrawable().mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The highest possible elevation keeps the bar drawn in front of the button.
            progressBar.setElevation(Float.MAX_VALUE);
        }
    }

    /**
     * Turns off clipChildren on v if it is a group, then recurses to its parent. Recursion stops
     * after this view's own parent is handled, so every group from the button up to and including
     * the frame's direct parent lets children draw past their bounds.
     */
    protected void disableClipOnParents(View v) {
        if (v instanceof ViewGroup) {
            ((ViewGroup) v).setClipChildren(false);
        }
        final ViewParent parent = v.getParent();
        if (parent != null && v != getParent() && parent instanceof View) {
            disableClipOnParents((View) parent);
        }
    }
}
