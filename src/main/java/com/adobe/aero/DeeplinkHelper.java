/*
 * Loads a shared AR experience from a deeplink. The encoded public link becomes a URL, its JSON
 * metadata is fetched over HTTP, and the scene manifest and component files are downloaded under
 * externalStorageDir. loadExperience starts a thread that calls handleCPPublicLink, which chains
 * decodePublicLink, handlePublicLink for the metadata and manifest, downloadComponents, and
 * downloadDataFromURL for the owner picture. externalStorageDir is static shared state and must be
 * assigned before any load. Failures are logged and come back as null or empty results, not
 * exceptions.
 */
package com.adobe.aero;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeeplinkHelper {

    private static final String TAG = "DeeplinkHelper";

    public static File externalStorageDir;

    /**
     * Buffers the whole response body in memory, reading 1 KB at a time. Returns null on any
     * exception, including a malformed URL or a network error.
     */
    private static byte[] downloadDataFromURL(String urlString) {
        byte data[] = null;

        try {
            URL url = new URL(urlString);

            try (InputStream in = new BufferedInputStream(url.openStream())) {

                ByteArrayOutputStream out = new ByteArrayOutputStream();

                byte buf[] = new byte[1024];
                while (true) {
                    int cnt = in.read(buf);
                    if (-1 == cnt)
                        break;
                    out.write(buf, 0, cnt);
                }

                out.close();
                data = out.toByteArray();
            }
        } catch (Exception e) {
            Log.d(TAG, "couldn't download data object " + urlString);
        }
        return data;
    }

    /**
     * A failed download writes no file; a write error is logged.
     */
    private static void downoadDataToFile(String url, String filePath) {
        byte[] data = downloadDataFromURL(url);
        if (data == null) {
            return;
        }
        try (FileOutputStream fos = new FileOutputStream(filePath)) {
            fos.write(data);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Builds the URL by putting the component id in place of {path} and its version in place of
     * {version}, then creates the parent folder. For example, a template ending in
     * {path}/v{version}, with id abc and an empty version, ends in abc/v0.
     */
    private static void getComponent(JSONObject component, String componentURLTemplate, String outputPath) throws JSONException {
        String componentURL = componentURLTemplate.replace("{path}", component.getString("id"));
        String version = component.getString("version");
        if (version == null || version.length() <= 0) {
            version = "0";
        }
        componentURL = componentURL.replace("{version}", version);
        new File(outputPath).getParentFile().mkdirs();
        DeeplinkHelper.downoadDataToFile(componentURL, outputPath);
    }

    /**
     * Compares canonical paths, which resolve .. segments and symbolic links. With base /s/ext,
     * /s/ext/a/../b passes as /s/ext/b and /s/ext/../x fails as /s/x. The appended separator stops
     * /s/extra from matching the /s/ext prefix.
     */
    private static boolean isInsideStorageDir(String path) throws IOException {
        String base = externalStorageDir.getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        return target.equals(base) || target.startsWith(base + File.separator);
    }

    /**
     * Writes the manifest, then downloads every component at the top level and two levels of
     * children. Returns the path of the last top-level component whose path contains SCENE_JSON,
     * or an empty string if there is none or the scene path is rejected.
     */
    private static String downloadComponents(JSONObject manifestJson, String componentURLTemplate) {
        String sceneJsonPath = "";

        try {
            String scenePath = manifestJson.getString("id");

            String sceneDirPath = externalStorageDir.getAbsolutePath() + File.separator + scenePath;
            // A manifest id containing .. could point outside storage, so the whole download is
            // abandoned with an empty result.
            if (!isInsideStorageDir(sceneDirPath)) {
                Log.e(TAG, "Scene path outside storage directory: " + scenePath);
                return sceneJsonPath;
            }

            new File(sceneDirPath).mkdirs();
            String manifestPath = sceneDirPath + File.separator + "manifest";

            try (FileOutputStream fos = new FileOutputStream(manifestPath)) {
                fos.write(manifestJson.toString().getBytes());
            }

            // get components
            JSONArray components = manifestJson.getJSONArray("components");
            for (int i = 0; i < components.length(); i++) {
                JSONObject component = (JSONObject)components.get(i);

                String outputPath = sceneDirPath + File.separator + component.getString("path");
                // Unsafe component paths are skipped one at a time, and the rest of the scene
                // still downloads.
                if (!isInsideStorageDir(outputPath)) {
                    Log.e(TAG, "Component path outside storage directory: " + outputPath);
                    continue;
                }
                if (outputPath.contains("SCENE_JSON")) {
                    sceneJsonPath = outputPath;
                }
                getComponent(component, componentURLTemplate, outputPath);
            }

            // get child components(models etc)
            JSONArray children = manifestJson.getJSONArray("children");
            for (int i = 0; i < children.length(); i++) {
                JSONObject child = (JSONObject)children.get(i);

                String ontpuPath = sceneDirPath + File.separator + child.getString("path");

                JSONArray subChildren = child.getJSONArray("children");

                // does not support nested children for the moment
                for (int j = 0; j < subChildren.length(); j++) {
                    JSONObject subChild = (JSONObject)subChildren.get(j);

                    String subChildPath = ontpuPath + File.separator + subChild.getString("path");

                    JSONArray SubChildComponents = subChild.getJSONArray("components");

                    for (int k = 0; k < SubChildComponents.length(); k++) {
                        JSONObject subChildComponent = (JSONObject)SubChildComponents.get(k);

                        String outputPath = subChildPath + File.separator + subChildComponent.getString("path");
                        if (!isInsideStorageDir(outputPath)) {
                            Log.e(TAG, "Component path outside storage directory: " + outputPath);
                            continue;
                        }
                        getComponent(subChildComponent, componentURLTemplate, outputPath);
                    }
                }
            }
        }

        catch (JSONException | FileNotFoundException e) {
            Log.e(TAG, e.getMessage());
        }

        catch (IOException e) {
            Log.e(TAG, e.getMessage());
        }

        return sceneJsonPath;
    }

    /**
     * This interface is for callback after experience is loaded via deeplink
     */
    public interface DeeplinkLoadedCallback {
        void deeplinkLoaded(Experience experience);
    }

    /**
     * Base64-decodes the link as UTF-8 text and appends the fixed api_key query unless the text
     * already contains it. Invalid Base64 gives an empty string.
     */
    public static String decodePublicLink(String encodedUrl) {
        byte[] decoded = null;
        try {
            decoded = Base64.decode(encodedUrl, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, e.getMessage());
            return "";
        }

        String decodedUrl;
        try {
            decodedUrl = new String(decoded, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "Error decoding public link from data: " + e.getMessage());
            return "";
        }

        if (!decodedUrl.contains("?api_key=Aero_Content_Service1")) {
            decodedUrl += "?api_key=Aero_Content_Service1";
        }

        return decodedUrl;
    }

    /**
     * Sends a GET and parses the body as one JSON object. Only status 200 is accepted; any other
     * status, a bad URL, or an I/O or parse error returns null. Once opened, the connection is
     * disconnected in the finally block.
     */
    private static JSONObject handlePublicLink(String decodedUrl) {
        URL url = null;
        try {
            url = new URL(decodedUrl);
        } catch (MalformedURLException e) {
            Log.e(TAG, "Bad URL: " + decodedUrl);
            return null;
        }

        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection)url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Content-Type", "application/json");
            int resCode = conn.getResponseCode();
            String result;
            if (resCode == 200) {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                    String inputLine;
                    StringBuilder response = new StringBuilder();

                    // readLine drops line breaks, which JSON parsing does not need.
                    while ((inputLine = in.readLine()) != null) {
                        response.append(inputLine);
                    }

                    result = response.toString();
                }
            } else {
                Log.e(TAG, "bad response code: " + resCode);
                return null;
            }

            return new JSONObject(result);
        } catch (IOException | JSONException e) {
            Log.e(TAG, e.getMessage());
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Fetches the metadata and follows its dcx_manifest link to get the manifest. It then
     * downloads components using the dcx_component link as the URL template and builds an
     * Experience from the title, the owner image and the scene path. A missing key returns null, a
     * failed image download only leaves the photo null, and the scene path may be empty.
     */
    private static Experience handleCPPublicLink(String encodedUrl) {
        String decodedUrl = decodePublicLink(encodedUrl);
        if (decodedUrl == "") {
            return null;
        }
        String scenePath;
        JSONObject json = handlePublicLink(decodedUrl);
        if (json == null) {
            return null;
        }
        try {
            String manifestUrl = json.getJSONObject("_links").getJSONObject("dcx_manifest").getString("href");
            String componentUrl = json.getJSONObject("_links").getJSONObject("dcx_component").getString("href");
            JSONObject manifestJson = handlePublicLink(manifestUrl);
            if (manifestJson == null) {
                return null;
            }
            scenePath = downloadComponents(manifestJson, componentUrl);

            String title = json.getString("title");

            byte author_pic[] = null;
            // get the picture of the owner of the Experience
            JSONArray author_pic_urls = json.getJSONObject("_embedded").getJSONObject("owner").getJSONObject("_links").getJSONArray("images");
            // Only the first image is used; an empty array throws JSONException, and the whole
            // experience becomes null.
            String authorPicUrl = author_pic_urls.getJSONObject(0).getString("href");
            author_pic = downloadDataFromURL(authorPicUrl);

            Bitmap bmp = null;

            // decode the picture of owner of AR experience
            if (author_pic != null) {
                bmp = BitmapFactory.decodeByteArray(author_pic, 0, author_pic.length);
            }

            return new Experience(title, bmp, scenePath);
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * Does the loading on a new background thread and invokes the callback on that same thread
     * with the experience or null.
     */
    public static void loadExperience(JSONObject params, DeeplinkLoadedCallback callback) {
        new Thread() {
            @Override
            public void run() {
                Experience experience  = null;
                String link = "";
                try {
                    // If the key is missing, link stays empty and the callback receives null.
                    link = params.getString("community_platform_public_link");
                } catch (JSONException e) {
                    // NOOP, we try other deeplink types after
                }

                if (link.length() > 0) {
                    experience = handleCPPublicLink(link);
                    if (experience != null) {
                        try {
                            // Strips backslashes from the referring link; if the key is missing,
                            // the experience is still delivered with link null.
                            experience.link = params.getString("~referring_link").replace("\\", "");
                        } catch (JSONException e) {
                            Log.e(TAG, e.getMessage());
                        }
                    }
                }
                callback.deeplinkLoaded(experience);
            }
        }.start();
    }
}
