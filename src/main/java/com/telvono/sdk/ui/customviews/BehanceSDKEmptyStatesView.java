package com.telvono.sdk.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvono.sdk.R;

/**
 * Custom view for empty state screens, showing an optional icon, title, description and action.
 */
public class BehanceSDKEmptyStatesView
    extends FrameLayout
{

    public BehanceSDKEmptyStatesView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initialize(context, attrs);
    }

    public BehanceSDKEmptyStatesView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        initialize(context, attrs);
    }

    private void initialize(final Context context, final AttributeSet attrs)
    {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Not attached during inflation, so the inflated layout root itself is returned and added
        // as the only child. The setters below look up its views, so it must be added before they
        // run.
        View containerView = layoutInflater.inflate(R.layout.bsdk_custom_view_empty_state, this, false);
        addView(containerView);

        // Setting values provided through the XML attributes of the empty state view
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.BehanceSDKEmptyStatesView);

        // Each attribute is optional; a missing one yields null, which the matching setter treats
        // as a request to hide that view.
        final Drawable imageDrawable = styledAttributes.getDrawable(R.styleable.BehanceSDKEmptyStatesView_bsdk_image_res);
        final String titleRes = styledAttributes.getString(R.styleable.BehanceSDKEmptyStatesView_bsdk_title_res);
        final String descriptionRes =
            styledAttributes.getString(R.styleable.BehanceSDKEmptyStatesView_bsdk_description_res);
        final String actionTextRes = styledAttributes.getString(R.styleable.BehanceSDKEmptyStatesView_bsdk_action_res);

        setIcon(imageDrawable);
        setTitleText(titleRes);
        setDescriptionText(descriptionRes);
        setActionText(actionTextRes);

        // Recycle only after every attribute has been read; the array must not be used afterwards.
        styledAttributes.recycle();
    }

    /**
     * Use this to change the text of the corrective action item in the empty state
     */
    public void setActionText(@Nullable final String actionText)
    {
        // Null and empty text both hide the action view, so passing either is how callers remove
        // it.
        if (actionText == null || actionText.isEmpty())
        {
            findViewById(R.id.bsdk_empty_state_action).setVisibility(GONE);
        } else
        {
            findViewById(R.id.bsdk_empty_state_action).setVisibility(VISIBLE);
            ((TextView) findViewById(R.id.bsdk_empty_state_action)).setText(actionText);
        }

    }

    /**
     * Use this to change the onClick event for the corrective action item in the empty state
     */
    public void setActionViewOnClickListener(final OnClickListener clickEvent)
    {
        // This applies even while the action is hidden; it only takes effect once the action has
        // text and is visible.
        findViewById(R.id.bsdk_empty_state_action).setOnClickListener(clickEvent);
    }

    /**
     * Use this to change the main description text in the empty state
     */
    public void setDescriptionText(@Nullable final String descriptionText)
    {
        if (descriptionText == null || descriptionText.isEmpty())
        {
            findViewById(R.id.bsdk_empty_state_description).setVisibility(GONE);
        } else
        {
            findViewById(R.id.bsdk_empty_state_description).setVisibility(VISIBLE);
            ((TextView) findViewById(R.id.bsdk_empty_state_description)).setText(descriptionText);
        }
    }

    /**
     * Use this to change the image displayed in the empty state
     */
    public void setIcon(@Nullable final Drawable drawable)
    {
        // A null drawable hides the icon rather than leaving the previous image shown.
        if (drawable == null)
        {
            findViewById(R.id.bsdk_empty_state_icon).setVisibility(GONE);
        } else
        {
            findViewById(R.id.bsdk_empty_state_icon).setVisibility(VISIBLE);
            ((ImageView) findViewById(R.id.bsdk_empty_state_icon)).setImageDrawable(drawable);
        }
    }

    /**
     * Use this to change the title text in the empty state
     */
    public void setTitleText(@Nullable final String titleText)
    {
        if (titleText == null || titleText.isEmpty())
        {
            findViewById(R.id.bsdk_empty_state_title).setVisibility(GONE);
        } else
        {
            findViewById(R.id.bsdk_empty_state_title).setVisibility(VISIBLE);
            ((TextView) findViewById(R.id.bsdk_empty_state_title)).setText(titleText);
        }

    }
}
