package app.cloud;

/**
 * The kinds of cloud service a client talks to.
 */
public enum CloudServiceType {
    AdobeCloudServiceTypeAIS,
    AdobeCloudServiceTypeCommunity,
    AdobeCloudServiceTypeEntitlement,
    AdobeCloudServiceTypeNGL,
    AdobeCloudServiceTypeStorage,
    AdobeCloudServiceTypePhoto
}
