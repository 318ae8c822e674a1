/*
 * Holds a fetched release: its name, id, array of FeaturesResponse, refresh flag, caching flag and
 * a CacheInfo made at construction.
 */
package e.a.c.a.a.model;

public class ReleaseConfig {

  public ReleaseConfig(boolean refresh, String releaseName,
      FeaturesResponse[] releases, Integer releaseId) {
    this.refresh = refresh;
    this.releaseName = releaseName;
    this.releases = releases;
    this.releaseId = releaseId;
    // CacheInfo takes releaseName as its ETag and releaseId as its poll interval, and later
    // setReleaseName or setReleaseId calls do not update it. Example: name r1 and id 5 give ETag
    // r1 and poll interval 5.
    this.cacheInfo = new CacheInfo(releaseName, releaseId);
    // Overrides the TRUE field initializer, so this constructor always leaves cachingEnabled null.
    this.cachingEnabled = null;
  }

  public ReleaseConfig(boolean refresh, String releaseName,
      FeaturesResponse[] releases, Integer releaseId,
      Boolean cachingEnabled) {
    this.refresh = refresh;
    this.releaseName = releaseName;
    this.releases = releases;
    this.releaseId = releaseId;
    this.cacheInfo = new CacheInfo(releaseName, releaseId);
    this.cachingEnabled = cachingEnabled;
  }

  private String releaseName;
  private FeaturesResponse[] releases;
  private boolean refresh;
  private CacheInfo cacheInfo;
  private Integer releaseId;
  /**
   * Field initializers run before constructor bodies, and both constructors assign this field, so
   * TRUE never survives construction.
   */
  private Boolean cachingEnabled = Boolean.TRUE;

  public Boolean getCachingEnabled() {
    return cachingEnabled;
  }

  public String getReleaseName() {
    return releaseName;
  }

  public FeaturesResponse[] getReleases() {
    return releases;
  }

  public Integer getReleaseId() {
    return releaseId;
  }

  public CacheInfo getCacheInfo() {
    return cacheInfo;
  }

  public boolean isRefresh() {
    return refresh;
  }

  public void setCachingEnabled(Boolean cachingEnabled) {
    this.cachingEnabled = cachingEnabled;
  }

  public void setReleaseName(String releaseName) {
    this.releaseName = releaseName;
  }

  public void setReleases(
      FeaturesResponse[] releases) {
    this.releases = releases;
  }

  public void setRefresh(boolean refresh) {
    this.refresh = refresh;
  }

  public void setReleaseId(Integer releaseId) {
    this.releaseId = releaseId;
  }
}
