/*
 * Binds the location onboarding step to its view model. Three LiveData values (currency,
 * canContinue, departure) are observed in slots 0, 1 and 2, and each change sets its own dirty bit
 * so executeBindings refreshes only the views that depend on it. Bit 0x8 marks a new view model
 * and 0x10 a full invalidation; both refresh every LiveData-driven part, and 0x10 alone also
 * attaches the four click listeners. For departure and currency, the value text and a label are
 * set together, the label switching between two string resources depending on whether a value
 * exists, and clicks return through _internalCallbackOnClick to reach the view model only when one
 * is set.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.draviria.android.core.currency.Currency;
import com.draviria.android.onboarding.viewmodel.OnboardingStepLocationViewModel;
import com.draviria.android.orbit.widget.OrbitButton;
import com.skypicker.main.R;
import com.evtevia.skypicker.extension.ViewExtensionsKt;
import com.evtevia.skypicker.generated.callback.OnClickListener;
import com.evtevia.skypicker.realm.RPlace;

public class FragmentOnboardingStepLocationBindingImpl extends FragmentOnboardingStepLocationBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 9–16 hold views without binding expressions, after slots 0–8 that the layout itself
     * marks.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 9);
        sViewsWithIds.put(R.id.end_guideline, 10);
        sViewsWithIds.put(R.id.bottom_guideline, 11);
        sViewsWithIds.put(R.id.title_text_view, 12);
        sViewsWithIds.put(R.id.image_view, 13);
        sViewsWithIds.put(R.id.departure_icon_text_view, 14);
        sViewsWithIds.put(R.id.currency_icon_text_view, 15);
        sViewsWithIds.put(R.id.btn_barrier, 16);
    }

    // views
    @NonNull
    private final TextView mboundView2;
    /**
     * Label text view in slot 5 beside the currency value; mboundView2 in slot 2 plays the same
     * part for departure, and both are held only here because the base class keeps no field for
     * them.
     */
    @NonNull
    private final TextView mboundView5;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback336;
    @NonNull
    private final View.OnClickListener mCallback334;
    @NonNull
    private final View.OnClickListener mCallback335;
    @NonNull
    private final View.OnClickListener mCallback333;
    // state
    private long mDirtyFlags = -1L;

    public FragmentOnboardingStepLocationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views into a 17-slot array (indices 0 to 16) for the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentOnboardingStepLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the three LiveData registrations; entries are passed in the
        // base constructor's parameter order, e.g. slot 1 is the departure row and slot 4 the
        // currency row.
        super(bindingComponent, root, 3, (Guideline) bindings[11], (Barrier) bindings[16], (LinearLayout) bindings[4], (TextView) bindings[15], (TextView) bindings[6], (LinearLayout) bindings[1], (TextView) bindings[14], (TextView) bindings[3], (Guideline) bindings[10], (ImageView) bindings[13], (ConstraintLayout) bindings[0], (OrbitButton) bindings[7], (OrbitButton) bindings[8], (Guideline) bindings[9], (TextView) bindings[12]);
        this.currencyContainer.setTag(null);
        this.currencyTextView.setTag(null);
        this.departureContainer.setTag(null);
        this.departureTextView.setTag(null);
        // The two label views have no field in the base class, so they are taken from the array
        // here.
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.onboardingStepLocationRoot.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback336 = new OnClickListener(this, 4);
        // Source ids are 1 for the departure row (mCallback333), 2 for the currency row
        // (mCallback334), 3 for the primary button (mCallback335) and 4 for the secondary button
        // (mCallback336); they must match the cases in _internalCallbackOnClick.
        mCallback334 = new OnClickListener(this, 2);
        mCallback335 = new OnClickListener(this, 3);
        mCallback333 = new OnClickListener(this, 1);
        // First full bind; until it runs, no text or listener is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is set, yet it belongs to every mask tested in executeBindings (0x1f,
            // 0x19, 0x1a, 0x1c and 0x10 itself), so the next pass rebinds everything.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 97 is handled; any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 97 is the id of the viewModel variable
        if (97 == variableId) {
            setViewModel((OnboardingStepLocationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null; the next pass then drops all three registrations, leaves both value texts null
     * and picks the select-prompt strings for both labels.
     */
    public void setViewModel(@Nullable OnboardingStepLocationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x8 is in masks 0x19, 0x1a and 0x1c, so a new view model re-reads all three LiveData
            // values and re-registers their observers, but does not re-attach the listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    /**
     * Local field ids follow the updateLiveDataRegistration slots in executeBindings (0 currency,
     * 1 canContinue, 2 departure); a mismatch would set the wrong dirty bit and refresh the wrong
     * views.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCurrency((LiveData<Currency>) object, fieldId);
            case 1:
                return onChangeViewModelCanContinue((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelDeparture((LiveData<RPlace>) object, fieldId);
        }
        return false;
    }

    /**
     * A whole-value change (field id 0) sets bit 0x1 and returns true to request a rebind; the two
     * handlers below do the same with 0x2 and 0x4.
     */
    private boolean onChangeViewModelCurrency(LiveData<Currency> Currency, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCanContinue(LiveData<Boolean> CanContinue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDeparture(LiveData<RPlace> Departure, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // dirtyFlags
        long dirtyFlags = 0;
        // Taken and cleared under the lock so a change arriving during binding schedules its own
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        OnboardingStepLocationViewModel viewModel = mViewModel;
        // viewModel.departure.getValue().getName()
        String viewModelDepartureGetName = null;
        // viewModel.currency.getValue().getCode()
        String viewModelCurrencyCode = null;
        // viewModel.canContinue.getValue()
        boolean viewModelCanContinueGetValue = false;
        // !viewModel.canContinue.getValue()
        boolean viewModelCanContinueGetValueInvViewModelCanContinueGetValue = false;
        // label of the currency field
        String currencyLabel = null;
        // label of the departure field
        String departureLabel = null;
        // 0x1f covers every bit the setters and observers can raise, and each inner mask picks one
        // LiveData bit together with 0x8 and 0x10. Example: a currency update sets 0x1, so 0x19
        // matches while 0x1a and 0x1c do not, and only the currency texts are rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // viewModel.currency
                LiveData<Currency> viewModelCurrency = null;
                // With no view model the LiveData stays null, and registering null drops the old
                // observer for slot 0.
                if (viewModel != null) {
                    viewModelCurrency = viewModel.getCurrency();
                }
                updateLiveDataRegistration(0, viewModelCurrency);
                // viewModel.currency.getValue()
                Currency viewModelCurrencyGetValue = viewModelCurrency != null ? viewModelCurrency.getValue() : null;
                // A missing currency leaves the code text null, so the value view is set to null
                // text.
                if (viewModelCurrencyGetValue != null) {
                    viewModelCurrencyCode = viewModelCurrencyGetValue.getCode();
                }
                // viewModel.currency.getValue() == null
                boolean viewModelCurrencyValueJavaLangObjectNull = viewModelCurrencyGetValue == null;
                // Records in the local copy which label case was taken: 0x100 when no currency is
                // present, 0x80 otherwise.
                if (viewModelCurrencyValueJavaLangObjectNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
                // Picks the string through the label view's resources: the select-currency
                // resource for a null value, the currency resource when one is set.
                currencyLabel = mboundView5.getResources().getString(viewModelCurrencyValueJavaLangObjectNull
                        ? R.string.mobile_new_onboarding_trip_preferences_input_select_currency
                        : R.string.mobile_new_onboarding_trip_preferences_input_currency);
            }
            // A missing view model, LiveData or value unboxes to false through safeUnbox, giving
            // the primary button false and the secondary true.
            if ((dirtyFlags & 0x1aL) != 0) {
                // viewModel.canContinue
                LiveData<Boolean> viewModelCanContinue = null;
                if (viewModel != null) {
                    viewModelCanContinue = viewModel.getCanContinue();
                }
                updateLiveDataRegistration(1, viewModelCanContinue);
                viewModelCanContinueGetValue = ViewDataBinding.safeUnbox(viewModelCanContinue != null ? viewModelCanContinue.getValue() : null);
                viewModelCanContinueGetValueInvViewModelCanContinueGetValue = !viewModelCanContinueGetValue;
            }
            // Departure is handled like currency: a slot 2 registration, 0x40 or 0x20 for the null
            // and non-null cases, the place name as value text, and one of two departure strings
            // as label.
            if ((dirtyFlags & 0x1cL) != 0) {
                // viewModel.departure
                LiveData<RPlace> viewModelDeparture = null;
                if (viewModel != null) {
                    viewModelDeparture = viewModel.getDeparture();
                }
                updateLiveDataRegistration(2, viewModelDeparture);
                // viewModel.departure.getValue()
                RPlace viewModelDepartureGetValue = viewModelDeparture != null ? viewModelDeparture.getValue() : null;
                // viewModel.departure.getValue() == null
                boolean viewModelDepartureValueJavaLangObjectNull = viewModelDepartureGetValue == null;
                if (viewModelDepartureValueJavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
                // The name stays null when no departure is chosen.
                viewModelDepartureGetName = viewModelDepartureGetValue != null ? viewModelDepartureGetValue.getName() : null;
                departureLabel = mboundView2.getResources().getString(viewModelDepartureValueJavaLangObjectNull
                        ? R.string.mobile_new_onboarding_trip_preferences_input_select_departure
                        : R.string.mobile_new_onboarding_trip_preferences_input_departure);
            }
        }
        // Listeners go on only with a full invalidation; they read mViewModel at click time, so a
        // new view model does not need them re-attached.
        if ((dirtyFlags & 0x10L) != 0) {
            this.currencyContainer.setOnClickListener(mCallback334);
            this.departureContainer.setOnClickListener(mCallback333);
            this.primaryButton.setOnClickListener(mCallback335);
            this.secondaryButton.setOnClickListener(mCallback336);
        }
        // Uses the same mask as the block that computed these strings, so both were produced in
        // this pass; when the mask misses, the null defaults are never applied.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.currencyTextView, viewModelCurrencyCode);
            TextViewBindingAdapter.setText(this.mboundView5, currencyLabel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.departureTextView, viewModelDepartureGetName);
            TextViewBindingAdapter.setText(this.mboundView2, departureLabel);
        }
        // Primary and secondary receive opposite booleans derived from the same canContinue value.
        if ((dirtyFlags & 0x1aL) != 0) {
            // primary button shown when continuing is possible, secondary otherwise
            ViewExtensionsKt.setVisibility(this.primaryButton, viewModelCanContinueGetValue);
            ViewExtensionsKt.setVisibility(this.secondaryButton, viewModelCanContinueGetValueInvViewModelCanContinueGetValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case copies mViewModel into a local once, so the check and the call see one object;
        // with no view model the click does nothing.
        switch (sourceId) {
            // Source id 1, the departure row, forwards to onDepartureClick.
            case 1: {
                // localize variables for thread safety
                // viewModel
                OnboardingStepLocationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDepartureClick();
                }
                break;
            }
            // Source id 2, the currency row, forwards to onCurrencyClick.
            case 2: {
                // localize variables for thread safety
                // viewModel
                OnboardingStepLocationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCurrencyClick();
                }
                break;
            }
            // Source id 3, the primary button, forwards to onContinueClick.
            case 3: {
                // localize variables for thread safety
                // viewModel
                OnboardingStepLocationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onContinueClick();
                }
                break;
            }
            // Source id 4, the secondary button, forwards to onSkipClick.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                OnboardingStepLocationViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSkipClick();
                }
                break;
            }
        }
    }
}
