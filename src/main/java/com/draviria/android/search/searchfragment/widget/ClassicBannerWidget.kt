/*
 * Hosts the search banner layout and fills it from a ClassicBannerVisual: the people image is
 * always set, phones see a ViewPager built from the visual's items, and tablets see an image
 * switcher that setTitlePicture cross-fades. Outside callbacks move the pager and shift the people
 * image. Once registerLifecycle is called, motion sensors on the clouds, switcher and pager start
 * on resume and stop on pause or on unregistering.
 */
package com.draviria.android.search.searchfragment.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewpager.widget.PagerAdapter
import com.draviria.android.search.searchfragment.viewmodel.ClassicBannerVisual
import com.evtevia.skypicker.databinding.ItemSearchFormImagePagerAdapterBinding
import com.evtevia.skypicker.databinding.WidgetClassicBannerBinding
import com.evtevia.skypicker.extension.inflater
import com.evtevia.skypicker.extension.setVisible
import timber.log.Timber
import kotlin.math.min

class ClassicBannerWidget(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver, LifecycleObservable {

    /**
     * Inflated without a parent; init attaches the root and must follow this property, as
     * initializers run in declaration order.
     */
    private val binding: WidgetClassicBannerBinding = WidgetClassicBannerBinding.inflate(inflater)

    init {
        addView(binding.root)
    }

    /**
     * Sequential ordering plays a 100 ms fade-out, then a 100 ms fade-in, about 200 ms per change.
     */
    private val transitionSet: TransitionSet by lazy {
        TransitionSet().apply {
            ordering = TransitionSet.ORDERING_SEQUENTIAL
            addTransition(Fade(Fade.OUT).apply { duration = 100 })
            addTransition(Fade(Fade.IN).apply { duration = 100 })
        }
    }

    override fun registerLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    override fun unregisterFromLifecycle(lifecycle: Lifecycle) {
        // Sensors are stopped here because after the observer is removed no further onPause
        // reaches this widget.
        unregisterFromMotionSensor()
        lifecycle.removeObserver(this)
    }

    fun setClassicBannerVisual(
            classicBannerVisual: ClassicBannerVisual,
            isTablet: Boolean,
            currentIndex: Int
    ) {
        binding.searchImagePeople.setImageResource(classicBannerVisual.peopleImageResource)

        // Pager and switcher are both configured on every call; isTablet only decides which is
        // visible.
        binding.searchImagePager.apply {
            setVisible(!isTablet)
            // Keeping two pages on each side means three items all stay instantiated.
            offscreenPageLimit = 2
            adapter = object : PagerAdapter() {
                override fun isViewFromObject(view: View, source: Any) = view == source

                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    val pagerAdapterBinding = ItemSearchFormImagePagerAdapterBinding.inflate(LayoutInflater.from(context), container, false)
                    // An OutOfMemoryError while decoding is logged and the page is still added
                    // without an image.
                    try {
                        pagerAdapterBinding.image.setImageResource(
                                classicBannerVisual.items[position].backgroundResId
                        )
                    } catch (ex: OutOfMemoryError) {
                        Timber.w("instantiateItem(): Not enough memory to display title image")
                    }

                    // Clamping keeps addView in range: position 2 with one existing child inserts
                    // at index 1.
                    container.addView(pagerAdapterBinding.root, min(position, container.childCount))
                    return pagerAdapterBinding.root
                }

                override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
                    container.removeView(view as View)
                }

                override fun getCount() = classicBannerVisual.items.size
            }
            setCurrentItem(currentIndex)
        }

        binding.searchImageSwitcher.apply {
            setVisible(isTablet)
            setFactory {
                ImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
        }
    }

    fun setTitlePicture(imageRes: Int) {
        // Starting the delayed transition before the image changes makes the fade set animate that
        // change.
        TransitionManager.beginDelayedTransition(binding.searchImageSwitcher, transitionSet)
        try {
            binding.searchImageSwitcher.setImageResource(imageRes)
        } catch (ex: OutOfMemoryError) {
            Timber.w("onSelectedPageChanged(): Not enough memory to display title image")
        }
    }

    fun onPageScrollStateChanged(state: Int) {
        // The received value goes straight to setCurrentItem as the page index, jumping without
        // smooth scrolling.
        binding.searchImagePager.setCurrentItem(state, false)
    }

    fun setSearchImagePeoplePositionX(position: Int, offset: Float) {
        // Shifts 25 px per page of progress, so position 1 with offset 0.5 gives 37.5 px.
        binding.searchImagePeople.translationX = ((position + offset) * 25)
        binding.searchImagePeople.invalidate()
    }

    fun scrollImagePagerTo(x: Int, y: Int) {
        binding.searchImagePager.scrollTo(x, y)
    }

    override fun onResume(owner: LifecycleOwner) {
        registerToMotionSensor()
    }

    override fun onPause(owner: LifecycleOwner) {
        unregisterFromMotionSensor()
    }

    private fun registerToMotionSensor() {
        binding.searchImageClouds.registerSensor()
        binding.searchImageSwitcher.registerSensor()
        binding.searchImagePager.registerSensor()
    }

    private fun unregisterFromMotionSensor() {
        binding.searchImageClouds.unregisterSensor()
        binding.searchImageSwitcher.unregisterSensor()
        binding.searchImagePager.unregisterSensor()
    }
}
