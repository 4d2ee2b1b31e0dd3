/*
 * Hosts a paged tutorial whose pages and position come from its view model through setPages and
 * setPagePosition. onCreateView builds a TutorialPagerAdapter on the bound ViewPager, and every
 * later call dereferences that adapter, so setupViews must have run first. Swipe offsets hide or
 * restore the current page's buttons. Page selections are stored locally and forwarded to the view
 * model, and onResume puts the pager back at the view model's stored position.
 */
package com.draviria.android.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.skypicker.main.R;
import com.evtevia.skypicker.databinding.FragmentTutorialBinding;
import com.evtevia.skypicker.fragment.base.BaseFragment;
import com.evtevia.skypicker.model.TutorialPage;
import com.evtevia.skypicker.viewmodel.generic.TutorialViewModel;

import eu.inloop.viewmodel.binding.ViewModelBindingConfig;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import timber.log.Timber;

public abstract class TutorialFragment<TView extends ITutorialView, TViewModel extends TutorialViewModel<TView>>
        extends BaseFragment<TView, TViewModel, FragmentTutorialBinding> implements ITutorialView {

    private TutorialPagerAdapter mAdapter;
    /**
     * Last position reported by onPageSelected; onPageScrolled shows the buttons again only when
     * the pager comes to rest on this page.
     */
    private int currentPage = 0;

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView()");
        final View rootView = super.onCreateView(inflater, container, savedInstanceState);
        setupViews();
        return rootView;
    }

    @Override
    public void onPause() {
        Timber.d("onPause()");
        super.onPause();
    }

    @Override
    public void onResume() {
        Timber.d("onResume()");
        super.onResume();
        // Returns the pager to the view model's position; the adapter also reloads that page's
        // media when the pager is already there.
        mAdapter.setPagePosition(getViewModel().getPagePosition());
    }

    @Override
    public void setPages(List<TutorialPage> pages) {
        mAdapter.setPages(pages);
        final ViewPager viewPager = getBinding().tutorialViewPager;
        final CircleIndicator circleIndicator = getBinding().tutorialCircleIndicator;
        // Reattached after the data change so the indicator's dots match the new page count.
        circleIndicator.setViewPager(viewPager);
        // With zero or one page the indicator is hidden, and INVISIBLE keeps its layout space.
        if (mAdapter.getCount() < 2) {
            circleIndicator.setVisibility(View.INVISIBLE);
        } else {
            circleIndicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPagePosition(int position) {
        mAdapter.setPagePosition(position);
    }

    @Override
    public ViewModelBindingConfig getViewModelBindingConfig() {
        return new ViewModelBindingConfig(R.layout.fragment_tutorial, getActivity());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Timber.d("onRequestPermissionsResult()");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void setupViews() {
        final ViewPager viewPager = getBinding().tutorialViewPager;
        // Next-page requests from the adapter's buttons go to the view model's moveToNextPage
        // rather than moving the pager directly.
        mAdapter = new TutorialPagerAdapter(getActivity(), viewPager, () -> getViewModel().moveToNextPage());
        viewPager.setAdapter(mAdapter);
        // Keeps up to three pages on each side of the current one instantiated.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                TutorialFragment.this.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                TutorialFragment.this.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Timber.d("onPageScrollStateChanged(): state: %s", state);
            }
        });
        getBinding().tutorialCircleIndicator.setViewPager(viewPager);
    }

    private void onPageScrolled(int position, float positionOffset) {
        Timber.d("onPageScrolled(): position: %s, positionOffset: %s", position, positionOffset);
        // Any positive offset means a swipe is under way, so the current page's buttons are
        // hidden. An offset of zero at currentPage means the pager rests there again. Example:
        // dragging from page 1 reports position 1, offset 0.3 and hides them; letting it snap back
        // reports 1, 0 and shows them.
        if (positionOffset > 0) {
            mAdapter.hideButtons();
        } else if (position == currentPage) {
            mAdapter.showButtons();
        }
    }

    private void onPageSelected(int position) {
        Timber.d("onPageSelected(): position: %s", position);
        // Stored before the view model is told, so later scroll callbacks compare against the new
        // page.
        currentPage = position;
        getViewModel().onPageSelected(position);
    }
}
