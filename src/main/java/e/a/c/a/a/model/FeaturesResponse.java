/*
 * Mutable holder for one release: its id, name, feature names, feature metadata list and analytics
 * parameters as a JSONArray. The copy constructor gives a new metadata list but shares the arrays
 * and the list elements with the source.
 */
package e.a.c.a.a.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

public class FeaturesResponse {
  private int releaseId;
  private String releaseName;
  private String[] features;
  private List<ClientExtra> featureMeta;
  private JSONArray releaseAnalyticsParams;

  public FeaturesResponse(){}
  /**
   * Shallow copy: features and releaseAnalyticsParams are the same objects as in clone, so a
   * change to either shows in both. A null clone throws NullPointerException.
   */
  public FeaturesResponse(FeaturesResponse clone){
    this.releaseId = clone.getReleaseId();
    this.releaseName = clone.getReleaseName();
    this.features = clone.getFeatures();
    this.featureMeta = copyList(clone.getFeatureMeta());
    this.releaseAnalyticsParams = clone.getReleaseAnalyticsParams();
  }
  /**
   * Returns a new list holding the same ClientExtra references in the same order, or null for a
   * null input. Elements are not copied, so editing one shows through both lists.
   */
  private List<ClientExtra> copyList(List<ClientExtra> featureMeta) {
    if(featureMeta != null) {
      List<ClientExtra> copy = new ArrayList<ClientExtra>(featureMeta.size());
      for(ClientExtra element: featureMeta){
        ClientExtra copyElem = element;
        copy.add(copyElem);
      }
      return copy;
    }
    return null;
  }

  public List<ClientExtra> getFeatureMeta() {
    return featureMeta;
  }

  public String[] getFeatures() {
    return features;
  }

  public JSONArray getReleaseAnalyticsParams(){
    return releaseAnalyticsParams;
  }


  public int getReleaseId() {
    return releaseId;
  }

  public String getReleaseName() {
    return releaseName;
  }

  public void setFeatureMeta(
      List<ClientExtra> featureMeta) {
    this.featureMeta = featureMeta;
  }

  public void setFeatures(String[] features) {
    this.features = features;
  }

  public void setReleaseAnalyticsParams(JSONArray releaseAnalyticsParams) {
    this.releaseAnalyticsParams = releaseAnalyticsParams;
  }

  public void setReleaseId(int releaseId) {
    this.releaseId = releaseId;
  }

  public void setReleaseName(String releaseName) {
    this.releaseName = releaseName;
  }
  /**
   * features is printed with Arrays.toString, so its contents appear instead of the array
   * identity.
   */
  @Override
  public String toString() {
    return "FeaturesResponse{" +
        "releaseId=" + releaseId +
        ", releaseName='" + releaseName + '\'' +
        ", features=" + Arrays.toString(features) +
        ", featureMeta=" + featureMeta +
        ", releaseAnalyticsParams=" + releaseAnalyticsParams +
        '}';
  }
}
