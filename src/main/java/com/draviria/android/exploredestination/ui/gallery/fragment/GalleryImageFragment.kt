/*
 * Shows one gallery image full-screen with an information overlay (title, author, licence) that a
 * single tap fades and slides in or out. onViewCreated loads the image through the MediaLoader,
 * which must be assigned before then. It fills the attribution texts when that loader is a
 * BrilabexMediumImageLoader and starts collecting the shared isInfoVisible flow. Touches reach the
 * gesture detector through the content container's intercept listener, and a confirmed single tap
 * flips the flow's value. Every fragment collecting that flow then animates its own overlay to
 * match, so pages that share the flow stay in step.
 */
package com.draviria.android.exploredestination.ui.gallery.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.view.GestureDetectorCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.draviria.android.exploredestination.ui.gallery.loader.MediaLoader
import com.draviria.android.exploredestination.ui.gallery.loader.BrilabexMediumImageLoader
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentExploreGalleryImageBinding
import com.evtevia.skypicker.widget.ObservableFrameLayout

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect

import timber.log.Timber

internal class GalleryImageFragment(
    private val isInfoVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
) : Fragment() {

    /**
     * This is lazy because requireContext() needs an attached fragment; its first use comes from a
     * touch, after the view exists.
     */
    private val detector by lazy {
        GestureDetectorCompat(requireContext(),
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    togglePhotoInformation()
                    return false
                }
            })
    }

    private lateinit var binding: FragmentExploreGalleryImageBinding

    /**
     * If this is still null at onViewCreated, no image is loaded and no attribution text is filled
     * in.
     */
    var mediaLoader: MediaLoader? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_explore_gallery_image,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls read binding and mediaLoader, so they must run after onCreateView has
        // assigned binding.
        loadImageToView()
        setupViews()

        // Collection runs only while the view is at least started and ends with the view's
        // lifecycle. A StateFlow hands new collectors its current value, so a freshly created page
        // opens in the shared overlay state.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            isInfoVisible.collect { onIsInfoVisibleNext(it) }
        }
    }

    private fun loadImageToView() {
        mediaLoader?.loadMedia(binding.backgroundImage)
    }

    private fun setupViews() {
        binding.contentContainer.forceAllTouches = true
        // Feeds touches to the tap detector without consuming them
        binding.contentContainer.setOnInterceptTouchListener(object : ObservableFrameLayout.OnInterceptTouchListener {
            override fun onInterceptTouch(parent: ViewGroup?, event: MotionEvent): Boolean {
                detector.onTouchEvent(event)
                // Returning false lets the container's children still receive the event, along
                // with any scrolling by the parent pager.
                return false
            }
        })

        (mediaLoader as? BrilabexMediumImageLoader)?.mediumInfo?.let {
            // Each text view is set to GONE when its value is null or empty, so the remaining
            // lines close up instead of leaving blanks.
            binding.textViewName.text = it.attribution.title
            binding.textViewName.visibility =
                if (it.attribution.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.textViewAuthor.text = it.attribution.author
            binding.textViewAuthor.visibility =
                if (it.attribution.author.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.textViewLicence.text = it.attribution.license
            binding.textViewLicence.visibility =
                if (it.attribution.license.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun togglePhotoInformation() {
        Timber.d("togglePhotoInformation()")
        // Writing the new value also wakes this fragment's own collector. onIsInfoVisibleNext then
        // runs a second transition toward the same visibility set here.
        if (isInfoVisible.value) {
            animateInfoOut()
            isInfoVisible.value = false
        } else {
            animateInfoIn()
            isInfoVisible.value = true
        }
    }

    private fun animateInfoIn() {
        prepareTransition()
        binding.informationContainer.visibility = View.VISIBLE
        binding.informationContainerBackground.visibility = View.VISIBLE
    }

    private fun animateInfoOut() {
        prepareTransition()
        binding.informationContainer.visibility = View.INVISIBLE
        binding.informationContainerBackground.visibility = View.INVISIBLE
    }

    /**
     * A false value maps to INVISIBLE rather than GONE, so both containers keep their layout space
     * while hidden.
     */
    private fun onIsInfoVisibleNext(isVisible: Boolean) {
        Timber.d("onIsInfoVisibleNext(): isVisible: %s", isVisible)
        prepareTransition()
        binding.informationContainer.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        binding.informationContainerBackground.visibility =
            if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    private fun prepareTransition() {
        val transitionSet = TransitionSet()
            .apply {
                addTransition(
                    Fade().apply {
                        addTarget(binding.informationContainerBackground)
                    }
                )
                addTransition(
                    Slide(Gravity.TOP).apply {
                        addTarget(binding.informationContainer)
                    }
                )
                ordering = TransitionSet.ORDERING_TOGETHER
            }
        // The transition captures the state now and animates the visibility changes callers make
        // right after this call inside contentContainer. That is why each caller sets visibility
        // after prepareTransition, never before.
        TransitionManager.beginDelayedTransition(binding.contentContainer, transitionSet)
    }
}
