package app.cloud;

/**
 * The kinds of cloud service a client talks to.
 */
public enum CloudServiceType {
    AdobeCloudServiceTypeCommunity,
    AdobeCloudServiceTypeEntitlement,
    AdobeCloudServiceTypeNGL,
    AdobeCloudServiceTypeStorage
}
