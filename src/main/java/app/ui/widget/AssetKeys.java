/*
 * Constant map keys. Several of them name the entries that error detail maps carry: the request
 * URL, HTTP status, response data, headers and a details string.
 */
package app.ui.widget;

public class AssetKeys {
  public static final String PATH_KEY = "ADOBE_ASSET_PATH_KEY";
  public static final String DETAILS_KEY = "ADOBE_ASSET_DETAILS_STRING_KEY";
  public static final String REQUEST_URL_KEY = "AdobeAssetRequestURLString";
  public static final String RESPONSE_DATA_KEY = "AdobeAssetResponseData";
  public static final String HTTP_STATUS_KEY = "AdobeNetworkHTTPStatus";
  public static final String RESPONSE_HEADERS_KEY = "AdobeAssetResponseHeaders";
  public static final String OTHER_ERRORS_KEY = "ADOBE_ASSET_OTHER_ERRORS_KEY";
}
