/*
 * Gives typed access to the eight views of a large timeline event, from the icon circle to the
 * OrbitButton action. A concrete subclass fills the final fields through the protected
 * constructor, in the parameter order shown, when the library inflates
 * R.layout.widget_timeline_event_layout_big. Both inflate factories inflate with no parent and
 * attachToRoot false, differing only in whether the caller supplies the component.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.draviria.android.orbit.widget.OrbitButton;
import com.evtevia.skypicker.widget.CircleTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * A big timeline event: its icon circle, time, title, place, flight number, note, content image and action button.
 */
public abstract class WidgetTimelineEventLayoutBigBinding extends ViewDataBinding {
    @NonNull
    public final CircleTextView timelineEventIconCircleTextView;
    @NonNull
    public final TextView timelineEventTimeTextView;
    @NonNull
    public final TextView timelineEventTitleTextView;
    @NonNull
    public final TextView timelineEventPlaceTextView;
    @NonNull
    public final TextView timelineEventFlightNumberTextView;
    @NonNull
    public final TextView timelineEventNoteTextView;
    @NonNull
    public final ImageView timelineEventContentImageView;
    /**
     * Typed as the Orbit library's OrbitButton, so callers can use that widget's own API without a
     * cast.
     */
    @NonNull
    public final OrbitButton timelineEventActionButton;

    protected WidgetTimelineEventLayoutBigBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CircleTextView timelineEventIconCircleTextView, TextView timelineEventTimeTextView, TextView timelineEventTitleTextView, TextView timelineEventPlaceTextView, TextView timelineEventFlightNumberTextView, TextView timelineEventNoteTextView, ImageView timelineEventContentImageView, OrbitButton timelineEventActionButton) {
        // The Impl passes 0 for _localFieldCount because nothing in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.timelineEventIconCircleTextView = timelineEventIconCircleTextView;
        this.timelineEventTimeTextView = timelineEventTimeTextView;
        this.timelineEventTitleTextView = timelineEventTitleTextView;
        this.timelineEventPlaceTextView = timelineEventPlaceTextView;
        this.timelineEventFlightNumberTextView = timelineEventFlightNumberTextView;
        this.timelineEventNoteTextView = timelineEventNoteTextView;
        this.timelineEventContentImageView = timelineEventContentImageView;
        this.timelineEventActionButton = timelineEventActionButton;
    }

    /**
     * Fetches the default DataBindingComponent and delegates to the overload below.
     */
    @NonNull
    public static WidgetTimelineEventLayoutBigBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller adds the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetTimelineEventLayoutBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout id is fixed to the big variant and the component is passed through untouched.
        // With a null parent, layout_ attributes on the XML root are not applied to the returned
        // view.
        return ViewDataBinding.<WidgetTimelineEventLayoutBigBinding>inflateInternal(inflater, R.layout.widget_timeline_event_layout_big, null, false, component);
    }
}
