/*
 * Copies the app's generated R ids for views, layouts, styles, strings, styleables and drawables
 * into nested holder classes, so the callers read them as AppResources fields rather than from R.
 */
package app.auth2;

import com.adobe.aero.R;

/**
 * The resources the sign-in dialogs, the action-button and toolbar helpers and ShadowLinearLayout
 * read, by kind.
 */
public final class AppResources {
    private AppResources() {
    }

    /**
     * View ids; the three http_auth ones are the message, user-name and password views of the HTTP
     * sign-in dialog layout.
     */
    public static final class Id {
        public static final int actionButton = R.id.actionButton;
        public static final int toolbar = R.id.toolbar;
        public static final int http_auth_message = R.id.http_auth_message;
        public static final int http_auth_username = R.id.http_auth_username;
        public static final int http_auth_password = R.id.http_auth_password;
    }

    public static final class Layout {
        public static final int http_auth_dialog = R.layout.http_auth_dialog;
    }

    /** Style handed to spectrumdialog.SpectrumDialog.setType for the HTTP sign-in dialog. */
    public static final class Type {
        public static final int http_auth_dialog_type = R.style.Spectrum_Dialog_Confirmation;
    }

    /**
     * Held as ids, so each text is resolved against the current locale where it is shown.
     */
    public static final class StringResources {
        public static final int auth_error_message = R.string.auth_error_message;
        public static final int http_auth_cancel = R.string.http_auth_cancel;
        public static final int http_auth_sign_in = R.string.http_auth_sign_in;
        public static final int http_auth_message_format = R.string.http_auth_message_format;
        public static final int ssl_error_date_invalid = R.string.ssl_error_date_invalid;
        public static final int ssl_error_expired = R.string.ssl_error_expired;
        public static final int ssl_error_generic = R.string.ssl_error_generic;
        public static final int ssl_error_not_yet_valid = R.string.ssl_error_not_yet_valid;
        public static final int ssl_error_untrusted = R.string.ssl_error_untrusted;
    }

    public static final class StyleableRes {
        /**
         * The attribute-id array to pass to obtainStyledAttributes; the three ints below are
         * indices into the TypedArray it returns.
         */
        public static final int[] ShadowLinearLayout = R.styleable.ShadowLinearLayout;
        public static final int ShadowLinearLayout_shadowEnabled = R.styleable.ShadowLinearLayout_shadowEnabled;
        public static final int ShadowLinearLayout_matchHeightShadow = R.styleable.ShadowLinearLayout_matchHeightShadow;
        public static final int ShadowLinearLayout_shadowDrawable = R.styleable.ShadowLinearLayout_shadowDrawable;
    }

    public static final class DrawableRes {
        /**
         * The shadow drawable for when a layout names none through shadowDrawable.
         */
        public static final int default_shadow = R.drawable.default_shadow;
    }
}
