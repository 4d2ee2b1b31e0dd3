/*
 * Static helpers that push bound values into views. They hand data to RecyclerView adapters, fill
 * a container with one inflated binding per list entry and set images and tints. Others set
 * selection, error and duplicate states, and layout height. setEntries reuses existing child views
 * by index when the layout id is unchanged, and only inflates or removes the difference.
 */
package com.evtevia.skypicker.adapter;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevia.skypicker.utils.SimpleOnItemSelectedListener;
import com.evtevia.skypicker.widget.AsyncImageView;
import com.evtevia.skypicker.widget.ErrorLinearLayout;
import com.evtevia.skypicker.widget.MonitoredSpinner;

import java.util.List;

public class DataBindingAdapter {
    private static final ColorMatrixColorFilter GRAY_SCALE_COLOR_FILTER;

    static {
        // Saturation 0 removes all colour. The filter is built once and shared by every
        // setGrayScale call.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        GRAY_SCALE_COLOR_FILTER = new ColorMatrixColorFilter(matrix);
    }

    /**
     * Adapters implementing this get the bound value directly; setRecyclerViewProperties ignores
     * any other adapter.
     */
    public interface BindableAdapter<T> {

        void setData(T data);
    }

    public static <T> void setRecyclerViewProperties(RecyclerView recyclerView, T data) {
        if (recyclerView.getAdapter() instanceof BindableAdapter) {
            //noinspection unchecked
            ((BindableAdapter<T>) recyclerView.getAdapter()).setData(data);
        }
    }

    public static <T> void setEntries(ViewGroup container, List<T> oldEntries,
            int oldLayoutId, List<T> entries, int layoutId) {
        // A changed layout id discards every child and inflates one per entry, each bound as
        // variable 21. Null entries leave the container empty.
        if (oldLayoutId != layoutId) {
            container.removeAllViews();
            if (entries != null) {
                LayoutInflater inflater = LayoutInflater.from(container.getContext());
                for (int i = 0; i < entries.size(); i++) {
                    T entry = entries.get(i);
                    ViewDataBinding binding =
                            DataBindingUtil.inflate(inflater, layoutId, container, true);
                    binding.setVariable(21, entry);
                }
            }
            return;
        }
        // Both lists must be non-null here, and the container must hold one child per old entry,
        // because children are rebound by index. Old 5 and new 3 removes children 3 and 4 and
        // rebinds 0 to 2. Old 2 and new 4 rebinds 0 and 1 and inflates two more.
        int entriesCount = entries.size();
        int oldEntriesCount = oldEntries.size();
        if (oldEntriesCount > entriesCount) {
            container.removeViews(entriesCount, oldEntriesCount - entriesCount);
            for (int i = 0; i < entriesCount; i++) {
                T entry = entries.get(i);
                ViewDataBinding binding = DataBindingUtil.bind(container.getChildAt(i));
                binding.setVariable(21, entry);
            }
        } else if (oldEntriesCount <= entriesCount) {
            for (int i = 0; i < oldEntriesCount; i++) {
                T entry = entries.get(i);
                ViewDataBinding binding = DataBindingUtil.bind(container.getChildAt(i));
                binding.setVariable(21, entry);
            }
            for (int i = oldEntriesCount; i < entriesCount; i++) {
                LayoutInflater inflater = LayoutInflater.from(container.getContext());
                T entry = entries.get(i);
                ViewDataBinding binding =
                        DataBindingUtil.inflate(inflater, layoutId, container, true);
                binding.setVariable(21, entry);
            }
        }
    }

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    public static void setImageResource(ImageView view, int id) {
        view.setImageResource(id);
    }

    public static void setImageBitmap(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    public static void setImageUrl(AsyncImageView view, String url) {
        view.setImageUrl(url);
    }

    public static void setColorFilter(ImageView imageView, int color) {
        imageView.setColorFilter(color);
    }

    /**
     * LayerDrawable draws its first layer at the bottom, so the bitmap sits behind the image. If
     * either one is null, the view keeps its current drawable.
     */
    public static void setLayerDrawable(ImageView view, Bitmap background, Drawable image) {

        if (background != null && image != null) {
            Drawable layers[] = {
                    new BitmapDrawable(view.getContext().getResources(), background),
                    image
            };
            LayerDrawable layerDrawable = new LayerDrawable(layers);
            view.setImageDrawable(layerDrawable);
        }
    }

    public static void setSelected(ImageView view, boolean isSelected) {
        view.setSelected(isSelected);
    }

    /**
     * Gray mode pairs the desaturating filter with alpha 192 of 255, about 75% opacity. The normal
     * mode removes the filter and restores full opacity.
     */
    public static void setGrayScale(ImageView view, boolean isGray) {
        if (isGray) {
            view.setColorFilter(GRAY_SCALE_COLOR_FILTER);
            view.setImageAlpha(192);
        } else {
            view.clearColorFilter();
            view.setImageAlpha(255);
        }
    }

    public static void setBackgroundDrawable(View view, int resourceId) {
        view.setBackgroundResource(resourceId);
    }

    public static void onItemSelected(MonitoredSpinner spinner, SimpleOnItemSelectedListener listener) {
        spinner.setOnItemSelectedListener(listener);
    }

    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    public static void setError(ErrorLinearLayout errorLayout, String error) {
        // Null or empty error text is passed on as "".
        errorLayout.setErrorText(TextUtils.isEmpty(error) ? "" : error);
    }

    public static void setErrorState(ErrorLinearLayout errorLayout, boolean state) {
        errorLayout.setInErrorState(state);
    }

    public static void setDuplicateState(ErrorLinearLayout errorLayout, boolean state) {
        errorLayout.setInDuplicateState(state);
    }

    public static void setLayoutHeight(View view, int height) {
        // The view must already have layout params, such as from being inflated into a parent.
        // setLayoutParams then requests a new layout pass with the changed height.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }
}
