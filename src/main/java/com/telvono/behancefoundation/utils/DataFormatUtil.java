/*
 * Normalizes a color hex string into a '#'-prefixed form with 6 or 8 digits, with all logic
 * reached through the static Companion instance.
 */
package com.telvono.behancefoundation.utils;

public final class DataFormatUtil {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        private final boolean isLegalHex(String hex) {
            // Only lengths 3, 4, 6 and 8 pass, so a 5-digit value fails before any character is
            // checked.
            if (!lengthOk(hex)) {
                return false;
            }
            int length = hex.length();
            for (int i = 0; i < length; i++) {
                char ch = hex.charAt(i);
                // ':' and 'G' are the characters just after '9' and 'F', so digits and
                // case-insensitive A to F pass.
                if ('0' > ch || ch >= ':') {
                    char upper = Character.toUpperCase(ch);
                    if ('A' > upper || upper >= 'G') {
                        return false;
                    }
                }
            }
            return true;
        }

        private final boolean lengthOk(String hex) {
            int length = hex.length();
            return length == 3 || length == 4 || length == 6 || length == 8;
        }

        // Strips a leading '#', falls back to white for missing or invalid input
        // and doubles each digit of the 3 and 4 digit forms.
        private final String enforceHexFormat(String hex) {
            if (hex == null) {
                // Integer.toHexString(-1) yields "ffffffff".
                return Integer.toHexString(-1);
            }
            if (hex.startsWith("#")) {
                hex = hex.substring(1);
            }
            if (!isLegalHex(hex)) {
                return Integer.toHexString(-1);
            }
            if (hex.length() == 6 || hex.length() == 8) {
                return hex;
            }
            char[] chars = new char[hex.length() * 2];
            int length = chars.length;
            for (int i = 0; i < length; i++) {
                // i / 2 repeats each source character twice: "abc" gives "aabbcc", so "#abc"
                // becomes "#aabbcc".
                chars[i] = hex.charAt(i / 2);
            }
            return new String(chars);
        }

        public final String ensureHexStringForColorParse(String hex) {
            // A null or invalid input comes back as "#ffffffff".
            return '#' + enforceHexFormat(hex);
        }
    }
}
