/*
 * Builds the callback payloads returned for purchase, restore and change-id workflows as
 * query-style key=value strings joined by '&', and also builds a fixed banner workflow as a
 * JSONObject. Each string builder first rejects null or empty required arguments with a
 * ServiceException carrying the required-data-missing code, and only then appends its pairs. The
 * two success builders pass their transaction and product identifiers through urlEncode. The class
 * keeps no state, so its static methods can be called in any order.
 */
package app.ngl.response;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import network.error.ErrorCode;
import network.error.ServiceException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class NglResponseBuilder {
    /**
     * Gets the Banner workflow.
     *
     * @return Banner Workflow
     * @throws ServiceException
     */
    public static JSONObject getBannerWorkflow() throws ServiceException {
        // The literal is parsed again on each call, so every caller gets its own mutable
        // JSONObject.
        JSONObject callBackNglResponse;
        String bannerWorkflow = "{\n"
                + "        \"type\": \"BANNER_WORKFLOW\",\n"
                + "        \"version\": \"2\",\n"
                + "        \"id\": \"purchase_subscription_workflow\",\n"
                + "        \"instanceId\": \"purchase_subscription_workflow\",\n"
                + "        \"response\": \"banner_click::workflow_result\"\n" + "    }";
        try {
            callBackNglResponse = new JSONObject(bannerWorkflow);
        } catch (JSONException e) {
            throw new ServiceException(ErrorCode.RequestJSONCreationFailed,
                    "getBannerWorkflow : Error in creating Banner Workflow object");
        }
        return callBackNglResponse;
    }

    /**
     * Produces a fixed string apart from the source; for example, source "menu" gives
     * change_id_completed=false&workflow_type=CHANGE_ID_CANCELLED&source=menu.
     */
    public static String getChangeIdCancelledResponse(@NonNull String source) throws ServiceException {
        // TextUtils.isEmpty is true for both null and "", so this check enforces the @NonNull hint
        // at runtime.
        if (TextUtils.isEmpty(source)) {
            throw new ServiceException(ErrorCode.AdobeNGLErrorRequiredDataMissing, "getChangeIDCancelledResponse : Required key values missing");
        }
        StringBuilder neglCallBack = new StringBuilder();
        neglCallBack.append("change_id_completed=");
        neglCallBack.append("false");
        neglCallBack.append("&workflow_type=");
        neglCallBack.append("CHANGE_ID_CANCELLED");
        neglCallBack.append("&source=");
        neglCallBack.append(source);
        return neglCallBack.toString();
    }

    /**
     * Same shape as the change-id case, but it uses the purchase_completed key with the
     * CANCELLED_PURCHASE workflow type.
     */
    public static String getPurchaseCancelledResponse(@NonNull String source) throws ServiceException {
        if (TextUtils.isEmpty(source)) {
            throw new ServiceException(ErrorCode.AdobeNGLErrorRequiredDataMissing, "getPurchaseCancelledResponse : Required key values missing");
        }
        StringBuilder neglCallBack = new StringBuilder();
        neglCallBack.append("purchase_completed=");
        neglCallBack.append("false");
        neglCallBack.append("&workflow_type=");
        neglCallBack.append("CANCELLED_PURCHASE");
        neglCallBack.append("&source=");
        neglCallBack.append(source);
        return neglCallBack.toString();
    }

    /**
     * Example: ("sku 1", "p&2", "app") gives
     * purchase_completed=true&workflow_type=NEW_PURCHASE&transaction_identifier=sku+1&product_id=p%262&source=app.
     */
    public static String getPurchaseSuccessResponse(@NonNull String skuId, @NonNull String productId, @NonNull String source) throws ServiceException {
        // If any one of the three arguments is null or empty, the whole call fails before anything
        // is built.
        if (TextUtils.isEmpty(skuId) ||
                TextUtils.isEmpty(productId) ||
                TextUtils.isEmpty(source)) {
            throw new ServiceException(ErrorCode.AdobeNGLErrorRequiredDataMissing, "getPurchaseSuccessResponse : Required key values missing");
        }
        StringBuilder neglCallBack = new StringBuilder();
        neglCallBack.append("purchase_completed=");
        neglCallBack.append("true");
        neglCallBack.append("&workflow_type=");
        neglCallBack.append("NEW_PURCHASE");
        neglCallBack.append("&transaction_identifier=");
        // Form encoding turns a space into '+' and '&' into "%26", so an identifier cannot split
        // the string into extra pairs.
        neglCallBack.append(urlEncode(skuId));
        neglCallBack.append("&product_id=");
        neglCallBack.append(urlEncode(productId));
        neglCallBack.append("&source=");
        neglCallBack.append(source);
        return neglCallBack.toString();
    }


    /**
     * A cancelled restore reports through the purchase_completed key, not a key of its own.
     */
    public static String getRestoreCancelledResponse(@NonNull String source) throws ServiceException {
        if (TextUtils.isEmpty(source)) {
            throw new ServiceException(ErrorCode.AdobeNGLErrorRequiredDataMissing, "getRestoreCancelledResponse : Required key values missing");
        }
        StringBuilder neglCallBack = new StringBuilder();
        neglCallBack.append("purchase_completed=");
        neglCallBack.append("false");
        neglCallBack.append("&workflow_type=");
        neglCallBack.append("RESTORE_CANCELLED");
        neglCallBack.append("&source=");
        neglCallBack.append(source);
        return neglCallBack.toString();
    }

    /**
     * Every Java platform must support UTF-8, so the catch only converts the checked exception
     * into a ServiceException with the URLEncodingError code.
     */
    private static String urlEncode(String value) throws ServiceException {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            throw new ServiceException(ErrorCode.URLEncodingError, "Some error occurred in encoding the NGL params");
        }
    }

    public static String getRestoreSuccessResponse(@NonNull String skuId, String productId, String source) throws ServiceException {
        if (TextUtils.isEmpty(skuId) ||
                TextUtils.isEmpty(productId) ||
                TextUtils.isEmpty(source)) {
            throw new ServiceException(ErrorCode.AdobeNGLErrorRequiredDataMissing, "getRestoreSuccessResponse : Required key values missing");
        }
        StringBuilder neglCallBack = new StringBuilder();
        neglCallBack.append("purchase_completed=");
        neglCallBack.append("true");
        neglCallBack.append("&workflow_type=");
        neglCallBack.append("RESTORED_PURCHASE");
        neglCallBack.append("&transaction_identifier=");
        neglCallBack.append(urlEncode(skuId));
        neglCallBack.append("&product_id=");
        neglCallBack.append(urlEncode(productId));
        neglCallBack.append("&source=");
        neglCallBack.append(source);
        return neglCallBack.toString();
    }
}
