/*
 * Receives a deep link, resolves it through the Branch SDK and forwards the experience it
 * describes to native code. onStart forces a new Branch session from the launching intent's URI
 * and registers this activity with JNIUtils. The session callback feeds handleBranchData, which
 * reads the link fields and calls the native viewExperience. A stopped instance that is restarted
 * finishes instead of showing again.
 */
package com.adobe.aero.screens;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.adobe.aero.jni.JNIUtils;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

public class DeeplinkActivity extends Activity {
    private native void viewExperience(String expName, String expThumbUrl, String expDeeplink, String expUrl, String expPublishUrl, String expId);

    /**
     * All six getString keys must be present, or a JSONException is logged and the native call is
     * skipped. expId is the last path segment of aero_cp_url, so a path of /a/b/xyz gives xyz; any
     * parse failure leaves it empty.
     */
    private void handleBranchData(JSONObject branchData, BranchError error) {
        if (error == null) {
            Log.d("MainActivity","Branch data received ---");

            try {
                String expName = branchData.getString("$og_title");
                String expThumbUrl = branchData.getString("$og_image_url");
                String expDeeplink = branchData.getString("~referring_link");
                String expUrl = branchData.getString("aero_pub_url");
                String expPublishUrl = branchData.getString("community_platform_public_link");
                String url = branchData.getString("aero_cp_url");
                String expId = "";
                try {
                    String path = new URI(url).getPath();
                    expId = path.substring(path.lastIndexOf('/') + 1);
                } catch (Exception e) {}

                // Only the title is URI-decoded; community_platform_public_link is passed fourth
                // and aero_pub_url fifth.
                viewExperience(Uri.decode(expName), expThumbUrl, expDeeplink, expPublishUrl, expUrl, expId);
            }
            catch (JSONException e) {
                Log.d("MainActivity", "Branch data corrupted: " + e.getMessage());
            }
        } else {
            Log.e("MainActivity","Branch error " + error.getMessage());
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        Intent intent = getIntent();
        // Set before init() so Branch reads it from the intent and starts a fresh session rather
        // than reusing one.
        intent.putExtra("branch_force_new_session", true);
        Branch.sessionBuilder(this).withCallback((branchData, error) -> {
            handleBranchData(branchData, error);
        }).withData(intent.getData()).init();
        // Makes this screen the activity JNIUtils hands out, which NetworkHelper.openURL uses to
        // start its view intent.
        JNIUtils.setActivity(this);
    }
}
