/*
 * Workflow types; fetchProfile skips caching responses for BANNER_WORKFLOW.
 */
package network.error;

public enum NglWorkflowType {
    APP_STORE_WORKFLOW,
    BANNER_WORKFLOW
}
