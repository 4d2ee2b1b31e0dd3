/*
 * Represents one place on a Google map and keeps its marker and marker bitmap in step with whether
 * it is a trip origin, a destination, or neither. getIcon builds the bitmap lazily by filling the
 * shared icon text view and then asking the IconGenerator for an image. setFrom and setTo drop
 * that bitmap when their flag or color changes. Once addToMap has created a marker, they also push
 * a fresh icon and anchor onto it. removeFromMap releases both the marker and the bitmap, after
 * which addToMap may be called again.
 */
package com.evtevia.skypicker.fragment.affils;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.IconGenerator;
import com.draviria.android.core.helper.ResourcesHelper;
import com.skypicker.main.R;

public class AffilsMapPlace {

    public enum Type {
        BIG, SMALL
    }

    private LatLng mPosition;
    private boolean mIsFrom, mIsVisible, mIsTo;
    private int mFromColor, mToColor, mIconSize;
    @StringRes private int mFromIcon, mToIcon;
    private Type mType;
    private Bitmap mIcon;
    private Marker mMarker;
    private ResourcesHelper mResources;
    private IconGenerator mIconGenerator;
    private TextView mIconTextView;

    public AffilsMapPlace(ResourcesHelper resources, LatLng position, IconGenerator iconGenerator, TextView iconTextView) {
        mResources = resources;
        mPosition = position;

        mType = Type.BIG;
        mIsFrom = false;
        mFromColor = 0;
        mFromIcon = 0;
        mIsTo = false;
        mToColor = 0;
        mToIcon = 0;
        mIsVisible = true;

        mIcon = null;
        mIconSize = resources.getDimensionPixelSize(R.dimen.map_place_big_size);

        mMarker = null;

        mIconGenerator = iconGenerator;
        mIconTextView = iconTextView;
    }

    public void setFrom(boolean isFrom, int color, @StringRes int icon) {
        // Only a change of flag or color triggers a redraw; a new icon resource alone is stored
        // and appears the next time the bitmap is rebuilt.
        boolean update = mIsFrom != isFrom || mFromColor != color;
        mIsFrom = isFrom;
        mFromColor = color;
        mFromIcon = icon;
        if (update) {
            updateIconAndMarker();
        }
    }

    private void updateIconAndMarker() {
        // The bitmap is recycled before the marker check so the next getIcon rebuilds it, even
        // when the place is not on a map yet.
        if (mIcon != null) {
            mIcon.recycle();
            mIcon = null;
        }

        if (mMarker == null) {
            return;
        }

        mMarker.setPosition(mPosition);
        mMarker.setIcon(BitmapDescriptorFactory.fromBitmap(getIcon()));

        boolean isEndpoint = mIsFrom || mIsTo;
        // The getIcon call above has already rebuilt the bitmap and mIconSize. Anchors are
        // fractions of the bitmap. With mIconSize 40, dpToPx(4) returning 8 and a 96 x 60 icon, x
        // = (20 + 8) / 96 ≈ 0.29. An endpoint gets y = 1 - 20 / 60 ≈ 0.67, and any other place
        // gets 0.5.
        float anchorLabelX = (mIconSize / 2.f + mResources.dpToPx(4)) / getIcon().getWidth();
        float anchorLabelY = isEndpoint ? 1 - (mIconSize / 2.f / getIcon().getHeight()) : 0.5f;
        mMarker.setAnchor(anchorLabelX, anchorLabelY);
    }

    public void setTo(boolean isTo, int color, @StringRes int icon) {
        boolean update = mIsTo != isTo || mToColor != color;
        mIsTo = isTo;
        mToColor = color;
        mToIcon = icon;
        if (update) {
            updateIconAndMarker();
        }
    }

    public Bitmap getIcon() {
        if (mIcon == null) {
            createIcon();
        }
        return mIcon;
    }

    public void addToMap(GoogleMap map) {
        // Returns early when a marker already exists, so repeated calls never stack duplicate
        // markers.
        if (map == null || mPosition == null || mMarker != null) {
            return;
        }
        Bitmap icon = getIcon();
        boolean isEndpoint = mIsFrom || mIsTo;
        float anchorLabelX = (mIconSize / 2.f + mResources.dpToPx(4)) / icon.getWidth();
        float anchorLabelY = isEndpoint ? 1 - (mIconSize / 2.f / icon.getHeight()) : 0.5f;
        mMarker = addMarker(map, null, mPosition, mIsVisible, false, icon, anchorLabelX, anchorLabelY);
    }

    public void removeFromMap() {
        if (mMarker != null) {
            mMarker.remove();
            mMarker = null;
        }

        if (mIcon != null) {
            mIcon.recycle();
            mIcon = null;
        }
    }

    private void createIcon() {
        boolean isTicket = mIsFrom || mIsTo;
        // Origins and destinations always use the big size; other places use it only when the type
        // is BIG.
        mIconSize = isTicket || mType == Type.BIG ? mResources.getDimensionPixelSize(R.dimen.map_place_big_size) :
                mResources.getDimensionPixelSize(R.dimen.map_place_small_size);

        if (mIsFrom) {
            mIconTextView.setText(mFromIcon);
            mIconTextView.setTextColor(mResources.getColor(mFromColor));
            mIconTextView.setVisibility(View.VISIBLE);
        } else if (mIsTo) {
            mIconTextView.setText(mToIcon);
            mIconTextView.setTextColor(mResources.getColor(mToColor));
            mIconTextView.setVisibility(View.VISIBLE);
        } else {
            mIconTextView.setVisibility(View.GONE);
        }

        // Called last, after the text view has been set for the current state.
        mIcon = mIconGenerator.makeIcon();
    }

    /**
     * Static helper; addToMap passes a null snippet and draggable false.
     */
    public static Marker addMarker(GoogleMap map, String snippet, LatLng position,
                            boolean visible, boolean draggable, Bitmap icon, float anchorLabelX, float anchorLabelY) {
        MarkerOptions options = new MarkerOptions();
        options.snippet(snippet);
        options.position(position);
        options.visible(visible);
        options.draggable(draggable);
        options.icon(BitmapDescriptorFactory.fromBitmap(icon));
        options.anchor(anchorLabelX, anchorLabelY);

        return map.addMarker(options);
    }
}
