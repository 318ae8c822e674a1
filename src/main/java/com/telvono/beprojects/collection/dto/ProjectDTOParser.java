package com.telvono.beprojects.collection.dto;

import android.graphics.Color;

import com.telvono.behancefoundation.data.LinkedAsset;
import com.telvono.behancefoundation.data.dto.AbstractProjectModuleDTO;
import com.telvono.sdk.dto.parser.BehanceUserDTOParser;
import com.telvono.behancefoundation.data.dto.ProjectCopyrightDTO;
import com.telvono.behancefoundation.data.dto.ProjectCoversDTO;
import com.telvono.behancefoundation.data.dto.ProjectDTO;
import com.telvono.behancefoundation.data.dto.ProjectFeaturedDTO;
import com.telvono.behancefoundation.data.dto.ProjectStatsDTO;
import com.telvono.behancefoundation.data.dto.ProjectStylesDTO;
import com.telvono.behancefoundation.data.dto.ProjectToolDTO;
import com.telvono.behancefoundation.utils.DataFormatUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProjectDTOParser {

    /**
     * This is the default body font size below editor version 5. buildProjectStylesDTO picks
     * between it and the V5 value, and buildCSSProperty then either omits it or uses it as the
     * fallback.
     */
    private static final float ProjectTextModuleDefaultFontSize = 12;
    private static final float ProjectTextModuleDefaultFontSizeV5 = 14;
    /**
     * Below version 5 the caption default (13) is larger than the text default (12). From version
     * 5 on it is smaller (11 against 14).
     */
    private static final float ProjectTextModuleCaptionDefaultFontSize = 13;
    private static final float ProjectTextModuleCaptionDefaultFontSizeV5 = 11;
    /**
     * Kept as a string because it is compared with, and used as the fallback for, the raw
     * line_height text after any "em" is stripped.
     */
    private static final String ProjectTextModuleDefaultLineHeight = "1.4";

    /**
     * Returns a complete rule such as ".title { ... }" for the given selector, or an empty string
     * when cssData is null. Declarations that match the defaults are left out.
     */
    private String buildCSSProperty(String elementId, JSONObject cssData, float defaultFontSize, boolean blockElement) {
        // Starts empty rather than null so callers can concatenate the result into the combined
        // stylesheet; a missing style object adds only the separator the caller appends.
        String css = "";

        if (cssData != null) {

            css = elementId + " {\n";
            css = css + "font-family: " + cssData.optString("font_family") + ";\n";
            css = css + "font-weight: " + cssData.optString("font_weight") + ";\n";
            css = css + "color: " + cssData.optString("color") + ";\n";
            // Left alignment is left out of the rule. Any other value is written, including an
            // empty one when text_align is absent.
            if (!cssData.optString("text_align").equalsIgnoreCase("left")) {
                css = css + "text-align: " + cssData.optString("text_align") + ";\n";
            }

            // Trace: "1.4em" becomes "1.4", matches the default, and no line-height is written.
            // "1.6em" is written as "line-height: 1.6;". When line_height is absent the comparison
            // is against "", so the fallback on the next line writes "line-height: 1.4;".
            if (!cssData.optString("line_height").replace("em", "").equalsIgnoreCase(ProjectTextModuleDefaultLineHeight)) {
                css = css + "line-height: " + cssData.optString("line_height", ProjectTextModuleDefaultLineHeight).replace("em", "") + ";\n";
            }
            // The default is compared in its float string form, so 12f is "12.0". font_size is
            // written unless its text is exactly that, and an absent font_size writes the default
            // as "font-size: 12.0;".
            if (!cssData.optString("font_size").equalsIgnoreCase(String.valueOf(defaultFontSize))) {
                css = css + "font-size: " + cssData.optString("font_size", String.valueOf(defaultFontSize)) + ";\n";
            }
            css = css + "text-decoration: " + cssData.optString("text_decoration") + ";\n";
            css = css + "font-style:" + cssData.optString("font_style") + ";\n";
            // Block elements are forced to display: block; for the non-block case (links) the JSON
            // display value is copied through as given.
            css = css + "display: " + (blockElement ? "block;\n" : cssData.optString("display") + ";\n");
            css = css + "}";
        }

        return css;
    }

    /**
     * Builds the CSS declarations (without selector) for a text style, e.g.
     * font-family: 'Open Sans', Arial, sans-serif;\n font-weight: 600;\n color:#CC6D2F;\n text-align:right;\n line-height:32px; font-size:22px;
     */
    private String buildCSSProperty(JSONObject cssData, float defaultFontSize) {

        // Returns null for a missing style object, unlike the selector variant, which returns an
        // empty string; the role setters in buildProjectStylesDTO receive that null.
        String css = null;

        if (cssData != null) {

            // Every declaration is written whatever the defaults are, with the same "em" stripping
            // for line-height and the same font-size fallback as the rule builder, and display is
            // always block.
            css = "font-family: " + cssData.optString("font_family") + ";\n";
            css = css + "font-weight: " + cssData.optString("font_weight") + ";\n";
            css = css + "color: " + cssData.optString("color") + ";\n";
            css = css + "text-align: " + cssData.optString("text_align") + ";\n";
            css = css + "line-height: " + cssData.optString("line_height", ProjectTextModuleDefaultLineHeight).replace("em", "") + ";\n";
            css = css + "font-size: " + cssData.optString("font_size", String.valueOf(defaultFontSize)) + ";\n";
            css = css + "text-decoration: " + cssData.optString("text_decoration") + ";\n";
            css = css + "font-style:" + cssData.optString("font_style") + ";\n";
            css = css + "display: block;\n";
        }

        return css;
    }

    private String buildDividerCSS(final JSONObject cssData) {
        String css = null;

        // No divider settings, or display "none" ignoring case, yields null, so a hidden divider
        // produces no CSS at all. Every other value is copied as given.
        if (cssData != null && !cssData.optString("display").equalsIgnoreCase("none")) {
            css = "p.divider {\n";
            css = css + "font-size: " + cssData.optString("font_size") + ";\n";
            css = css + "line-height: " + cssData.optString("line_height") + ";\n";
            css = css + "height: " + cssData.optString("height") + ";\n";
            css = css + "border-color: " + cssData.optString("border_color") + ";\n";
            css = css + "margin: " + cssData.optString("margin") + ";\n";
            css = css + "position: " + cssData.optString("position") + ";\n";
            css = css + "border-width: " + cssData.optString("border_width") + ";\n";
            // The given style applies to the top edge only; the appended " none none none" covers
            // the right, bottom and left edges.
            css = css + "border-style: " + cssData.optString("border_style") + " none none none;\n";
            css = css + "}";
        }

        return css;
    }

    /**
     * Returns null when styles is absent. An editorVersion of 5 or above switches to the V5
     * default font sizes. The background, spacing.project and spacing.modules objects are read
     * without checks, so they must be present whenever styles is. The background color goes
     * through DataFormatUtil before Color.parseColor, which throws IllegalArgumentException for
     * text it cannot parse.
     */
    private ProjectStylesDTO buildProjectStylesDTO(final JSONObject stylePropertiesJsonData, final int editorVersion) {
        ProjectStylesDTO stylesDTO = null;

        if (stylePropertiesJsonData != null) {
            stylesDTO = new ProjectStylesDTO();

            // Styles Background
            stylesDTO.setBgColor(Color.parseColor(DataFormatUtil.Companion.ensureHexStringForColorParse(stylePropertiesJsonData.optJSONObject("background")
                    .optString(
                            "color"))));
            // The image fields stay unset when background has no image object. repeat is true only
            // for the value "repeat" ignoring case, so "repeat-x" or "no-repeat" give false.
            JSONObject bgImageJson = stylePropertiesJsonData.optJSONObject("background").optJSONObject("image");
            if (bgImageJson != null) {
                stylesDTO.setBgImageUrl(bgImageJson.optString("url"));
                stylesDTO.setBgImageRepeat(bgImageJson.optString("repeat").equalsIgnoreCase("repeat"));
                stylesDTO.setBgAlignment(bgImageJson.optString("position"));
            }

            // Text Properties - base CSS
            JSONObject textPropertiesJsonData = stylePropertiesJsonData.optJSONObject("text");
            // Stays empty when there are no text settings. In that case the custom CSS becomes ""
            // rather than null, and none of the per-role CSS setters are called.
            String projectCustomCSS = "";
            if (textPropertiesJsonData != null) {
                float defaultTextFontSize = ProjectTextModuleDefaultFontSize;
                // Trace: editor_version 4 gives 12 for text and 13 for captions, while 5 or higher
                // gives 14 and 11. A missing editor_version reads as 0 and takes the older
                // defaults.
                if (editorVersion >= 5) {
                    defaultTextFontSize = ProjectTextModuleDefaultFontSizeV5;
                }

                float defaultCaptionFontSize = ProjectTextModuleCaptionDefaultFontSize;
                if (editorVersion >= 5) {
                    defaultCaptionFontSize = ProjectTextModuleCaptionDefaultFontSizeV5;
                }

                // The combined stylesheet has five role rules, each followed by \r\n; paragraph
                // styling also applies to div and p. Fixed inline helper classes and a zero body
                // margin follow. Links are the only role not forced to block display.
                projectCustomCSS = this.buildCSSProperty(".title", textPropertiesJsonData.optJSONObject("title"), defaultTextFontSize, true) + "\r\n";
                projectCustomCSS += this.buildCSSProperty(".sub-title", textPropertiesJsonData.optJSONObject("subtitle"), defaultTextFontSize, true)
                        + "\r\n";
                projectCustomCSS += this.buildCSSProperty("div, p, .main-text", textPropertiesJsonData.optJSONObject("paragraph"), defaultTextFontSize,
                        true)
                        + "\r\n";
                projectCustomCSS += this.buildCSSProperty(".caption", textPropertiesJsonData.optJSONObject("caption"), defaultCaptionFontSize, true) + "\r\n";
                projectCustomCSS += this.buildCSSProperty("a", textPropertiesJsonData.optJSONObject("link"), defaultTextFontSize, false) + "\r\n";
                projectCustomCSS += ".underline {\n" + "display: inline;\n" + "text-decoration: underline;\n" + "}\r\n";
                projectCustomCSS += ".italic {\n" + "display: inline;\n" + "font-style: italic;\n" + "}\r\n";
                projectCustomCSS += ".bold {\n" + "display: inline;\n" + "font-weight: bold;\n" + "}\r\n";
                projectCustomCSS += "body {\n" + "margin: 0;\n" + "}";

                // The same role settings are also kept as bare declaration blocks with no
                // selector, each with display: block, link included. Each one is null when its
                // role object is absent.
                stylesDTO.setTitleCSS(this.buildCSSProperty(textPropertiesJsonData.optJSONObject("title"), defaultTextFontSize));
                stylesDTO.setSubTitleCSS(this.buildCSSProperty(textPropertiesJsonData.optJSONObject("subtitle"), defaultTextFontSize));
                stylesDTO.setMainTextCSS(this.buildCSSProperty(textPropertiesJsonData.optJSONObject("paragraph"), defaultTextFontSize));
                stylesDTO.setCaptionCSS(this.buildCSSProperty(textPropertiesJsonData.optJSONObject("caption"), defaultCaptionFontSize));
                stylesDTO.setLinkCSS(this.buildCSSProperty(textPropertiesJsonData.optJSONObject("link"), defaultTextFontSize));
                // A fixed braced block with display block, unlike the inline .underline class in
                // the combined stylesheet.
                stylesDTO.setUnderlineCSS("{\n" + "display: block;\n" + "text-decoration: underline;\n" + "}");
            }
            // Set even without text settings, in which case it is the empty string.
            stylesDTO.setCustomCSS(projectCustomCSS);

            // Styles Divider
            JSONObject dividersPropertiesJsonData = stylePropertiesJsonData.optJSONObject("dividers");
            // Null when dividers are absent or hidden.
            stylesDTO.setDividerCSS(this.buildDividerCSS(dividersPropertiesJsonData));

            // Styles Spacing
            JSONObject spacingPropertiesJsonData = stylePropertiesJsonData.optJSONObject("spacing");
            // optInt gives 0 for a missing top or bottom margin value.
            stylesDTO.setProjectMarginTop(spacingPropertiesJsonData.optJSONObject("project").optInt("top_margin"));
            stylesDTO.setModuleMarginBottom(spacingPropertiesJsonData.optJSONObject("modules").optInt("bottom_margin"));
        }

        return stylesDTO;
    }

    /**
     * Only a privacy of "public", ignoring case, counts. A missing privacy reads as "" and is
     * treated as non-public.
     */
    private boolean isProjectPublic(final JSONObject projectJsonData) {
        boolean publicProject = false;
        if ("public".equalsIgnoreCase(projectJsonData.optString("privacy"))) {
            publicProject = true;
        }
        return publicProject;
    }

    /**
     * Each element is expected to be an object with r, g and b keys; a missing component reads as
     * 0.
     */
    private void populateProjectColors(final JSONArray colorsJsonDataList, final ProjectDTO projectDTO) throws JSONException {
        if (colorsJsonDataList != null) {
            for (int i = 0; i < colorsJsonDataList.length(); i++) {
                final JSONObject colorJsonData = colorsJsonDataList.optJSONObject(i);
                projectDTO.addColor(colorJsonData.optInt("r"), colorJsonData.optInt("g"), colorJsonData.optInt("b"));
            }
        }
    }

    private void populateProjectCopyright(final JSONObject copyrightJsonData, final ProjectDTO projectDTO) throws JSONException {
        if (copyrightJsonData != null) {
            final ProjectCopyrightDTO copyrightDTO = new ProjectCopyrightDTO();
            copyrightDTO.setLicenseType(copyrightJsonData.optString("license"));
            copyrightDTO.setLicenseDescription(copyrightJsonData.optString("description"));
            projectDTO.setCopyright(copyrightDTO);
        }
    }

    private void populateProjectCovers(final JSONObject coversJsonData, final ProjectDTO projectDTO) throws JSONException {
        if (coversJsonData != null) {
            final ProjectCoversDTO coversDTO = new ProjectCoversDTO();
            // Cover URLs are looked up under the keys "115", "202", "230", "404" and "808". A
            // missing key still adds an entry holding an empty string.
            coversDTO.addCoverImages(115, coversJsonData.optString(String.valueOf(115)));
            coversDTO.addCoverImages(202, coversJsonData.optString(String.valueOf(202)));
            coversDTO.addCoverImages(230, coversJsonData.optString(String.valueOf(230)));
            coversDTO.addCoverImages(404, coversJsonData.optString(String.valueOf(404)));
            coversDTO.addCoverImages(808, coversJsonData.optString(String.valueOf(808)));
            projectDTO.setCovers(coversDTO);
        }
    }

    /**
     * Shared worker for every parse path. It returns null for a null object. Otherwise it fills
     * the fields read in both modes, then the detail-only fields when includeDetailedInfo is true.
     * Missing strings read as "" and missing numbers as 0.
     */
    private ProjectDTO populateProjectDetails(final JSONObject projectJsonData, final boolean includeDetailedInfo) throws JSONException {
        if (projectJsonData != null) {
            final ProjectDTO projectDTO = new ProjectDTO();
            // The id is read as text, so a numeric id in the JSON is stored in its string form.
            projectDTO.setId(projectJsonData.optString("id"));
            projectDTO.setName(projectJsonData.optString("name"));
            projectDTO.setPublishedDate(projectJsonData.optLong("published_on"));
            projectDTO.setCreatedDate(projectJsonData.optLong("created_on"));
            projectDTO.setModifiedDate(projectJsonData.optLong("modified_on"));
            projectDTO.setUrl(projectJsonData.optString("url"));
            projectDTO.setPrivacy(projectJsonData.optString("privacy"));

            projectDTO.setLinkedAsset(LinkedAsset.Companion.parseStringName(projectJsonData.optString("linked_asset_type")));
            projectDTO.setLinkedAssetInternalUrl(projectJsonData.optString("linked_asset_internal_url"));
            projectDTO.setLinkedAssetExternalUrl(projectJsonData.optString("linked_asset_external_url"));

            // These run in both modes. The covers, stats, owners and colors helpers do nothing
            // when their key is absent, and fields is left untouched without an array.
            this.populateProjectCovers(projectJsonData.optJSONObject("covers"), projectDTO);
            this.populateProjectStats(projectJsonData.optJSONObject("stats"), projectDTO);
            this.populateProjectOwners(projectJsonData.optJSONArray("owners"), projectDTO);
            this.populateProjectColors(projectJsonData.optJSONArray("colors"), projectDTO);
            this.populateProjectFields(projectDTO, projectJsonData);
            if (includeDetailedInfo) {
                projectDTO.setMatureAccess(projectJsonData.optString("mature_access"));
                // Any non-zero mature_content or allow_comments means true, and an absent key
                // means false.
                projectDTO.setMatureContent((projectJsonData.optInt("mature_content") == 0) ? false : true);
                projectDTO.setDescription(projectJsonData.optString("description"));
                projectDTO.setCustomCSS(projectJsonData.optString("custom_css"));
                projectDTO.setShortUrl(projectJsonData.optString("short_url"));
                projectDTO.setCanvasWidth(projectJsonData.optInt("canvas_width"));
                projectDTO.setAllowComments((projectJsonData.optInt("allow_comments") == 0) ? false : true);
                final JSONArray tagsJsonData = projectJsonData.optJSONArray("tags");
                if (tagsJsonData != null) {
                    for (int i = 0; i < tagsJsonData.length(); i++) {
                        // Unlike the opt reads elsewhere, getString can throw JSONException, which
                        // the public callers turn into ProjectParseException.
                        projectDTO.addTag(tagsJsonData.getString(i));
                    }
                }
                this.populateProjectModules(projectJsonData.optJSONArray("modules"), projectDTO);
                this.populateProjectTools(projectJsonData.optJSONArray("tools"), projectDTO);
                this.populateProjectFeaturedDetails(projectJsonData.optJSONArray("features"), projectDTO);
                this.populateProjectCopyright(projectJsonData.optJSONObject("copyright"), projectDTO);
                // A missing editor_version reads as 0, which selects the older default font sizes.
                projectDTO.setProjectStyles(this.buildProjectStylesDTO(projectJsonData.optJSONObject("styles"), projectJsonData.optInt("editor_version")));
            }
            // Only the exact value 1 marks the project as appreciated. This is set in both modes,
            // after the detail block.
            projectDTO.setAppreciatedByUser(projectJsonData.optInt("appreciated") == 1 ? true : false);
            return projectDTO;
        }
        return null;
    }

    /**
     * Adds one ProjectFeaturedDTO per feature, but only for entries that carry a site object;
     * entries without one are read and then dropped. getJSONObject throws JSONException for an
     * element that is not an object.
     */
    private void populateProjectFeaturedDetails(final JSONArray projectFeaturedDataArray, final ProjectDTO projectDTO) throws JSONException {
        if (projectFeaturedDataArray != null) {
            for (int i = 0; i < projectFeaturedDataArray.length(); i++) {
                final JSONObject projectFeaturedJsonData = projectFeaturedDataArray.getJSONObject(i);
                final ProjectFeaturedDTO projectFeaturedDTO = new ProjectFeaturedDTO();
                projectFeaturedDTO.setFeaturedDate(projectFeaturedJsonData.optLong("featured_on"));
                projectFeaturedDTO.setProjectUrl(projectFeaturedJsonData.optString("url"));
                final JSONObject siteInfo = projectFeaturedJsonData.optJSONObject("site");
                if (siteInfo != null) {
                    projectFeaturedDTO.setSiteDomain(siteInfo.optString("domain"));
                    projectFeaturedDTO.setSiteIcon(siteInfo.optString("icon"));
                    projectFeaturedDTO.setSiteId(siteInfo.optString("id"));

                    // The null fallback lets a missing parent_id leave the parent id unset instead
                    // of reaching Integer.parseInt with "", which would throw
                    // NumberFormatException.
                    final String parentId = siteInfo.optString("parent_id", null);
                    if (parentId != null) {
                        projectFeaturedDTO.setParentId(Integer.parseInt(parentId));
                    }
                    projectFeaturedDTO.setSiteKey(siteInfo.optString("key"));
                    projectFeaturedDTO.setSiteName(siteInfo.optString("name"));
                    projectFeaturedDTO.setSiteUrl(siteInfo.optString("url"));
                    projectFeaturedDTO.setNetworkId(siteInfo.optString("network_id"));

                    final JSONObject siteRibbon = siteInfo.optJSONObject("ribbon");
                    if (siteRibbon != null) {
                        projectFeaturedDTO.setSiteRibbonImage(siteRibbon.optString("image"));
                        projectFeaturedDTO.setSiteRibbonBiggerImage(siteRibbon.optString("image_2x"));

                    }
                    projectDTO.addFeature(projectFeaturedDTO);
                }
            }
        }
    }

    /**
     * Entries are read with optString, so non-string values become text, and the list keeps the
     * JSON order.
     */
    private void populateProjectFields(final ProjectDTO projectDTO, final JSONObject projectJsonData) {
        final JSONArray projectFieldsJsonArray = projectJsonData.optJSONArray("fields");
        if (projectFieldsJsonArray != null) {
            final List<String> fieldsList = new ArrayList<String>(projectFieldsJsonArray.length());
            for (int i = 0; i < projectFieldsJsonArray.length(); i++) {
                fieldsList.add(projectFieldsJsonArray.optString(i));
            }
            projectDTO.setFields(fieldsList);
        }
    }

    private void populateProjectModules(final JSONArray modulesJsonData, final ProjectDTO projectDTO) throws JSONException {
        if (modulesJsonData != null) {
            for (int i = 0; i < modulesJsonData.length(); i++) {
                // Choosing the module type is left to ProjectModuleFactory. Null results are
                // skipped, so the module list holds only modules that were built.
                final AbstractProjectModuleDTO projectModuleDTO = ProjectModuleFactory.getProjectModuleInstance(modulesJsonData.optJSONObject(i));
                if (projectModuleDTO != null) {
                    projectDTO.addModule(projectModuleDTO);
                }
            }
        }
    }

    private void populateProjectOwners(final JSONArray ownersJsonData, final ProjectDTO projectDTO) throws JSONException {
        if (ownersJsonData != null) {
            final BehanceUserDTOParser userDTOParser = new BehanceUserDTOParser();
            for (int i = 0; i < ownersJsonData.length(); i++) {
                // Each owner element goes to BehanceUserDTOParser, as in the collection parser; an
                // element that is not an object is passed as null.
                projectDTO.addOwner(userDTOParser.parse(ownersJsonData.optJSONObject(i)));
            }
        }
    }

    private void populateProjectStats(final JSONObject statsJsonData, final ProjectDTO projectDTO) throws JSONException {
        // Stats is attached only when the stats object exists, and missing counts read as 0.
        if (statsJsonData != null) {
            final ProjectStatsDTO statsDTO = new ProjectStatsDTO();
            statsDTO.setAppreciationsCount(statsJsonData.optInt("appreciations"));
            statsDTO.setViewsCount(statsJsonData.optInt("views"));
            statsDTO.setCommentsCount(statsJsonData.optInt("comments"));
            projectDTO.setStats(statsDTO);
        }
    }

    /**
     * Tools replace the DTO's tool list as a whole. url and icon come from the synonym object and
     * stay unset when it is absent.
     */
    private void populateProjectTools(final JSONArray projectToolsDataArray, final ProjectDTO projectDTO) throws JSONException {
        if (projectToolsDataArray == null) {
            return;
        }

        final List<ProjectToolDTO> toolsDTOList = new ArrayList<ProjectToolDTO>();
        for (int i = 0; i < projectToolsDataArray.length(); i++) {
            final JSONObject toolJsonData = projectToolsDataArray.getJSONObject(i);
            final ProjectToolDTO toolDTO = new ProjectToolDTO();
            toolDTO.setId(toolJsonData.optInt("id"));
            toolDTO.setTitle(toolJsonData.optString("title"));
            final JSONObject toolSynonymJsonObject = toolJsonData.optJSONObject("synonym");
            if (toolSynonymJsonObject != null) {
                toolDTO.setUrl(toolSynonymJsonObject.optString("url"));
                toolDTO.setIconUrl(toolSynonymJsonObject.optString("icon_url"));
            }
            toolsDTOList.add(toolDTO);
        }
        projectDTO.setTools(toolsDTOList);
    }

    /**
     * Parse <b>single</b> project with details
     * 
     * @param projectData
     *            <b> project data (json)</b>
     * @return Project with details object ({@link com.telvono.behancefoundation.data.dto.ProjectDTO})
     * @throws ProjectParseException
     *             if the project data cannot be parsed
     */
    public ProjectDTO parseProjectWithDetails(final JSONObject projectData) throws ProjectParseException {
        // Always uses detailed mode and does not check privacy; a null projectData yields null
        // rather than an exception.
        try {
            return populateProjectDetails(projectData, true);
        } catch (final JSONException exception) {
            throw new ProjectParseException(exception.getMessage(), exception);
        }
    }

    /**
     * Parse list of projects (all projects, regardless of privacy)
     * 
     * @param projectsData
     *            <b> list of projects data (json)</b>
     * @return List of projects object ({@link com.telvono.behancefoundation.data.dto.ProjectDTO}) with details
     * 
     * @throws ProjectParseException
     *             if the projects data cannot be parsed
     */
    public List<ProjectDTO> parseProjects(final String projectsData) throws ProjectParseException {
        // Passes includeNonPublicProjects as true, and through the next overload returnWithDetails
        // as true as well.
        return this.parseProjects(projectsData, true);
    }

    /**
     * Parse list of projects
     * 
     * @param projectsData
     *            <b> list of projects data (json)</b>
     * @param includeNonPublicProjects
     *            <b> true - return all projects, false - return only public projects </b>
     * @return List of projects object ({@link com.telvono.behancefoundation.data.dto.ProjectDTO}) with details
     * 
     * @throws ProjectParseException
     *             if the projects data cannot be parsed
     */
    public List<ProjectDTO> parseProjects(final String projectsData, final boolean includeNonPublicProjects) throws ProjectParseException {
        return this.parseProjects(projectsData, includeNonPublicProjects, true);
    }

    /**
     * Parse list of projects
     * 
     * @param projectsData
     *            <b> list of projects data (json)</b>
     * @param includeNonPublicProjects
     *            <b> true - return all projects, false - return only public projects </b>
     * @param returnWithDetails
     *            <b> true - return projects with details, false - return projects with no details</b>
     * @return List of projects object ({@link com.telvono.behancefoundation.data.dto.ProjectDTO})
     * 
     * @throws ProjectParseException
     *             if the projects data cannot be parsed
     */
    public List<ProjectDTO> parseProjects(final String projectsData, final boolean includeNonPublicProjects, final boolean returnWithDetails)
            throws ProjectParseException {
        try {
            // The response must be an object holding a "projects" array. Invalid text or a missing
            // array throws JSONException, which is rethrown as ProjectParseException.
            final JSONObject projectResponse = new JSONObject(projectsData);
            final JSONArray projectData = projectResponse.getJSONArray("projects");
            return this.parseProjects(projectData, includeNonPublicProjects, returnWithDetails);
        } catch (final JSONException exception) {
            throw new ProjectParseException(exception.getMessage(), exception);
        }
    }

    /**
     * Parse list of projects
     * 
     * @param projectData
     *            {@link org.json.JSONArray} projects data (json compatible format)
     * @param includeNonPublicProjects
     *            <b> true - return all projects, false - return only public projects </b>
     * @return List of simple projects object ({@link com.telvono.behancefoundation.data.dto.ProjectDTO}) with no details
     * @throws ProjectParseException
     *             if the projects data cannot be parsed
     */
    public List<ProjectDTO> parseProjects(final JSONArray projectData, final boolean includeNonPublicProjects) throws ProjectParseException {
        // The JSONArray form defaults to no details, while the String forms default to full
        // details.
        return this.parseProjects(projectData, includeNonPublicProjects, false);
    }

    /**
     * Parse list of projects
     * 
     * @param projectData
     *            <b> projects (json compatible format)</b>
     * @param includeNonPublicProjects
     *            <b> true - return all projects, false - return only public projects </b>
     * @param returnWithDetails
     *            <b> true - return projects with details, false - return projects with no details</b>
     * @return List of projects object ({@link com.telvono.behancefoundation.data.dto.ProjectDTO}) with or with no details according to
     *         <code>returnWithDetails</code> value
     * 
     * @throws ProjectParseException
     *             if the projects data cannot be parsed
     */
    public List<ProjectDTO> parseProjects(final JSONArray projectData, final boolean includeNonPublicProjects, final boolean returnWithDetails)
            throws ProjectParseException {
        try {
            // The capacity is the input length, but the result can be shorter because of the
            // privacy and name filters.
            final List<ProjectDTO> projectDTOList = new ArrayList<ProjectDTO>(projectData.length());
            for (int i = 0; i < projectData.length(); i++) {
                final JSONObject projectJsonData = projectData.getJSONObject(i);
                ProjectDTO projectDTO = null;
                // A project is kept if it is public or if non-public projects are allowed. For
                // example, privacy "private" with includeNonPublicProjects false is skipped before
                // any parsing.
                if ((projectJsonData != null) && ((this.isProjectPublic(projectJsonData) || includeNonPublicProjects))) {
                    projectDTO = populateProjectDetails(projectJsonData, returnWithDetails);
                    // Projects whose parsed name is exactly "[Invalid Project]" are dropped from
                    // the result.
                    if ((projectDTO != null) && !projectDTO.getName().equals("[Invalid Project]")) {
                        projectDTOList.add(projectDTO);
                    }
                }
            }
            // An empty array gives an empty list. Any JSONException aborts the whole list rather
            // than skipping one project.
            return projectDTOList;
        } catch (final JSONException exception) {
            throw new ProjectParseException(exception.getMessage(), exception);
        }
    }

}
