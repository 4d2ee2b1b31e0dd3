/*
 * Declares the binding for a tag search list header: a title text view, an OrbitButton and the
 * layout that holds them, plus a bindable HeaderVisual. The inflate helpers load
 * item_tag_search_result_adapter_header through ViewDataBinding. The subclass stores views through
 * the constructor and implements setVisual.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.picker.adapter.TagSearchAdapterHeader.HeaderVisual;
import com.skypicker.main.R;

public abstract class ItemTagSearchResultAdapterHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemHeaderTextView;

  @NonNull
  public final OrbitButton itemSelectAllTextView;

  @NonNull
  public final ConstraintLayout relativeLayout;

  /**
   * Protected so the subclass can read it both while binding and when the button is clicked.
   */
  @Bindable
  protected HeaderVisual mVisual;

  /**
   * Stores views the subclass has already found, in the order given here.
   */
  protected ItemTagSearchResultAdapterHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemHeaderTextView, OrbitButton itemSelectAllTextView,
      ConstraintLayout relativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHeaderTextView = itemHeaderTextView;
    this.itemSelectAllTextView = itemSelectAllTextView;
    this.relativeLayout = relativeLayout;
  }

  /**
   * Implementations store the visual and request a rebind; null is allowed.
   */
  public abstract void setVisual(@Nullable HeaderVisual visual);

  @NonNull
  public static ItemTagSearchResultAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagSearchResultAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the header layout; with attachToRoot true the view is added to root, and root may
    // be null.
    return ViewDataBinding.<ItemTagSearchResultAdapterHeaderBinding>inflateInternal(inflater, R.layout.item_tag_search_result_adapter_header, root, attachToRoot, component);
  }
}
