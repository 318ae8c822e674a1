/*
 * Simulates an upload session with fake files to exercise the upload flow. start must run first:
 * it builds fileCount file URLs named Test_1 to Test_N and resets the failure counter. beginUpload
 * then hands those files, with one AssetUploadTask each, to the FileRef session manager. For each
 * file, simulateProgress drives a callback from a timer and fails files at indexes 1, 3, 5 and so
 * on in turn, up to limit failures; createTestBitmap colours odd-indexed files red and the rest
 * green.
 */
package app.upload;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.adobe.creativesdk.foundation.internal.storage.controllers.upload.AdobeUploadFileInfo;

import adobe.photo.error.AssetError;
import adobe.photo.error.AssetErrorCode;
import adobe.photo.error.AssetFile;
import adobe.photo.error.ElementCollection;
import adobe.photo.error.FileRef;
import app.ui.widget.ResultException;
import app.ui.widget.UiThread;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MockUploads {
    public static class MockUploadSession {

        private FileRef endPoint;
        private ArrayList<AdobeUploadFileInfo> files;
        private int fileCount;
        /**
         * The single shared session returned by getInstance is created lazily and never replaced,
         * so every caller sees the files and counters from the last start.
         */
        private static MockUploadSession instance;
        private int index = 0;
        private int limit;

        private void createTestFiles() {
            files = new ArrayList<>();
            for(int i = 0; i < fileCount; i++) {
                AdobeUploadFileInfo info = new AdobeUploadFileInfo();
                try {
                    info.setUrl(new URL("file:///upload_test/Test_" + Integer.toString(i + 1)));
                } catch (MalformedURLException e) { }
                files.add(info);
            }
        }

        public static MockUploadSession getInstance() {
            if(instance == null) {
                instance  = new MockUploadSession();
            }
            return instance;
        }

        /**
         * Linear search by URL equality; returns -1 when the URL is not among the test files.
         */
        private int indexOfUrl(URL url) {
            for (int i = 0; i < files.size(); i++) {
                URL fileUrl = files.get(i).getUrl();
                if (fileUrl != null && fileUrl.equals(url)) {
                    return i;
                }
            }
            return -1;
        }

        // true for every second file until the limit is reached; such a file is made to fail
        private boolean advanceIfAllowed(URL url) {
            if (index >= limit) {
                return false;
            }
            int fileIndex = indexOfUrl(url);
            // index counts the failures so far, and the next file to fail must sit at 2*index+1.
            // With limit 2, file 1 fails (index becomes 1), then file 3 (index becomes 2), after
            // which nothing fails. Any other file returns false, so failures only happen when
            // files arrive in this order.
            boolean update = fileIndex == (index * 2) + 1;
            if(update){
                index++;
            }
            return update;
        }

        public Bitmap createTestBitmap(URL url) {
            int fileIndex = indexOfUrl(url);
            final Bitmap result = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
            // Even indexes are green and odd ones red, matching the files that can fail; an
            // unknown URL gives -1, which is odd, so it is red.
            result.eraseColor(fileIndex % 2 == 0 ? Color.GREEN : Color.RED);
            return result;
        }

        public ArrayList<AdobeUploadFileInfo> getFiles() {
            return files;
        }

        /**
         * fileCount and limit are stored before createTestFiles runs, because createTestFiles
         * reads fileCount.
         */
        public void start(FileRef endPoint, int fileCount, int limit) {
            this.endPoint = endPoint;
            this.fileCount = fileCount;
            this.limit = limit;
            createTestFiles();
            index = 0;
        }

        public void beginUpload() {
            ArrayList<AdobeUploadFileInfo> files = getFiles();
            ArrayList<UploadTransport<FileRef>> transports = new ArrayList<UploadTransport<FileRef>>();

            for(int idx = 0; idx < files.size(); idx++){
                transports.add(new AssetUploadTask());
            }

            UploadSessionManager.getInstance(FileRef.class).startSession(files, endPoint, transports);
        }

        /**
         * The timer fires after 100 ms and then every 200 ms, posting each tick to the UI thread
         * so the callback runs there. Each tick adds 5: a failing file errors on the 11th tick
         * (count 55), about 2.1 s in, while other files report progress until the 20th tick
         * reaches 100 and then complete.
         */
        public void simulateProgress(URL url, final ElementCollection<AssetFile, ResultException> callback) {
            final UploadCounter counter = new UploadCounter();
            counter.count = 0;
            final boolean allowed = this.advanceIfAllowed(url);
            final Timer timerHandle;
            final Timer timer = timerHandle  = new Timer();

            final Runnable runnable = new Runnable(){
                @Override
                public void run() {
                    counter.count += 5;
                    if (counter.count > 50 && allowed) {
                        callback.onError(new AssetError(AssetErrorCode.AdobeAssetErrorUnexpectedResponse));
                        // Cancelling the timer stops further ticks after the final callback.
                        timerHandle.cancel();
                    } else if(counter.count >= 100) {
                        callback.onProgress(counter.count);
                        callback.onCompletion(null);
                        timerHandle.cancel();
                    } else {
                        callback.onProgress(counter.count);
                    }
                }
            };

            timer.schedule(new TimerTask(){
                @Override
                public void run() {
                    UiThread.getHandler().post(runnable);
                }
            }, 100, 200);
        }

    }
}
