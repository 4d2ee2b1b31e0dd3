/*
 * Keeps the baggage picker views in step with a BaggagePickerViewModel and forwards six clicks to
 * it. setViewModel, or a change in either of two observed LiveData values, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits, re-reads
 * only the values whose bits are set and re-registers observation. It then sets visibility on the
 * save button, both notes and the show-more button. Click listeners are attached on invalidation
 * passes and route by numeric source id through _internalCallbackOnClick to helpers that call the
 * model when one is set.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.baggage.viewmodel.BaggagePickerViewModel;
import com.skypicker.main.R;
import com.evtevia.skypicker.generated.callback.OnClickListener;

@SuppressWarnings("unchecked")
public class FragmentBaggagePickerBindingImpl extends FragmentBaggagePickerBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives views that have an id but no binding expression their slots in the bindings array: title
   * at 7, list at 8, buttons layout at 9. Slots 0 to 6 come from tagged views.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title_text_view, 7);
    sViewsWithIds.put(R.id.baggage_list, 8);
    sViewsWithIds.put(R.id.buttons_layout, 9);
  }

  @NonNull

  private final android.widget.FrameLayout mboundView0;

  @Nullable

  private final View.OnClickListener mCallback69;

  @Nullable

  private final View.OnClickListener mCallback67;

  @Nullable

  private final View.OnClickListener mCallback65;

  @Nullable

  private final View.OnClickListener mCallback70;

  @Nullable

  private final View.OnClickListener mCallback68;

  @Nullable

  private final View.OnClickListener mCallback66;

  /**
   * Pending-work bits, touched only inside synchronized(this): 0x1 save-enabled LiveData, 0x2
   * visual LiveData, 0x4 view model, 0x8 listener setup. It starts with every bit set until the
   * constructor's invalidateAll replaces it with 0x8.
   */
  private long mDirtyFlags = -1L;

  public FragmentBaggagePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentBaggagePickerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the number of observed LiveData slots, ids 0 and 1 in onFieldChange and
    // updateLiveDataRegistration. Indices pair slots with fields: airportRulesNote comes from slot
    // 4, showMoreButton from slot 2, saveButton from slot 6.
    super(bindingComponent, root, 2
        , (com.draviria.android.orbit.widget.OrbitButton) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (com.draviria.android.orbit.widget.OrbitButton) bindings[5]
        , (com.draviria.android.orbit.widget.OrbitButton) bindings[3]
        , (com.draviria.android.orbit.widget.OrbitButton) bindings[6]
        , (com.draviria.android.orbit.widget.OrbitButton) bindings[2]
        , (android.widget.TextView) bindings[7]
        );
    // Clears the layout tags used to locate these views during mapping; setRootTag then ties the
    // root view to this binding.
    airportRulesNote.setTag(null);
    baggageHintTextView.setTag(null);
    closeButton.setTag(null);
    disabledBagsInMmbNote.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    saveButton.setTag(null);
    showMoreButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback69 = new OnClickListener(this, 5);
    // Each listener carries the source id that _internalCallbackOnClick switches on: 1 hint text,
    // 2 show more, 3 disabled-bags note, 4 airport rules, 5 close, 6 save.
    mCallback67 = new OnClickListener(this, 3);
    mCallback65 = new OnClickListener(this, 1);
    mCallback70 = new OnClickListener(this, 6);
    mCallback68 = new OnClickListener(this, 4);
    mCallback66 = new OnClickListener(this, 2);
    // Schedules the first pass, which attaches listeners and reads the view model if one is
    // already set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x8 is set, yet every mask tested in executeBindings (0xd, 0xe, 0x8) contains it,
        // so a full pass runs: both LiveData are re-read and listeners re-attached.
        mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 97 is handled; any other id returns false and changes nothing, and a value
    // of another type fails the cast.
    if (97 == variableId) {
      setViewModel((BaggagePickerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable BaggagePickerViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 lies inside 0xd and 0xe but not 0x8, so the next pass re-reads both LiveData from the
      // new model and moves observation to them without re-attaching listeners.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(97);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 for save-enabled, 1 for
    // visual. Unknown slots report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsSaveButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelVisual((androidx.lifecycle.LiveData<com.draviria.android.baggage.model.ui.BaggageVisual>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsSaveButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSaveButtonEnabled, int fieldId) {
    // Only fieldId 0 marks the binding dirty; other ids return false and trigger no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelVisual(androidx.lifecycle.LiveData<com.draviria.android.baggage.model.ui.BaggageVisual> ViewModelVisual, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so changes that arrive while this pass runs set fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelVisualDisabledInMmbNoteVisible = false;
    java.lang.Boolean viewModelIsSaveButtonEnabledGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSaveButtonEnabled = null;
    com.draviria.android.baggage.viewmodel.BaggagePickerViewModel viewModel = mViewModel;
    boolean viewModelVisualIsShowMoreVisible = false;
    androidx.lifecycle.LiveData<com.draviria.android.baggage.model.ui.BaggageVisual> viewModelVisual = null;
    boolean viewModelVisualIsAirportRulesNoteVisible = false;
    com.draviria.android.baggage.model.ui.BaggageVisual viewModelVisualGetValue = null;
    boolean viewModelIsSaveButtonEnabledGetValueBoxedViewModelIsSaveButtonEnabledGetValueViewModelIsSaveButtonEnabledGetValueUnboxed = false;

    // Example: if only the visual LiveData changed, flags are 0x2. Then 0x2 & 0xd is 0, so the
    // save button is untouched, while 0x2 & 0xe is 2, so the three visibility views update.
    if ((dirtyFlags & 0xfL) != 0) {


        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSaveButtonEnabled
                    viewModelIsSaveButtonEnabled = viewModel.isSaveButtonEnabled();
                }
                // Runs with null when the model is null, so slot 0 always follows whatever
                // LiveData the current model returns.
                updateLiveDataRegistration(0, viewModelIsSaveButtonEnabled);


                // A null model, LiveData or value leaves the Boolean null, and safeUnbox turns
                // that into false for the save button.
                if (viewModelIsSaveButtonEnabled != null) {
                    // read viewModel.isSaveButtonEnabled.getValue()
                    viewModelIsSaveButtonEnabledGetValue = viewModelIsSaveButtonEnabled.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSaveButtonEnabled.getValue())
                viewModelIsSaveButtonEnabledGetValueBoxedViewModelIsSaveButtonEnabledGetValueViewModelIsSaveButtonEnabledGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSaveButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.visual
                    viewModelVisual = viewModel.getVisual();
                }
                updateLiveDataRegistration(1, viewModelVisual);


                if (viewModelVisual != null) {
                    // read viewModel.visual.getValue()
                    viewModelVisualGetValue = viewModelVisual.getValue();
                }


                // With no visual value yet, all three booleans stay false for the airport rules
                // note, the disabled-bags note and show more.
                if (viewModelVisualGetValue != null) {
                    // read viewModel.visual.getValue().isDisabledInMmbNoteVisible
                    viewModelVisualDisabledInMmbNoteVisible = viewModelVisualGetValue.isDisabledInMmbNoteVisible();
                    // read viewModel.visual.getValue().isShowMoreVisible
                    viewModelVisualIsShowMoreVisible = viewModelVisualGetValue.isShowMoreVisible();
                    // read viewModel.visual.getValue().isAirportRulesNoteVisible
                    viewModelVisualIsAirportRulesNoteVisible = viewModelVisualGetValue.isAirportRulesNoteVisible();
                }
        }
    }
    // Only invalidateAll sets 0x8, so listeners are attached on the first pass and after any later
    // invalidateAll, not on ordinary data changes.
    if ((dirtyFlags & 0x8L) != 0) {

        this.airportRulesNote.setOnClickListener(mCallback68);
        this.baggageHintTextView.setOnClickListener(mCallback65);
        this.closeButton.setOnClickListener(mCallback69);
        this.disabledBagsInMmbNote.setOnClickListener(mCallback67);
        this.saveButton.setOnClickListener(mCallback70);
        this.showMoreButton.setOnClickListener(mCallback66);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.airportRulesNote, viewModelVisualIsAirportRulesNoteVisible);
        com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.disabledBagsInMmbNote, viewModelVisualDisabledInMmbNoteVisible);
        com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.showMoreButton, viewModelVisualIsShowMoreVisible);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // The save button's visibility follows the isSaveButtonEnabled value, not its enabled
        // state.
        com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.saveButton, viewModelIsSaveButtonEnabledGetValueBoxedViewModelIsSaveButtonEnabledGetValueViewModelIsSaveButtonEnabledGetValueUnboxed);
    }
  }
  // callback impls
  @Override
  @UiThread
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is the id given to each OnClickListener in the constructor; ids outside 1 to 6 fall
    // through and do nothing, and the clicked view is not used.
    switch(sourceId) {
      case 5: {
        // viewModel.onCloseClick()
        viewModelOnCloseClick();
        break;
      }
      case 3: {
        // viewModel.onDisabledBagsInMmbClick()
        viewModelOnDisabledBagsInMmbClick();
        break;
      }
      case 1: {
        // viewModel.onLearnMoreClicked()
        viewModelOnLearnMoreClicked();
        break;
      }
      case 6: {
        // viewModel.onSaveClick()
        viewModelOnSaveClick();
        break;
      }
      case 4: {
        // viewModel.onAirportRulesClick()
        viewModelOnAirportRulesClick();
        break;
      }
      case 2: {
        // viewModel.expandBaggage()
        viewModelExpandBaggage();
        break;
      }
    }
    return;
  }
  /**
   * Reads mViewModel once into a local and calls it only when non-null, so a click before
   * setViewModel is ignored; the five helpers below follow the same pattern.
   */
  private void viewModelOnCloseClick() {
    com.draviria.android.baggage.viewmodel.BaggagePickerViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;


    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.onCloseClick();
    }
  }
  private void viewModelOnSaveClick() {
    com.draviria.android.baggage.viewmodel.BaggagePickerViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;


    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.onSaveClick();
    }
  }
  private void viewModelExpandBaggage() {
    com.draviria.android.baggage.viewmodel.BaggagePickerViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;


    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.expandBaggage();
    }
  }
  private void viewModelOnDisabledBagsInMmbClick() {
    com.draviria.android.baggage.viewmodel.BaggagePickerViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;


    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.onDisabledBagsInMmbClick();
    }
  }
  private void viewModelOnLearnMoreClicked() {
    com.draviria.android.baggage.viewmodel.BaggagePickerViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;


    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.onLearnMoreClicked();
    }
  }
  private void viewModelOnAirportRulesClick() {
    com.draviria.android.baggage.viewmodel.BaggagePickerViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;


    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.onAirportRulesClick();
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.isSaveButtonEnabled
      flag 1 (0x2L): viewModel.visual
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
