package app.token;

import android.util.Base64;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import e.a.c.a.a.config.ApiConstants;
import e.a.c.a.a.exception.FloodgateException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TokenUtils {
    
    private static final Logger LOG = LoggerFactory.getLogger("com.adobe.cloudtech.fg.clientsdk");
    
    /**
     * Utility method to get the value for fg from the tokenCenter json
     *
     * @param encodedTokenCenter
     * Encoded token center String
     * @return the 'fg' value from the token center json
     * @throws FloodgateException
     */
    public static String getFg(final String encodedTokenCenter) throws FloodgateException {
        // Gives null when "fg" is absent. The cast sits outside the try, so a non-string value
        // throws ClassCastException unwrapped.
        return (String) decodeTokenPayload(encodedTokenCenter).opt("fg");
    }
    
    /**
     * Utility method to get the value for user_id from the tokenCenter json
     *
     * @param encodedTokenCenter
     * Encoded token center String
     * @return the user id
     * @throws FloodgateException
     */
    public static String getUserId(final String encodedTokenCenter) throws FloodgateException {
        // Gives null when "user_id" is absent. A non-string value throws ClassCastException, as in
        // getFg.
        return (String) decodeTokenPayload(encodedTokenCenter).opt("user_id");
    }
    
    /**
     * Utility method to get the json decoded from a String containing the token in the following format. It's assumed
     * that the json is always the second element if the token is split by the '.' character
     *
     * @param encodedTokenCenter
     * the String containing the token center in the following format
     * <base64encoded element>.<base64encoded element>.<base64encoded element>
     * @return {@link org.json.JSONObject}
     * @throws FloodgateException
     */
    public static JSONObject decodeTokenPayload(final String encodedTokenCenter) throws FloodgateException {
        
        try {
            // The dot is escaped because split takes a regex. Trailing empty parts are dropped, so
            // "a.b." gives two chunks and is rejected.
            final String[] chunks = encodedTokenCenter.split("\\.");
            if (chunks == null || chunks.length != 3) {
                final String errString = "invalid access token";
                LOG.error(errString);
                // This exception is caught below and wrapped again, so callers always get "invalid
                // access token". Null input and bad Base64 end the same way.
                throw new FloodgateException(errString);
            } else {
                // Only the middle chunk is decoded. The other two are never checked.
                final String jsonString = new String(Base64.decode(chunks[1].replace('-', '+').replace('_', '/'), Base64.DEFAULT));
                return new JSONObject(jsonString.trim());
            }
            
        } catch (final Exception e) {
            final String msg = "invalid access token";
            LOG.error(msg + " , Exception={}", e);
            throw new FloodgateException(msg, e);
        }
    }
    
    /**
     * Decodes a Base64 encoded String and trims the result.
     *
     * @param encodedString
     * the Base64 encoded String
     * @return the decoded String, or null if the input is null
     */
    public static String decodeBase64(final String encodedString) {
        String decodeuserId = null;
        if (encodedString != null) {
            // Uses the platform default charset. Invalid Base64 throws IllegalArgumentException,
            // which FeatureResponseParser catches for meta values.
            decodeuserId = new String(Base64.decode(encodedString, Base64.DEFAULT)).trim();
        }
        return decodeuserId;
    }
    
    /**
     * @param ReleaseFlag
     * the base64 encoded flag
     * @return List containing index of releases set to true
     * @throws FloodgateException
     */
    public static List<Integer> getReleaseBitIndexes(final String ReleaseFlag) throws FloodgateException {
        try {
            // When u.f0 accepts the flag, no decoding is attempted.
            if (StringUtils.isEmpty(ReleaseFlag)) {
                return Collections.emptyList();
            }
            final List<Integer> releaseIndexes = new ArrayList<>();
            
            final byte[] decodedByte = new org.apache.commons.codec.binary.Base64().decode(ReleaseFlag);
            
            // Fewer than 5 decoded bytes means there is no release data.
            if (decodedByte.length < 5) {
                return Collections.emptyList();
            }
            // Takes bytes 5 to 13, which is 9 bytes or 72 bits, so indexes run 0 to 71. Missing
            // bytes past the end are zero-filled. BitSet reads the bytes little-endian: byte 5 =
            // 0x05 and the rest zero gives indexes [0, 2].
            final BitSet bitSet = BitSet.valueOf(Arrays.copyOfRange(decodedByte, 5, 14));
            
            LOG.debug("Enabled Bits are: {} ", bitSet);
            
            // Returns an index of next bit set from the specified index to
            // the end of this BitSet.
            for (int i = bitSet.nextSetBit(0); i >= 0; i++, i = bitSet.nextSetBit(i)) {
                releaseIndexes.add(i);
            }
            return releaseIndexes;
        } catch (final Exception e) {
            LOG.error("Exception occured while gettingReleaseBitIndexes from ReleaseFlag={},Exception={}", ReleaseFlag,
                e);
            throw new FloodgateException("Exception occured while gettingReleaseBitIndexes from ReleaseFlag="
                + ReleaseFlag, e);
        }
        
    }
    
    /**
     * Writes a debug log containing all the fields
     *
     * @param json
     */
    public static void logTokenCenter(final JSONObject json) {
        final StringBuilder sb = new StringBuilder();
        for (final String key : ApiConstants.RESPONSE_KEYS) {
            // A missing key is written as "null". The output ends with a trailing comma.
            sb.append(key).append(":").append(json.opt(key)).append(",");
        }
        LOG.debug("Access Token center part decoded={}", sb);
    }
}
