/*
 * Five user filter choices as plain enum constants, carrying no fields or behavior.
 */
package app.community.asset;

public enum UserFilterType {
    AdobeCommunityUserFilterTypeAll,
    AdobeCommunityUserFilterTypeAssets,
    AdobeCommunityUserFilterTypeLikes,
    AdobeCommunityUserFilterTypePurchases,
    AdobeCommunityUserFilterTypeRecommended
}
