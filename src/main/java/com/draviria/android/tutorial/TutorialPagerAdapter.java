/*
 * Pager adapter for tutorial pages. Each page is inflated into a data-bound layout, its buttons
 * are wired to page actions or to a next-page request, and its binding is kept in mBindings at the
 * page's index. Page content starts at zero alpha. On selection the new page fades in with
 * staggered animations and the previously selected page is reset to hidden. Media is loaded only
 * through setPagePosition or when the current item is instantiated, and one VideoView at a time is
 * tracked for stopping. A pre-draw listener evens out item heights using the same binding list.
 */
package com.draviria.android.tutorial;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.androidanimations.library.CustomTechniques;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.draviria.android.util.widget.DefaultOnPageChangedListener;
import com.skypicker.main.R;
import com.evtevia.skypicker.databinding.PageTutorialBinding;
import com.evtevia.skypicker.helper.ToastHelper;
import com.evtevia.skypicker.model.TutorialPage;
import com.evtevia.skypicker.widget.media.VideoView;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TutorialPagerAdapter extends PagerAdapter {

    /**
     * Replaced by reference, not copied, in setPages.
     */
    private List<TutorialPage> mPages;
    /**
     * Indexed by page position, with null marking a page not yet instantiated; entries are never
     * removed, so a destroyed page keeps its binding here.
     */
    private List<PageTutorialBinding> mBindings;
    /**
     * Lets setButtonsVisibility ignore repeated hide or show calls that arrive with every scroll
     * callback.
     */
    private boolean isButtonsHidden = false;
    /**
     * Page last reported by onPageSelected: the page whose buttons setButtonsVisibility toggles
     * and whose views hideViews resets on the next selection.
     */
    private int mCurrentPosition = 0;
    /**
     * The only video stopVideoIfPlaying can stop; starting another video replaces this reference.
     */
    private VideoView mCurrentVideoView;
    private Activity mActivity;
    private OnNextPageRequestedListener mOnNextPageRequestedListener;
    private ViewPager mViewPager;

    /** Performs action to move to next page. */
    public interface OnNextPageRequestedListener {

        void onNextPageRequested();
    }

    public TutorialPagerAdapter(Activity activity, ViewPager viewPager, OnNextPageRequestedListener listener) {
        mActivity = activity;
        mPages = new ArrayList<>();
        mBindings = new ArrayList<>();
        mOnNextPageRequestedListener = listener;
        mViewPager = viewPager;
        mViewPager.setOffscreenPageLimit(3);
        // Only onPageSelected is overridden here; the other callbacks come from the base listener.
        mViewPager.addOnPageChangeListener(new DefaultOnPageChangedListener() {

            @Override
            public void onPageSelected(int position) {
                TutorialPagerAdapter.this.onPageSelected(position);
            }
        });

        // adjust all ViewPager items heights to the one with the max height
        mViewPager.getViewTreeObserver().addOnPreDrawListener(new HeightAligningOnPreDrawListener(viewPager, this, mBindings));
    }

    public void hideButtons() {
        Timber.d("hideButtons()");
        setButtonsVisibility(false);
    }

    public void showButtons() {
        Timber.d("showButtons()");
        setButtonsVisibility(true);
    }

    public void setPages(List<TutorialPage> pages) {
        mPages = pages;
        // Pads mBindings with nulls up to the page count so the set and get calls by position stay
        // in range; the list is never shrunk.
        while (mBindings.size() < mPages.size()) {
            mBindings.add(null);
        }
        notifyDataSetChanged();
    }

    public void setPagePosition(int position) {
        Timber.d("setPagePosition(): position: %d", position);
        // An animated scroll happens only when the position differs, and the resulting
        // onPageSelected starts the fade-in animations.
        if (mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position, true);
        }
        // setCurrentItem() does not trigger onPageSelected() when the position is the same, so show media here
        PageTutorialBinding binding = mBindings.get(position);
        // A null binding means the page is not instantiated yet; instantiateItem shows its media
        // later if it is then the current item.
        if (binding != null) {
            showMedia(mPages.get(position), binding);
        }
    }

    /**
     * The new page is animated first, then the previously selected page is reset to zero alpha,
     * and only then does mCurrentPosition move. Example: going from 0 to 1 animates page 1, hides
     * page 0 and sets mCurrentPosition to 1.
     */
    public void onPageSelected(int position) {
        Timber.d("onPageSelected(): position: %d", position);
        animateViews(position);
        hideViews(mCurrentPosition);
        mCurrentPosition = position;
    }

    @Override
    public int getCount() {
        return mPages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        //noinspection ResourceType
        return (view.getTag() != null) && view.getTag().equals(((ViewDataBinding) object).getRoot().getTag());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Timber.d("instantiateItem(): position: %d", position);
        // Inflated with no parent; the root is added to the container by hand below.
        PageTutorialBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.page_tutorial, null, false);
        TutorialPage page = mPages.get(position);
        binding.setPage(page);

        setupButtons(page, position, binding);
        // Stored before hideViews, which looks the binding up in mBindings by position.
        mBindings.set(position, binding);
        // New pages start fully transparent; animateViews makes them visible when the page is
        // selected.
        hideViews(position);
        binding.executePendingBindings();

        View view = binding.getRoot();
        // isViewFromObject relies on this tag, so page ids need to be non-null and distinct per
        // page.
        view.setTag(page.getId());
        container.addView(view);

        // show media for the current item whenever it is instantiated,
        // as there may be no new selection that would trigger it
        if (position == mViewPager.getCurrentItem()) {
            showMedia(page, binding);
        }

        // The binding is the key object that ViewPager passes back to isViewFromObject and
        // destroyItem.
        return binding;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Timber.d("destroyItem(): position: %d", position);
        // Only the view is removed; its binding stays in mBindings.
        container.removeView(((ViewDataBinding) object).getRoot());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "Page " + position;
    }

    /**
     * Returns early when the requested state already holds. Example: with buttons shown
     * (isButtonsHidden false), hideButtons passes visible false, the check fails, and the buttons
     * are hidden; a second hideButtons then returns at once. The page and binding at
     * mCurrentPosition are read with no checks, so they must already exist. Only buttons the page
     * declares are touched, which leaves absent buttons GONE.
     */
    private void setButtonsVisibility(boolean visible) {
        if (isButtonsHidden != visible) {
            return;
        }
        isButtonsHidden = !visible;
        TutorialPage page = mPages.get(mCurrentPosition);
        PageTutorialBinding binding = mBindings.get(mCurrentPosition);
        // INVISIBLE keeps the buttons' layout space so the page does not shift during a swipe.
        int visibility = isButtonsHidden ? View.INVISIBLE : View.VISIBLE;
        if (page.hasPositiveButton()) {
            binding.positiveButton.setVisibility(visibility);
        }
        if (page.hasNegativeButton()) {
            binding.negativeButton.setVisibility(visibility);
        }
        if (page.hasNextButton()) {
            binding.nextButton.setVisibility(visibility);
        }
    }

    /**
     * Each click handler acts only when its button's alpha is exactly 1, so taps while the button
     * is transparent, as after hideViews, or only partly faded in do nothing. Buttons the page
     * lacks are set GONE with no listener.
     */
    private void setupButtons(final TutorialPage page, final int position, final PageTutorialBinding binding) {
        Timber.d("setupButtons()");

        // Setup Positive button
        if (page.hasPositiveButton()) {
            binding.positiveButton.setVisibility(View.VISIBLE);
            binding.positiveButton.setOnClickListener(view -> {
                if (binding.positiveButton.getAlpha() == 1f) {
                    onPositiveButtonClick(page, position);
                }
            });
        } else {
            binding.positiveButton.setVisibility(View.GONE);
            binding.positiveButton.setOnClickListener(null);
        }

        // Setup Negative button
        if (page.hasNegativeButton()) {
            binding.negativeButton.setVisibility(View.VISIBLE);
            binding.negativeButton.setOnClickListener(view -> {
                if (binding.negativeButton.getAlpha() == 1f) {
                    onNegativeButtonClick(page, position);
                }
            });
        } else {
            binding.negativeButton.setVisibility(View.GONE);
            binding.negativeButton.setOnClickListener(null);
        }

        // Setup Next button
        if (page.hasNextButton()) {
            binding.nextButton.setVisibility(View.VISIBLE);
            binding.nextButton.setOnClickListener(view -> {
                if (view.getAlpha() == 1f) {
                    onNextButtonClick(position);
                }
            });
        } else {
            binding.nextButton.setVisibility(View.GONE);
            binding.nextButton.setOnClickListener(null);
        }
    }

    /**
     * Staggered entrance: the media bounces in over 800 ms, and the title fades in after 500 ms
     * and the message after 800 ms. Any buttons fade in after 1200 ms, and each fade lasts 300 ms,
     * so buttons appear last.
     */
    private void animateViews(int position) {
        Timber.d("animateViews(): position: %d", position);
        // Covers a selection reported before any pages are set.
        if (mPages.isEmpty()) {
            return;
        }

        final TutorialPage page = mPages.get(position);
        final PageTutorialBinding binding = mBindings.get(position);
        if (binding == null) {
            // the item may not be instantiated yet
            return;
        }

        YoYo.with(Techniques.BounceIn).duration(800).playOn(binding.mediaContainer);
        YoYo.with(CustomTechniques.FIXED_FADE_IN.getAnimator()).delay(500).duration(300).playOn(binding.titleTextView);
        YoYo.with(CustomTechniques.FIXED_FADE_IN.getAnimator()).delay(800).duration(300).playOn(binding.messageTextView);
        if (page.hasPositiveButton()) {
            animateButton(binding.positiveButton);
        }
        if (page.hasNegativeButton()) {
            animateButton(binding.negativeButton);
        }
        if (page.hasNextButton()) {
            animateButton(binding.nextButton);
        }
    }

    private void animateButton(Button button) {
        YoYo.with(CustomTechniques.FIXED_FADE_IN.getAnimator()).delay(1200).duration(300).playOn(button);
    }

    /**
     * Resets every animated view of one page to zero alpha, which also blocks its buttons through
     * the alpha check in setupButtons. Does nothing if no bindings exist or the page is not
     * instantiated.
     */
    private void hideViews(int position) {
        Timber.d("hideViews(): position: %s", position);
        if (mBindings.isEmpty()) {
            return;
        }

        PageTutorialBinding binding = mBindings.get(position);
        if (binding == null) {
            return; // may be null if not populated yet
        }

        binding.mediaContainer.setAlpha(0f);
        binding.titleTextView.setAlpha(0f);
        binding.messageTextView.setAlpha(0f);
        binding.positiveButton.setAlpha(0f);
        binding.negativeButton.setAlpha(0f);
        binding.nextButton.setAlpha(0f);
    }

    /**
     * Video wins when a page has both; with neither, the container is left unchanged.
     */
    private void showMedia(TutorialPage page, PageTutorialBinding binding) {
        if (page.hasVideo()) {
            playVideo(binding.mediaContainer, page.getVideo());
        } else if (page.hasImage()) {
            showImage(binding.mediaContainer, page.getImage());
        }
    }

    /**
     * Replaces whatever the container held with a fitted ImageView.
     */
    private void showImage(ViewGroup container, int image) {
        Timber.d("showImage()");
        ImageView imageView = new ImageView(mActivity);
        imageView.setImageResource(image);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.removeAllViews();
        container.addView(imageView);
    }

    /**
     * Stops any tracked video first. The container is cleared only after startPlayback returns, so
     * if it throws, the old content stays and a toast is shown instead.
     */
    private void playVideo(ViewGroup container, int video) {
        Timber.d("playVideo()");
        stopVideoIfPlaying();
        try {
            mCurrentVideoView = new VideoView(mActivity);
            mCurrentVideoView.startPlayback(video);
            container.removeAllViews();
            container.addView(mCurrentVideoView);
        } catch (Exception e) {
            Timber.e(e, "playVideo(): failed to play video");
            ToastHelper.regular(R.string.mobile_onboarding_failed_to_play_video, 0);
        }
    }

    /**
     * Clears the whole parent container, not only the video view, before stopping playback and
     * dropping the reference.
     */
    private void stopVideoIfPlaying() {
        if (mCurrentVideoView != null) {
            ViewGroup parent = (ViewGroup) mCurrentVideoView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }

            mCurrentVideoView.stopPlayback();
            mCurrentVideoView = null;
        }
    }

    /**
     * The page's own positive action takes precedence, and any exception it throws is logged and
     * not rethrown. With no action, the click falls back to requesting the next page.
     */
    private void onPositiveButtonClick(TutorialPage page, int pagePosition) {
        Timber.d("onPositiveButtonClick(): pagePosition: %d", pagePosition);
        final Action action = page.getPositiveButtonClick();
        if (action != null) {
            try {
                action.run();
            } catch (Exception e) {
                Timber.e(e, "onPositiveButtonClick(): failed to perform action");
            }
        } else {
            invokeOnNextPageRequested();
        }
    }

    /**
     * Same rule as the positive button, using the page's negative action.
     */
    private void onNegativeButtonClick(TutorialPage page, int pagePosition) {
        Timber.d("onNegativeButtonClick(): pagePosition: %d", pagePosition);
        final Action action = page.getNegativeButtonClick();
        if (action != null) {
            try {
                action.run();
            } catch (Exception e) {
                Timber.e(e, "onNegativeButtonClick(): failed to perform action");
            }
        } else {
            invokeOnNextPageRequested();
        }
    }

    private void onNextButtonClick(int pagePosition) {
        Timber.d("onNextButtonClick(): pagePosition: %d", pagePosition);
        invokeOnNextPageRequested();
    }

    /**
     * With a null listener, next-page requests are dropped.
     */
    private void invokeOnNextPageRequested() {
        if (mOnNextPageRequestedListener != null) {
            mOnNextPageRequestedListener.onNextPageRequested();
        }
    }
}
