package app.billing.purchase;

import account.profile.ProfileData;
import androidx.annotation.Nullable;
import app.ngl.workflow.Workflow;

/**
 * Holds the previous and the current profile data of a purchase, so that the callback
 * gets the current profile as well as the previous workflow.
 */
public class ResultPair {
    @Nullable
    private final ProfileData previous;
    @Nullable
    private final ProfileData current;

    public ResultPair(@Nullable ProfileData prevStatus, @Nullable ProfileData currentStatus) {
        previous = prevStatus;
        current = currentStatus;
    }

    @Nullable
    public ProfileData getCurrent() {
        return current;
    }

    /**
     * Null when there is no previous profile or it holds no workflow.
     */
    public Workflow getPreviousStatus() {
        if (previous != null)
            return previous.getProfileModel();
        else
            return null;
    }
}
