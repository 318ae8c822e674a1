/*
 * Builds result exceptions for asset operations, packing request, response and detail values into
 * maps under the AssetKeys constants.
 */
package asset.util;

import app.ui.widget.AssetKeys;
import app.ui.widget.ResultException;
import errors.NetworkError;
import adobe.photo.error.PhotoError;
import adobe.photo.error.PhotoErrorType;
import app.dcx.manifest.ArchiveException;

import java.net.URL;
import java.util.HashMap;

public class AssetErrorFactory {
  // Recreates the error with the given details, keeping the NetworkError subtype
  public static ResultException wrapResult(ResultException source, HashMap<String, Object> details) {
    // Class checks use exact equality, so subclasses of these types fall through to the final
    // PhotoError branch. The rebuilt error keeps only the source's code and takes the given
    // details.
    if (source.getClass().equals(NetworkError.class)) {
      NetworkError ne = (NetworkError)source;
      return new NetworkError(ne.getErrorCode(), details, null);
    }
    if (source.getClass().equals(PhotoError.class)) {
      PhotoError pe = (PhotoError)source;
      return new PhotoError(pe.getErrorCode(), details, null);
    }
    if (source.getClass().equals(ArchiveException.class)) {
      // An ArchiveException keeps only its error type and the details string. The string is null
      // when the map or that entry is missing.
      return new ArchiveException(source.getErrorType(), details == null || details.get(AssetKeys.DETAILS_KEY) == null ? null : String.valueOf(details.get(AssetKeys.DETAILS_KEY)));
    }
    else {
      return new PhotoError(PhotoErrorType.ADOBE_PHOTO_ERROR_UNEXPECTED_RESPONSE,
              details, null);
    }
  }

  // This supplies a string to be included in the error
  public static PhotoError errorWithDetails(PhotoErrorType code, String details) {
    // A null details string gives an error built from the code alone, with no details map.
    if (details != null) {
      HashMap<String, Object> dict = new HashMap<String, Object>();
      dict.put(AssetKeys.DETAILS_KEY, details);
      return new PhotoError(code, dict, null);
    }
    return new PhotoError(code);
  }

  // This supplies information and treat it as a response from the server
  public static PhotoError errorWithResponse(PhotoErrorType code, URL urlString, Object data, int statusCode,
                                             Object headers) {
    // Missing data is replaced by placeholder text, so the response-data and status entries are
    // always present. The URL and headers are added only when they are non-null.
    if (data == null)
      data = "[no data]";
    HashMap<String, Object> dict = new HashMap<String, Object>();

    if (urlString != null) {
      dict.put(AssetKeys.REQUEST_URL_KEY, urlString);
    }
    dict.put(AssetKeys.HTTP_STATUS_KEY, statusCode);
    dict.put(AssetKeys.RESPONSE_DATA_KEY, data);
    if (headers != null) {
      dict.put(AssetKeys.RESPONSE_HEADERS_KEY, headers);
    }
    return new PhotoError(code, dict, null);
  }
}
