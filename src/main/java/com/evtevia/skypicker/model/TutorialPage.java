/*
 * Holds the content of one tutorial page: texts, optional video and image resources, and up to two
 * action buttons. Builder resolves string resources through ResourcesHelper as each setter is
 * called, and build copies its values into a page that offers only getters. The has methods decide
 * what to show: a zero resource id means no video or image, and a button exists only when both its
 * text and its action are set. The next button appears only when neither action button exists.
 */
package com.evtevia.skypicker.model;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;

import com.draviria.android.core.helper.ResourcesHelper;

import io.reactivex.functions.Action;

import org.jetbrains.annotations.NotNull;

import java.util.UUID;

public class TutorialPage
{
    private final String mId;
    private String mLoggingTitle;
    private String mTitle;
    private String mMessage;

    private String mNextButtonText;

    @RawRes
    private int mVideo;

    @DrawableRes
    private int mImage;

    private String mPositiveButtonText;
    private Action mPositiveButtonClick;

    private String mNegativeButtonText;
    private Action mNegativeButtonClick;

    private TutorialPage(@NotNull Builder builder)
    {
        mId = builder.mId;
        int index = builder.mIndex;

        mLoggingTitle = builder.mLoggingTitle;
        mTitle = builder.mTitle;
        mMessage = builder.mMessage;

        mVideo = 0;

        mVideo = builder.mVideoResource;
        mImage = builder.mImageResource;


        Drawable mBackgroundImageDrawable = null;

        if (builder.mBackgroundImageDrawable != null)
        {
            mBackgroundImageDrawable = builder.mBackgroundImageDrawable;
        }
        else if (builder.mBackgroundImageResource != 0)
        {
            mBackgroundImageDrawable = builder.mResources.getDrawable(builder.mBackgroundImageResource);
        }

        mNextButtonText = builder.mNextButtonText;

        mPositiveButtonText = builder.mPositiveButtonText;
        mPositiveButtonClick = builder.mPositiveButtonClick;

        mNegativeButtonText = builder.mNegativeButtonText;
        mNegativeButtonClick = builder.mNegativeButtonClick;
    }

    public String getId()
    {
        return mId;
    }

    public String getLoggingTitle()
    {
        return mLoggingTitle;
    }

    public String getTitle()
    {
        return mTitle;
    }

    public String getMessage()
    {
        return mMessage;
    }

    public boolean hasVideo()
    {
        // Zero is never a valid Android resource id, so it marks an unset resource.
        return mVideo != 0;
    }

    @RawRes
    public int getVideo()
    {
        return mVideo;
    }

    public boolean hasImage()
    {
        return mImage != 0;
    }

    @DrawableRes
    public int getImage()
    {
        return mImage;
    }

    public String getNextButtonText()
    {
        return mNextButtonText;
    }

    public boolean hasNextButton()
    {
        // For example, a page with positive text and action set has no next button, while one with
        // only positive text still shows it.
        return !hasPositiveButton() && !hasNegativeButton();
    }

    public String getPositiveButtonText()
    {
        return mPositiveButtonText;
    }

    public boolean hasPositiveButton()
    {
        // Both parts are required, so text without an action, or an action without text, counts as
        // no button.
        return getPositiveButtonText() != null && getPositiveButtonClick() != null;
    }

    public Action getPositiveButtonClick()
    {
        return mPositiveButtonClick;
    }

    public String getNegativeButtonText()
    {
        return mNegativeButtonText;
    }

    public boolean hasNegativeButton()
    {
        // Same rule as the positive button: text and action must both be set.
        return getNegativeButtonText() != null && getNegativeButtonClick() != null;
    }

    public Action getNegativeButtonClick()
    {
        return mNegativeButtonClick;
    }

    /**
     * Fluent builder: each setter stores its value and returns the same builder, and a later call
     * to the same setter overwrites the earlier value.
     */
    public static class Builder
    {
        private final ResourcesHelper mResources;

        private final String mId;
        private int mIndex;

        private String mLoggingTitle;
        private String mTitle;
        private String mMessage;

        private String mNextButtonText;

        /**
         * Zero means no video; hasVideo on the page reports false in that case.
         */
        @RawRes
        private int mVideoResource = 0;

        @DrawableRes
        private int mImageResource = 0;

        @DrawableRes
        private int mBackgroundImageResource;

        private Drawable mBackgroundImageDrawable;

        private String mPositiveButtonText;
        private Action mPositiveButtonClick;

        private String mNegativeButtonText;
        private Action mNegativeButtonClick;

        public Builder(@NotNull ResourcesHelper resources)
        {
            // The id is fixed here, not in build, so calling build twice gives two pages with the
            // same id.
            mId = UUID.randomUUID().toString();
            mResources = resources;
        }

        public Builder index(int index)
        {
            mIndex = index;
            return this;
        }

        public Builder loggingTitle(@StringRes int resId)
        {
            // The string is looked up immediately, so the text is resolved with the resources held
            // at this call, not at build time.
            mLoggingTitle = mResources.getString(resId);
            return this;
        }

        public Builder title(@StringRes int resId)
        {
            mTitle = mResources.getString(resId);
            return this;
        }

        public Builder message(@StringRes int resId)
        {
            mMessage = mResources.getString(resId);
            return this;
        }

        public Builder image(@DrawableRes int imageResource)
        {
            mImageResource = imageResource;
            return this;
        }

        public Builder positiveButtonText(@StringRes int resId)
        {
            mPositiveButtonText = mResources.getString(resId);
            return this;
        }

        public Builder positiveButtonClick(Action action)
        {
            mPositiveButtonClick = action;
            return this;
        }

        public Builder negativeButtonText(@StringRes int resId)
        {
            mNegativeButtonText = mResources.getString(resId);
            return this;
        }

        public Builder negativeButtonClick(Action action)
        {
            mNegativeButtonClick = action;
            return this;
        }

        public TutorialPage build()
        {
            // Each call creates a new page; button actions are passed by reference, not copied.
            return new TutorialPage(this);
        }
    }
}
