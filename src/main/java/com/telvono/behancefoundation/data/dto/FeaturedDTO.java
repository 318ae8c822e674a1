/*
 * Plain serializable record of a featured site entry. It holds a parent id plus text fields for
 * the network, site identity, icon, ribbon images and URL, each stored and returned by a matching
 * setter and getter with no checks.
 */
package com.telvono.behancefoundation.data.dto;

import java.io.Serializable;

public class FeaturedDTO implements Serializable {

	/**
	 * Starts at -1, so getParentId returns -1 until setParentId is called. Every String field
	 * starts null.
	 */
	private int parentId = -1;
	private String networkId;
	private String siteDomain;
	private String siteIcon;
	private String siteId;
	private String siteKey;
	private String siteName;
	/**
	 * Kept apart from siteRibbonBiggerImage, so setting one never fills in the other.
	 */
	private String siteRibbonImage;
	private String siteRibbonBiggerImage;
	private String siteUrl;

	public String getNetworkId() {
		return networkId;
	}

	public int getParentId() {
		return parentId;
	}

	public String getSiteDomain() {
		return siteDomain;
	}

	public String getSiteIcon() {
		return siteIcon;
	}

	public String getSiteId() {
		return siteId;
	}

	public String getSiteKey() {
		return siteKey;
	}

	public String getSiteName() {
		return siteName;
	}

	public String getSiteRibbonBiggerImage() {
		return siteRibbonBiggerImage;
	}

	public String getSiteRibbonImage() {
		return siteRibbonImage;
	}

	public String getSiteUrl() {
		return siteUrl;
	}

	public void setNetworkId(String networkId) {
		this.networkId = networkId;
	}

	/**
	 * Accepts any int, so an explicit -1 looks the same as the unset default.
	 */
	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public void setSiteDomain(String siteDomain) {
		this.siteDomain = siteDomain;
	}

	public void setSiteIcon(String siteIcon) {
		this.siteIcon = siteIcon;
	}

	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}

	public void setSiteKey(String siteKey) {
		this.siteKey = siteKey;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	public void setSiteRibbonBiggerImage(String siteRibbonBiggerImage) {
		this.siteRibbonBiggerImage = siteRibbonBiggerImage;
	}

	public void setSiteRibbonImage(String siteRibbonImage) {
		this.siteRibbonImage = siteRibbonImage;
	}

	/**
	 * Stored exactly as given, with no validation or trimming of the URL.
	 */
	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}
}
