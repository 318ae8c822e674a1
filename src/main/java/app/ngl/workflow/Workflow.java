/*
 * Models a workflow message and converts it to and from JSON with Gson. An instance is built
 * directly, from an AIS-params JSON string, or from the "workflow" member of a wrapper object, in
 * which case the response field is dropped. It goes back out either whole through toJson or,
 * through getAbortFieldsJson, without onAbort and aisParams. Accessors flatten the nested
 * subscription entries into lists of strings, and give an empty list when no parameters are
 * present.
 */
package app.ngl.workflow;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import network.error.NglWorkflowType;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Workflow {
        /**
         * SerializedName maps each constant to a snake-case JSON string; for example,
         * "restore_purchase" reads as RESTORE_PURCHASE.
         */
        public enum WorkflowId {

            @SerializedName("start_purchase")
            START_PURCHASE,

            @SerializedName("restore_purchase")
            RESTORE_PURCHASE,

            @SerializedName("change_id")
            CHANGE_ID

        }

        /**
         * No SerializedName here, so Gson reads and writes the constant names exactly, such as
         * "ABORT".
         */
        public enum AbortAction {
            CONTINUE,
            ABORT,       // Abort the workflow.
            RETRY
        }

        @SerializedName("type")
        private NglWorkflowType type;

        @SerializedName("version")
        private String version;

        @SerializedName("id")
        private WorkflowId id;

        /**
         * Neither constructor sets this, and fromJson skips it, so within this class only
         * setResponse assigns it.
         */
        @SerializedName("response")
        private String response;

        @SerializedName("instanceId")
        private String instanceId;

        @SerializedName("onAbort")
        private AbortAction onAbort;

        @SerializedName("aisParams")
        private AisParams aisParams;

        /**
         * Takes an already-parsed AisParams object; response stays null.
         */
        public Workflow(
                NglWorkflowType type,
                String version,
                WorkflowId id,
                String instanceId,
                AbortAction onAbort,
                AisParams aisParams) {
            this.type = type;
            this.version = version;
            this.id = id;
            this.instanceId = instanceId;
            this.onAbort = onAbort;
            this.aisParams = aisParams;
        }

        public Workflow(
                NglWorkflowType type,
                String version,
                WorkflowId id,
                String instanceId,
                AbortAction onAbort,
                String aisParamsJson) {
            this.type = type;
            this.version = version;
            this.id = id;
            this.instanceId = instanceId;
            this.onAbort = onAbort;
            // A null or empty JSON string leaves aisParams null rather than an empty object.
            this.aisParams = parseAisParams(aisParamsJson);
        }

        @Nullable
        private AisParams parseAisParams(final String aisParamsJson) {
            if (TextUtils.isEmpty(aisParamsJson)) {
                return null;
            }

            // Uses a default Gson, so the JSON keys must match the SerializedName values in
            // AisParams.
            return new GsonBuilder().create().fromJson(aisParamsJson, AisParams.class);
        }

        @Nullable
        public static Workflow fromJson(final JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            final JSONObject workflowObj = jsonObj.optJSONObject("workflow");
            if (workflowObj != null) {
                // The strategy matches by field name alone, so it would skip a field called
                // "response" in any nested class as well.
                Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        // Skip the "response" field from the response payload.
                        return f.getName().equals("response");
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                }).create();

                // The object is passed through its string form because Gson cannot read org.json
                // objects directly.
                return gson.fromJson(workflowObj.toString(), Workflow.class);
            }
            return null;

        }

        private JSONObject serializeAbortFields(Workflow that) throws JSONException {
            Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    // Skip onAbort and aisParams; every other field is serialized.
                    return f.getName().equals("onAbort") || f.getName().equals("aisParams");
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            }).create();
            // Default Gson leaves out null fields, so an unset response or version is absent from
            // the result instead of being written as null.
            return new JSONObject(gson.toJson(that));
        }

        @Nullable
        public AisParams getAisParams() {
            return this.aisParams;
        }

        public WorkflowId getId() {
            return id;
        }

        public String getInstanceId() {
            return instanceId;
        }

        /**
         * Collects the masked email of each entry, in list order. The result is a new ArrayList,
         * or the immutable empty list when there are no parameters.
         */
        public List<String> getSubscriptionIds() {
            if ((this.aisParams == null) || (this.aisParams.getWorkflowParams() == null)) {
                return Collections.emptyList();
            }
            List<AisParams.SubscriptionInfo> subscriptionInfoList = this.aisParams.getWorkflowParams();
            List<String> subscriptionMaskedEmail = new ArrayList<>();
            for (AisParams.SubscriptionInfo subscriptionInfo : subscriptionInfoList) {
                subscriptionMaskedEmail.add(subscriptionInfo.getMaskedEmail());
            }
            return subscriptionMaskedEmail;
        }

        public AbortAction getOnAbort() {
            return onAbort;
        }

        /**
         * Collects the subscription id of each entry, in list order, with the same handling of
         * empty input as the accessor above.
         */
        public List<String> getMaskedEmails() {
            if ((this.aisParams == null) || (this.aisParams.getWorkflowParams() == null)) {
                return Collections.emptyList();
            }
            List<AisParams.SubscriptionInfo> subscriptionInfoList = this.aisParams.getWorkflowParams();
            List<String> maskedSubscriptionIds = new ArrayList<>();
            for (AisParams.SubscriptionInfo subscriptionInfo : subscriptionInfoList) {
                maskedSubscriptionIds.add(subscriptionInfo.getSubscriptionId());
            }
            return maskedSubscriptionIds;
        }

        @Nullable
        public String getResponse() {
            return this.response;
        }

        public String getVersion() {
            return this.version;
        }

        @NonNull
        public JSONObject toJson() throws JSONException {
            Gson gson = new GsonBuilder().create();
            return new JSONObject(gson.toJson(this));
        }

        public List<AisParams.SubscriptionInfo> getSubscriptionInfos() {
            if (this.aisParams == null) {
                return Collections.emptyList();
            }
            // Returns the list that AisParams holds, not a copy. This is null when aisParams
            // exists but has no workflow_params.
            return this.aisParams.getWorkflowParams();
        }

        @Nullable
        public JSONObject getAbortFieldsJson() throws JSONException {
            // Serializes this instance without onAbort and aisParams.
            return serializeAbortFields(this);
        }

        @Nullable
        public NglWorkflowType getType() {
            return type;
        }

        public void setResponse(String response) {
            this.response = response;
        }
    }
