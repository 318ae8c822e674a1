/*
 * Holds a fetched profile as raw JSON, its status source and a Workflow model that the
 * two-argument constructor builds from that JSON. parseAccountType reads the account type from the
 * stored JSON on demand and reports every parse problem as a ServiceException. The no-argument
 * constructor leaves all fields unset for the setters to fill, and the setters update each field
 * on its own.
 */
package account.profile;

import androidx.annotation.Nullable;

import network.error.ErrorCode;
import network.error.ServiceException;
import app.ngl.workflow.UserType;
import app.ngl.workflow.Workflow;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileData {

    private NglProfileHandler.ProfileStatus source;
    private JSONObject profileJson;

    @Nullable
    public Workflow profileModel;

    public ProfileData(){}

    public ProfileData(@Nullable NglProfileHandler.ProfileStatus source, @Nullable JSONObject profileJson) {
        this.source = source;
        this.profileJson = profileJson;
        this.profileModel = Workflow.fromJson(profileJson);
    }

    public JSONObject getProfileJson() {
        return profileJson;
    }

    public NglProfileHandler.ProfileStatus getSource() {
        return source;
    }

    public UserType parseAccountType() throws ServiceException {
        JSONObject jsonObject = this.profileJson;
        try {
            // Each nested level is re-parsed from its string form, so mobileProfile and
            // userProfile must hold JSON objects; a missing key throws JSONException, which is
            // caught below.
            JSONObject mobileProfileJson = new JSONObject(jsonObject.get("mobileProfile").toString());
            JSONObject userProfileJson = new JSONObject(mobileProfileJson.get("userProfile").toString());

            UserType userType = UserType.fromValue(userProfileJson.get("accountType").toString());
            // An accountType that UserType does not recognise gives null and is reported under the
            // same parsing error code.
            if (userType == null) {
                throw new ServiceException(ErrorCode.ResponseJSONParsingFailed,
                        "user type not present in NGL profile");
            }

            return userType;
        } catch (JSONException exception) {
            throw new ServiceException(ErrorCode.ResponseJSONParsingFailed,
                    "Error in parsing NGL profile : " + exception.getMessage());
        }
    }

    @Nullable
    public Workflow getProfileModel(){
        return profileModel;
    }


    /**
     * The model is not rebuilt here; call setProfileModel to keep it matching the new JSON.
     */
    public void setProfileJson(JSONObject profileJson) {
        this.profileJson = profileJson;
    }

    public void setSource(NglProfileHandler.ProfileStatus source) {
        this.source = source;
    }

    public void setProfileModel(Workflow profileModel) {
        this.profileModel = profileModel;
    }
}
