/*
 * Three avatar size choices, from small to large, as plain enum constants.
 */
package app.community.asset;

public enum AvatarSize {
    AdobeCommunityUserAvatarSizeSmall,
    AdobeCommunityUserAvatarSizeMedium,
    AdobeCommunityUserAvatarSizeLarge
}
