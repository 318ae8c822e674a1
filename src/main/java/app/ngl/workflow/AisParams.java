/*
 * Gson data holder for a workflow's AIS parameters: the detected workflow name and a list of
 * subscription entries, each with a masked email and a subscription id, which Workflow reads.
 */
package app.ngl.workflow;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AisParams {

    public class SubscriptionInfo {

        @SerializedName("masked_email")
        public String maskedEmail;

        @SerializedName("subscription_id")
        public String subscriptionId;

        public String getMaskedEmail() {
            return maskedEmail;
        }

        public String getSubscriptionId() {
            return subscriptionId;
        }
    }

    @SerializedName("workflow_detected")
    public String workflowDetected;

    @SerializedName("workflow_params")
    private List<SubscriptionInfo> workflowParams;

    public AisParams() {

    }

    public List<SubscriptionInfo> getWorkflowParams() {
        return this.workflowParams;
    }
}
