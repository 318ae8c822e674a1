package com.adobe.spectrum.controls;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

/**
 * Creates a Custom Tag Component.
 * */
public class SpectrumTag extends AppCompatButton {

    private Drawable mBackground;
    private ColorStateList mTextColorState;
    private Drawable mAvatarIcon;
    private Drawable mIconDrawable;
    private ColorStateList mFieldClearTint;
    private Context mContext;

    private boolean mDeletable = false;
    private boolean withIcon = false;
    private boolean isQuiet = false;
    private boolean isError = false;
    private boolean isEnable = true;
    private int mAvatarIconDimen;
    private int mDeletableIconDimen;

    public SpectrumTag(Context context) {
        this(context,null);
    }

    public SpectrumTag(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.adobe_spectrum_secondaryButtonStyle);
    }

    public SpectrumTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SpectrumTag, defStyleAttr, 0);

        /**
         * Enables view for user interaction
         * */
        super.setEnabled(true);

        // The try block exists because setIcon declares PackageManager.NameNotFoundException.
        try{

           /**
            * Attribute : Tag(Error)
            * isError : Whether the Tag is in error state
            *
            * Attribute : Tag(Icon Drawable)
            * setIcon() : Sets icon in the tag from the given resource id
            *
            * Attribute: Tag(Avatar Dimension)
            * mAvatarIconDimen: Height/width of the avatar on the left of the Tag
            *
            * Attribute: Tag(DeletableIconDimension)
            * mDeletableIconDimen : Icon dimension for a deletable Tag
            * An Icon in the right side of the tag indicating its deletable
            *
            * Attribute : Tag(Deletable)
            * mDeletable : if the Tag is deletable or not
            * */
            if(array.hasValue(R.styleable.SpectrumTag_adobe_spectrum_tag_error)){

                isError = array.getBoolean(R.styleable.SpectrumTag_adobe_spectrum_tag_error, false);
            }

            if (array.hasValue(R.styleable.SpectrumTag_adobe_spectrum_tag_icon_drawable)) {

                withIcon = true;
                // setIcon runs setTagLayout before deletable is read from the attributes. The
                // constructor runs setTagLayout again after all attributes are read, so the final
                // layout reflects every attribute.
                setIcon(context, array.getResourceId(R.styleable.SpectrumTag_adobe_spectrum_tag_icon_drawable,0));
            }

            if (array.hasValue(R.styleable.SpectrumTag_tag_avatar_dimen)) {

                mAvatarIconDimen = array.getInteger(R.styleable.SpectrumTag_tag_avatar_dimen,0);
            }

            if (array.hasValue(R.styleable.SpectrumTag_tag_deletable_icon_dimen)) {

                mDeletableIconDimen = array.getInteger(R.styleable.SpectrumTag_tag_deletable_icon_dimen,0);
            }

            if(array.hasValue(R.styleable.SpectrumTag_adobe_spectrum_tag_deletable)){

                mDeletable = array.getBoolean(R.styleable.SpectrumTag_adobe_spectrum_tag_deletable, false);
            }

        }catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        } finally {

            // The TypedArray is recycled even if reading an attribute throws.
            array.recycle();
        }

        /**
         * Sets font family
         * Sets text size
         * Initializes tag layout
         * and Sets StateListAnimator as null
         * */
        setTypeface(ResourcesCompat.getFont(mContext, R.font.adobe_clean_regular));
        // Pixel units are used because getDimension has already scaled the value. Passing it as SP
        // would scale it twice.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.adobe_spectrum_tag_font_size));
        setTagLayout();
        // A null animator removes the press and elevation animation that the button style would
        // otherwise add.
        setStateListAnimator(null);
    }

    /**
     * Function setRightIconTint(): Sets tint for the right icon of the tag
     *
     * @param icon : icon drawable to tint
     * */
    private void setRightIconTint(Drawable icon) {

        Resources.Theme theme = getContext().getTheme();
        TypedValue typedValue = new TypedValue();

        boolean wasResolved =
                theme.resolveAttribute(
                        isError ? R.attr.adobe_spectrum_tag_fieldclear_tint_error : R.attr.adobe_spectrum_tag_fieldclear_tint, typedValue, true);

        // If the tint attribute does not resolve, or its style has no tint, the icon keeps its own
        // colours.
        if (wasResolved) {
            int[] appearanceAttrSet = {
                    android.R.attr.tint,
            };

            TypedArray appearance =
                    getContext().obtainStyledAttributes(
                            typedValue.resourceId, appearanceAttrSet);
            int indexCount = appearance.getIndexCount();

            if (indexCount > 0) {

                // Set the tint color for the right icon drawable
                DrawableCompat.setTintList(icon, appearance.getColorStateList(0));
            }
        }
    }

    /**
     * Function setTagLayout():Sets layout for the tag
     * Return value : Void
     * */
    private void setTagLayout() {

        float textSize = getResources().getDimension(R.dimen.spectrum_tag_avatar_padding);
        float deletableIconPadding = getResources().getDimension(R.dimen.spectrum_tag_deletable_icon_padding);
        float paddingLeft = getResources().getDimension(R.dimen.spectrum_tag_padding_x);
        float textHeight = getResources().getDimension(R.dimen.adobe_spectrum_tag_dimension);

        int _paddingRight; // Right padding of the tag text if there is a any icon present
        int _paddingLeft; // Left padding of the tag text

        // Sets deletable icon i.e (x icon in card)
        Drawable deletableIcon = AppCompatResources.getDrawable(mContext, R.drawable.ic_dialog_close);
        // Bounds are set here because setCompoundDrawables draws a drawable at its current bounds,
        // not at its intrinsic size.
        deletableIcon.setBounds(0,0,(int)getResources().getDimension(R.dimen.adobe_spectrum_tag_deletable_icon_dimen), (int)getResources().getDimension(R.dimen.adobe_spectrum_tag_deletable_icon_dimen));

        if(mDeletable) {

            _paddingRight = (int) getResources().getDimension(R.dimen.adobe_spectrum_tag_deletable_icon_padding);
        } else {
            // A null right drawable removes the close icon from the tag.
            deletableIcon = null;
            _paddingRight = (int) getResources().getDimension(R.dimen.adobe_spectrum_tag_padding_x);
        }

        _paddingLeft = withIcon ? (int) getResources().getDimension(R.dimen.adobe_spectrum_tag_avatar_padding) :(int) getResources().getDimension(R.dimen.adobe_spectrum_tag_padding_x);

        // Sets tint to the right icon of the tag
        if(deletableIcon != null)

            setRightIconTint(deletableIcon);

        textSize = getResources().getDimension(R.dimen.adobe_spectrum_tag_avatar_padding);

        // Left padding for the text from the icon if any icon present
        setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.adobe_spectrum_tag_avatar_padding));

        // The icon from setIcon or the icon attribute is kept while withIcon is false, so a later
        // setWithIcon(true) shows it; until one is given, no icon is shown.
        if (withIcon && mIconDrawable != null)
        {
            int avatarIconSize = (int) getResources().getDimension(R.dimen.adobe_spectrum_tag_avatar_dimen);
            mIconDrawable.setBounds(0, 0, avatarIconSize, (int) getResources().getDimension(R.dimen.adobe_spectrum_tag_avatar_dimen));
        }

        // The order is left, top, right, bottom: the avatar goes on the left and the close icon on
        // the right.
        setCompoundDrawables(withIcon ? mIconDrawable : null, null, deletableIcon, null);
        // Sets padding of text in the tag
        setPadding(_paddingLeft, 0, _paddingRight, 0);

        Drawable drawable;

        // Sets background and text colour based on error and deletable state
        if (!isError) {

            drawable = AppCompatResources.getDrawable(mContext, R.drawable.adobe_spectrum_tag);
            if(!mDeletable){

                setTextColor(ContextCompat.getColor(mContext, R.color.adobe_spectrum_tag_standard_text));
            } else {

                setTextColor(ContextCompat.getColor(mContext, R.color.adobe_spectrum_tag_standard_text_deletable));
            }
        } else {

            // The error background is used only for deletable tags. An erroring tag that is not
            // deletable keeps the standard background but still gets the deletable text colour.
            drawable = mDeletable ? AppCompatResources.getDrawable(mContext, R.drawable.adobe_spectrum_tag_standard_error) : AppCompatResources.getDrawable(mContext, R.drawable.adobe_spectrum_tag);
            setTextColor(ContextCompat.getColor(mContext, R.color.adobe_spectrum_tag_standard_text_deletable));
        }

        // Sets tag's background
        setBackgroundDrawable(drawable);
        // Sets tag's min height
        setMinimumHeight(70);

        // Hides the tag when the delete icon on the right side of the tag is touched
        setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int deletableIconPadding = (int) getResources().getDimension(R.dimen.spectrum_tag_deletable_icon_padding);

                // Touches at or beyond this x, in the tag's own coordinates, count as hits on the
                // close icon. Example: width 500, paddingRight 20, icon dimen 24 and padding 8 give
                // 448. If the dimen attribute is absent, mDeletableIconDimen is 0.
                final int eventX = v.getWidth() - getPaddingRight() - mDeletableIconDimen - deletableIconPadding;
                // A touch in this zone is consumed even when the tag is not deletable, so it never
                // reaches the click listener.
                if(event.getAction() == MotionEvent.ACTION_UP && event.getX() >= (eventX)) {

                    if(mDeletable)

                        v.setVisibility(View.GONE);

                    return true;
                } else if(event.getAction() == MotionEvent.ACTION_DOWN && event.getX() >= (eventX)) {

                    if(mDeletable)

                        v.setVisibility(View.GONE);

                    return true;
                }

                return false;
            }
        });

        // A listener the app has set is kept.
        if (!hasOnClickListeners()) setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if(mDeletable) {

                }

            }
        });

    }

    /**
     * Returns whether the tag has an icon.
     * */
    public boolean getWithIcon() {

        return withIcon;
    }

    /**
     * Checks whether tag is in error state nor not.
     * */
    public boolean isErrorSet() {

        return isError;
    }

    /**
     * Checks whether the tag is in quiet state or not
     * */
    public boolean isQuietSet() {

        return isQuiet;
    }

    /**
     * Sets the @param deletable to deletable property of the tag
     * Sets tag Layout
     * */
    public void setDeletable(boolean deletable) {

        mDeletable = deletable;
        setTagLayout();
    }

    /**
     * Sets the @param enable property to true/false of the component
     * */
    public void setEnable(boolean enable) {

        isEnable = enable;
        setEnabled(enable);
    }

    /**
     * Changes opacity of the icon according to the enabled property of the tag
     * */
    @Override
    public void setEnabled(boolean enabled) {

        super.setEnabled(enabled);
        if (mIconDrawable == null) {
            return;
        }
        // The alpha is kept on the icon even while withIcon is false and it is not shown.
        if (enabled) {
            // Makes opacity 100%
            mIconDrawable.setAlpha(255);
        } else {

            // Makes opacity 30%
            mIconDrawable.setAlpha(76);
        }
    }

    /**
     * Sets the @param error property to give error state of the tag
     * */
    public void setError(boolean error){

        // Only deletable tags can enter the error state; for any other tag this always stores
        // false.
        isError = !mDeletable ? false : error;
        setTagLayout();
    }

    /**
     * Sets givens Icon to the left of the tag
     * */
    public void setIcon(Context context, int resId) throws PackageManager.NameNotFoundException {

        PackageManager packageManager = context.getPackageManager();
        Bitmap iconBitmap;
        try{
            // Any failure is swallowed and mIconDrawable keeps its previous value. setTagLayout
            // still runs afterwards.
            iconBitmap = BitmapFactory.decodeResource(packageManager.getResourcesForApplication(context.getPackageName()), resId);
            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), iconBitmap);
            // The icon is clipped to a circle for the avatar.
            roundedBitmapDrawable.setCircular(true);
            mIconDrawable = roundedBitmapDrawable;
        }catch (Exception ex){}
        setTagLayout();
    }

    /**
     * Sets the @param quiet property to give quiet state of the tag
     * sets tag Layout
     * */
    public void setQuiet(boolean quiet){

        isQuiet = quiet;
        setTagLayout();
    }

    /**
     * Sets the @param withIcon property whether tag will contain Icon or not
     * sets tag Layout
     * */
    public void setWithIcon(boolean withIcon) {

        this.withIcon = withIcon;
        setTagLayout();
    }

}
