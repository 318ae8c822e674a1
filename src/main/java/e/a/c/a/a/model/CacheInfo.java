/*
 * Mutable pair of an ETag string and an Integer poll interval; ReleaseConfig builds one from its
 * release name and release id, in that order.
 */
package e.a.c.a.a.model;

public class CacheInfo {
  public CacheInfo(String eTag, Integer pollInterval){
    this.eTag = eTag;
    this.pollInterval=pollInterval;
  }

  private String eTag;
  private Integer pollInterval;

  public String getETag(){
    return  eTag;
  }
  public Integer getPollInterval(){
    return pollInterval;
  }

  public void setETag(String eTag) {
    this.eTag = eTag;
  }

  public void setPollInterval(Integer pollInterval) {
    this.pollInterval = pollInterval;
  }
}
