/*
 * Percent-encodes text with Uri.encode, leaving the given safe characters, or "%/:;=" when none
 * are given, unencoded; null input returns null.
 */
package app.cloud.asset.util;

import android.net.Uri;
import android.text.TextUtils;

public class UriEncoder {
    private static final String TAG = "e";
    private static final String defaultSafeChars = "%/:;=";
    
    public static String encodeUri(String content, String safeChars) {
        if(content == null) 
            return null;
        
        if(TextUtils.isEmpty(safeChars)) {
            return Uri.encode(content, defaultSafeChars);
        } else {
            return Uri.encode(content, safeChars);
        }
    }
}
