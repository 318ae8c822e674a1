/*
 * Holds a project's presentation settings. These are CSS strings for the title, subtitle, main
 * text, captions, links, dividers and underlines; margins as ints; and background colour, image,
 * repeat flag and alignment. Every member is a plain accessor except setBgAlignment, which reduces
 * a free-form alignment string to one of the three BGAlignment values. Both the class and its
 * nested enum are Serializable.
 */
package com.telvono.behancefoundation.data.dto;

import java.io.Serializable;

public class ProjectStylesDTO implements Serializable{

    /**
     * Substrings searched for by setBgAlignment; the matching is case-sensitive.
     */
    private static final String LEFT = "left";
    private static final String RIGHT = "right";

    /**
     * Horizontal background placement. CENTER is what setBgAlignment uses when neither side is
     * named.
     */
    public enum BGAlignment implements Serializable {
        CENTER,
        RIGHT,
        LEFT;
    }
    
    private String captionCSS;
    public  String dividerCSS;
    private String linkCSS;
    private String mainTextCSS;
    public  int moduleMarginBottom;
    private int projectMarginTop;
    private String subTitleCSS;
    private String titleCSS;
    private String underlineCSS;
    
    
    /**
     * The colour is kept as a single int rather than a CSS string.
     */
    private int bgColor;
    private BGAlignment bgAlignment;
    private String bgImageUrl;
    private boolean bgImageRepeat;
    private String customCSS;
    
    
    public BGAlignment getBgAlignment() {
        return bgAlignment;
    }

    public int getBgColor() {
        return bgColor;
    }

    public String getBgImageUrl() {
        return bgImageUrl;
    }

    public String getCaptionCSS() {
        return captionCSS;
    }

    public String getCustomCSS() {
        return customCSS;
    }

    public String getDividerCSS() {
        return dividerCSS;
    }

    public String getLinkCSS() {
        return linkCSS;
    }

    public String getMainTextCSS() {
        return mainTextCSS;
    }

    public int getModuleMarginBottom() {
        return moduleMarginBottom;
    }

    public int getProjectMarginTop() {
        return projectMarginTop;
    }

    public String getSubTitleCSS() {
        return subTitleCSS;
    }

    public String getTitleCSS() {
        return titleCSS;
    }

    public String getUnderlineCSS() {
        return underlineCSS;
    }

    /**
     * <B>Used to repeat <code>bgImageUrl</code>.</B>
     * @return
     */
    public boolean isBgImageRepeat() {
        return bgImageRepeat;
    }
    

    /**
     * Requires a non-null string, since contains is called on it directly. "right" is tested
     * before "left", so "top right" gives RIGHT and "left right" also gives RIGHT. "top left"
     * gives LEFT. "center" or "Right" gives CENTER, because the match is case-sensitive.
     */
    public void setBgAlignment(String alignment) {
        BGAlignment bgAlignment = BGAlignment.CENTER;
        if(alignment.contains(RIGHT)){
            bgAlignment = BGAlignment.RIGHT;
        }else if(alignment.contains(LEFT)){
            bgAlignment = BGAlignment.LEFT;
        }
        
        // The field is always replaced, so an unrecognised value resets any earlier alignment to
        // CENTER.
        this.bgAlignment = bgAlignment;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setBgImageRepeat(boolean bgImageRepeat) {
        this.bgImageRepeat = bgImageRepeat;
    }

    public void setBgImageUrl(String bgImageUrl) {
        this.bgImageUrl = bgImageUrl;
    }

    public void setCaptionCSS(String captionCSS) {
        this.captionCSS = captionCSS;
    }

    public void setCustomCSS(String customCSS) {
        this.customCSS = customCSS;
    }

    public void setDividerCSS(String dividerCSS) {
        this.dividerCSS = dividerCSS;
    }

    public void setLinkCSS(String linkCSS) {
        this.linkCSS = linkCSS;
    }

    public void setMainTextCSS(String mainTextCSS) {
        this.mainTextCSS = mainTextCSS;
    }

    public void setModuleMarginBottom(int moduleMarginBottom) {
        this.moduleMarginBottom = moduleMarginBottom;
    }

    public void setProjectMarginTop(int projectMarginTop) {
        this.projectMarginTop = projectMarginTop;
    }

    public void setSubTitleCSS(String subTitleCSS) {
        this.subTitleCSS = subTitleCSS;
    }

    public void setTitleCSS(String titleCSS) {
        this.titleCSS = titleCSS;
    }

    public void setUnderlineCSS(String underlineCSS) {
        this.underlineCSS = underlineCSS;
    }
    
    
    
}
