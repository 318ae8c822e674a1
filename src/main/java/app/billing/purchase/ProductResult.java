package app.billing.purchase;

import account.profile.ProfileData;
import app.ngl.workflow.Workflow;

/**
 * Profile data that wraps the given workflow.
 */
public class ProductResult extends ProfileData {

    public ProductResult(Workflow model) {
        // The workflow is stored after the parent constructor runs, so it is the profile model
        // getProfileModel later returns.
        super();
        profileModel = model;
    }
}
