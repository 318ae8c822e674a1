/*
 * Uploads one file in two steps. First it asynchronously requests a signed URL from the asset
 * upload API. When that succeeds, it PUTs the whole file to that URL. Callbacks tagged with
 * uploadIndex report progress 0.5 after the URL arrives, progress 1.0 on completion, and every
 * error. start begins the sequence. retry repeats whichever step has not succeeded yet, and cancel
 * stops whichever step is active.
 */
package e.e.upload;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.telvono.sdk.s3.BehanceS3Uploader;
import com.telvono.sdk.s3.BehanceS3UtilCallbacks;
import com.telvono.sdk.s3.UploadStatus;
import com.telvono.sdk.s3.responses.singlepart.GenerateSignedUrlResponse;
import com.telvono.sdk.webservices.OkHttpHelper;
import com.telvono.sdk.webservices.apis.AssetUploadApi;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;

import q.a.a.c.l_2;

public class SinglepartUploader implements Retryable {

  //region Private Member Variables
  private HttpsURLConnection activeConnection;

  /**
   * Kept so cancel can abort the pending signed-URL request. activeConnection plays the same role
   * for the PUT.
   */
  private Call activeCall;

  private File file;

  private BehanceS3UtilCallbacks callbacks;

  /**
   * Besides limiting retry, this count decides how errors are classified: timeouts and SSL errors
   * count as network errors only once it reaches MAX_RETRIES.
   */
  private int retryCount = 0;

  /**
   * Set once the signed-URL response parses. Once it is non-null, retry skips the request and
   * reuses the same URL for another PUT.
   */
  private GenerateSignedUrlResponse signedUrlResponse;

  private int uploadIndex;
  //endregion

  //region Public Member Variables
  public UploadStatus status = UploadStatus.NOT_STARTED;
  //endregion

  //region Constructors
  public SinglepartUploader(int uploadIndex, File file, BehanceS3UtilCallbacks
          callbacks) {
    this.uploadIndex = uploadIndex;
    this.file = file;
    this.callbacks = callbacks;
  }
  //endregion

  //region Private Methods
  private void requestSignedUrl() throws IOException {
    activeCall = AssetUploadApi.generateSignedUrl(l_2.l(file.getAbsolutePath()));
    // status becomes UPLOADING before the call is enqueued, so it already reads UPLOADING while
    // the URL request is in flight.
    status = UploadStatus.UPLOADING;
    activeCall.enqueue(new Callback(){
      @Override
      public void onFailure(Call call, IOException e) {
        // UnknownHostException is always reported as NETWORK_ERROR, but a timeout only when
        // retryCount is at least 3. For example, a timeout with retryCount 1 becomes UPLOAD_FAILED
        // with a generic exception instead of the original one.
        if (e instanceof UnknownHostException ||
                (e instanceof SocketTimeoutException && retryCount >= MAX_RETRIES)) {
          status = UploadStatus.NETWORK_ERROR;
          callbacks.onUploadError(e, uploadIndex);
        } else {
          status = UploadStatus.UPLOAD_FAILED;
          callbacks.onUploadError(new Exception("SinglepartUploader: network error"),
                  uploadIndex);
        }
      }
      @Override
      public void onResponse(Call call, final Response response) throws
              IOException {
        if (response.isSuccessful()) {
          ResponseBody body = response.body();
          if (body != null) {
            // Reads the whole body as a string. Gson yields null for an empty body, and the next
            // check reports that case.
            signedUrlResponse = OkHttpHelper.getGson().fromJson(body.string(),
                    GenerateSignedUrlResponse.class);
            if (signedUrlResponse != null) {
              callbacks.onUploadProgress(0.5f, uploadIndex);
              // The PUT runs synchronously on the OkHttp callback thread, not on the thread that
              // called start.
              uploadFile(signedUrlResponse);
            } else {
              callbacks.onUploadError(new Exception("SinglepartUploader: Could not "
                      + "parse response body for signed url"), uploadIndex);
            }
          } else {
            callbacks.onUploadError(new Exception("SinglepartUploader: Could not "
                    + "open response body for signed url"), uploadIndex);
          }
        } else {
          callbacks.onUploadError(new Exception("SinglepartUploader: Could not generate"
                  + " a signed url"), uploadIndex);
        }
      }
    });
  }

  /**
   * setFixedLengthStreamingMode(long) requires API 19.
   */
  @RequiresApi(api = Build.VERSION_CODES.KITKAT)
  private void uploadFile(GenerateSignedUrlResponse signedUrl) throws IOException {
    String uploadUrl = signedUrl.getUri();
    String contentType = BehanceS3Uploader.getMimeType(file.getAbsolutePath());
    // Without a resolved MIME type, no connection is opened and only an error is reported.
    if (contentType != null && !contentType.isEmpty()) {
      activeConnection = (HttpsURLConnection) new URL(uploadUrl).openConnection();
      InputStream inputStream = new FileInputStream(file);
      try {
        activeConnection.setRequestMethod("PUT");
        activeConnection.setRequestProperty("Content-Type", contentType);
        // Declares Content-Length as the file size and streams without buffering, so exactly
        // file.length() bytes must be written.
        activeConnection.setFixedLengthStreamingMode(file.length());
        activeConnection.setDoOutput(true);
        activeConnection.setConnectTimeout(15000);
        OutputStream outputStream = activeConnection.getOutputStream();
        // The whole file is read into memory before it is written, so memory use grows with the
        // file size.
        outputStream.write(IOUtils.toByteArray(inputStream));
        outputStream.close();
        // Blocks until the server replies. Only 200 counts as success, so any other code,
        // including another 2xx such as 204, takes the failure branch.
        int responseCode = activeConnection.getResponseCode();
        if (responseCode == HttpsURLConnection.HTTP_OK) {
          status = UploadStatus.UPLOAD_SUCCESS;
          callbacks.onUploadProgress(1.0f, uploadIndex);
          callbacks.onUploadComplete(signedUrl.getSignedObject().getLocation(),
                  uploadIndex);
        } else {
          status = UploadStatus.UPLOAD_FAILED;
          Exception execeptionToThrow = new Exception("SinglepartUploader: Could not " +
                  "successfully upload asset..");
          callbacks.onUploadError(execeptionToThrow, uploadIndex);
        }
      } catch (IOException e) {
        // Same classification as the URL request, with SSLException in place of a timeout.
        // UnknownHostException is always NETWORK_ERROR.
        if (e instanceof UnknownHostException ||
                (e instanceof SSLException && retryCount >= MAX_RETRIES)) {
          status = UploadStatus.NETWORK_ERROR;
          callbacks.onUploadError(e, uploadIndex);
        } else {
          status = UploadStatus.UPLOAD_FAILED;
          callbacks.onUploadError(new Exception("SinglepartUploader: network " +
                          "error"),
                  uploadIndex);
        }
      } finally {
        // Runs on every outcome of the PUT, releasing the file stream and the connection.
        inputStream.close();
        activeConnection.disconnect();
      }
    } else {
      Exception exceptionToThrow = new Exception("SinglepartUploader: Could not " +
              "resolve file type");
      callbacks.onUploadError(exceptionToThrow, uploadIndex);
    }
  }
  //endregion

  //region Public Methods
  public void start() throws IOException {
    requestSignedUrl();
  }

  /**
   * Both fields can still be null before start or before the PUT, so each is stopped only if set.
   * status is left unchanged.
   */
  public void cancel() {
    if (activeCall != null) {
      activeCall.cancel();
    }
    if (activeConnection != null) {
      activeConnection.disconnect();
    }
  }

  @Override
  public void retry() {
    // The count is incremented before the attempt, so the error handling sees the new value. Calls
    // one to three retry, and the fourth reports failure without trying.
    if (retryCount < MAX_RETRIES) {
      retryCount++;
      try {
        if (signedUrlResponse == null) {
          requestSignedUrl();
        } else {
          status = UploadStatus.UPLOADING;
          uploadFile(signedUrlResponse);
        }
      } catch (IOException e) {
        // Reached when requestSignedUrl fails or when uploadFile throws while opening the
        // connection or the file, which happens outside its own try block.
        e.printStackTrace();
        status = UploadStatus.UPLOAD_FAILED;
        callbacks.onUploadError(e, uploadIndex);
      }
    } else {
      status = UploadStatus.UPLOAD_FAILED;
      Exception exceptionToThrow = new Exception("MultipartUploader: Network error");
      callbacks.onUploadError(exceptionToThrow, uploadIndex);
    }
  }
  //endregion
}
