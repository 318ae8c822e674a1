package com.adobe.spectrum.spectrumavatar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.adobe.spectrum.R;

/**
 * The Avatar is a visual representation of a user, shown as an image.
 * It may also be disabled.
 */
public class SpectrumAvatar extends LinearLayout {
    /**
     * Replaced on every setAvatarSize call, so these references always point at the views of the
     * current layout.
     */
    private CardView mCardView;
    private ImageView mImageView;
    private int mSpectrumAvatarSize;
    /**
     * Becomes true once setAvatarSize has inflated a layout; setImageDrawable checks it so
     * mImageView exists before use.
     */
    private boolean flag=false;

    public SpectrumAvatar(Context context) {
        this(context, null);
    }

    public SpectrumAvatar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpectrumAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Both size branches call setAvatarSize, so a layout is always inflated before the image or
     * disabled state is applied.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray styled = context.obtainStyledAttributes(
                attrs, R.styleable.SpectrumAvatar, defStyleAttr, 0);
        try {

            // disabled
            boolean isDisabled = styled.getBoolean(
                    R.styleable.SpectrumAvatar_spectrum_avatar_disabled,
                    false);

            // size
            mSpectrumAvatarSize = styled.getInt(
                    R.styleable.SpectrumAvatar_spectrum_avatar_size,
                    0);
            // Set avatar size only if it is available in the xml
            if (styled.hasValue(R.styleable.SpectrumAvatar_spectrum_avatar_size))
                setAvatarSize(
                        styled.getInt(R.styleable.SpectrumAvatar_spectrum_avatar_size,
                                0)
                );
            else setAvatarSize(0);
            // imageContent
            if (styled.hasValue(
                    R.styleable.SpectrumAvatar_spectrum_avatar_drawableImageSrc)) {
                // mImageView was looked up by the setAvatarSize call above.
                setImageDrawable(
                        styled.getDrawable(R.styleable.SpectrumAvatar_spectrum_avatar_drawableImageSrc));
            }
            // set up necessary settings. Has to come after everything else
            disabled(isDisabled);
        } finally {
            // All attribute reads happen inside the try, because the TypedArray must not be read
            // after recycle.
            styled.recycle();
        }
    }

    /** Style the Avatar in a disabled state.
     * @param isDisabled state of the Avatar
     */
    public void disabled(boolean isDisabled) {
        super.setEnabled(!isDisabled);
        // Applies only to the card of the current layout; a later setAvatarSize inflates a fresh
        // card at full alpha.
        mCardView.setAlpha(isDisabled? 0.3f : 1.0f);
    }

    /**
     * @return {@link SpectrumAvatar} 's type size
     * @see SpectrumAvatar#setAvatarSize(int)
     */
    public int getAvatarSize() {
        return mSpectrumAvatarSize;
    }

    /** Sets the size type for the Avatar view: 0 to 4, from largest to smallest.
     * Any other value uses the largest layout.
     * @param size size type
     */
    public void setAvatarSize(int size) {
        flag=true;
        mSpectrumAvatarSize = size;
        // Keeps exactly one inflated layout; without this, layouts would stack. Any image set
        // earlier is dropped with the old ImageView.
        this.removeAllViews();

        // Values outside 0 to 4, such as 7, get the extra-extra-large layout, but getAvatarSize
        // still returns 7.
        switch (mSpectrumAvatarSize) {
            case 0:
                LinearLayout.inflate(getContext(), R.layout.spectrum_avatar_extra_extra_large, this);
                break;
            case 1:
                LinearLayout.inflate(getContext(), R.layout.spectrum_avatar_extra_large, this);
                break;
            case 2:
                LinearLayout.inflate(getContext(), R.layout.spectrum_avatar_large, this);
                break;
            case 3:
                LinearLayout.inflate(getContext(), R.layout.spectrum_avatar_medium, this);
                break;
            case 4:
                LinearLayout.inflate(getContext(), R.layout.spectrum_avatar_small, this);
                break;
            default:
                LinearLayout.inflate(getContext(), R.layout.spectrum_avatar_extra_extra_large, this);
        }
        mCardView = findViewById(R.id.spectrum_avatar_card_view);
        mImageView = findViewById(R.id.spectrum_avatar_image_view);
    }

    /** Set image content to be an image
     * @param drawable  is the drawable (it is a Drawable)
     */
    public void setImageDrawable(Drawable drawable) {
        // If nothing was inflated yet, falls back to size 0 so mImageView exists.
        if(!flag) setAvatarSize(0);
        mImageView.setImageDrawable(drawable);
    }

}
