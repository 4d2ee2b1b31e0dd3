/*
 * Hosts one AffilsMapFragment in fragment_container and passes it the child arguments from this
 * activity's view model. This happens on first creation and again each time a new intent arrives.
 * If a fragment is already in the container, it receives the new arguments instead of being
 * replaced. The fragment field lets onBack offer the back press to the fragment's view model
 * first.
 */
package com.evtevia.skypicker.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.draviria.android.architecture.extension.BundleExtensionsKt;
import com.skypicker.main.R;
import com.evtevia.skypicker.activity.base.ToolbarActivity;
import com.evtevia.skypicker.databinding.ActivityAffilsMapContainerBinding;
import com.evtevia.skypicker.fragment.affils.AffilsMapFragment;
import com.evtevia.skypicker.viewmodel.affils.AffilsMapContainerViewModel;
import com.evtevia.skypicker.viewmodel.affils.AffilsMapViewModel;
import com.evtevia.skypicker.viewmodel.base.IToolbarView;

import eu.inloop.viewmodel.binding.ViewModelBindingConfig;

public class AffilsMapContainerActivity extends ToolbarActivity<IToolbarView, AffilsMapContainerViewModel, ActivityAffilsMapContainerBinding> implements IToolbarView {
    /**
     * Set when the fragment is created here or re-read after a restore. commit only schedules the
     * transaction, so findFragmentById may not return a new fragment yet, but this field already
     * holds it.
     */
    private AffilsMapFragment fragment;

    @Override
    public ViewModelBindingConfig getViewModelBindingConfig() {
        return new ViewModelBindingConfig(R.layout.activity_affils_map_container, this);
    }

    @Override
    public void onBack(boolean hasMovedToDifferentActivity) {
        // The fragment's view model gets the back press first. super handles it when leaving for
        // another activity, when this activity hosts no fragment, or when the view model does
        // not consume it.
        if (hasMovedToDifferentActivity || fragment == null || !fragment.getViewModel().onBack(false)) {
            super.onBack(hasMovedToDifferentActivity);
        }
    }

    /**
     * An existing fragment keeps its state and gets the arguments packed into a Bundle through
     * onNewArguments. Otherwise a new fragment replaces whatever the container holds.
     */
    private void showAffilsMapFragment(AffilsMapViewModel.Arguments arguments) {
        AffilsMapFragment existingFragment = (AffilsMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (existingFragment != null) {
            Bundle bundle = new Bundle();
            BundleExtensionsKt.putArguments(bundle, arguments);
            existingFragment.onNewArguments(bundle);
        } else {
            fragment = AffilsMapFragment.Companion.newInstance(arguments);
            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            trans.replace(R.id.fragment_container, fragment);
            trans.commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restore, the FragmentManager brings the fragment back itself, so only the field
        // needs re-reading.
        if (savedInstanceState == null) {
            showAffilsMapFragment(getViewModel().getArguments().getChildArguments());
        } else {
            fragment = (AffilsMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return this intent rather than the one that started the
        // activity.
        setIntent(intent);
        showAffilsMapFragment(getViewModel().getArguments().getChildArguments());
    }
}
