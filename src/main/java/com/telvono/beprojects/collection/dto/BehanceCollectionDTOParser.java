/*
 * Turns collection JSON into BehanceCollectionDTO objects. parseCollections reads a response
 * holding a "collections" array and passes each element to parseCollectionJsonObject with project
 * details turned on. That method fills the scalar fields, stats and owners, and hands each
 * latest_projects entry to ProjectDTOParser.parseProjectWithDetails. Parse failures are logged and
 * then rethrown unchanged.
 */
package com.telvono.beprojects.collection.dto;

import com.telvono.behancefoundation.data.dto.BehanceCollectionDTO;
import com.telvono.sdk.dto.parser.BehanceUserDTOParser;
import com.telvono.sdk.logger.ILogger;
import com.telvono.sdk.logger.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BehanceCollectionDTOParser {

    private static final ILogger logger = LoggerFactory.getLogger(BehanceCollectionDTOParser.class);

    public BehanceCollectionDTO parseCollectionJsonObject(final JSONObject collectionJsonDict, final boolean includeProjectsInfo) throws JSONException,
            ProjectParseException {
        final BehanceCollectionDTO collection = new BehanceCollectionDTO();

        // Missing numeric keys read as 0 and missing strings as "", so absent scalar fields never
        // throw here.
        collection.setId(collectionJsonDict.optInt("id"));
        collection.setCreatorId(collectionJsonDict.optInt("creator_id"));
        collection.setTitle(collectionJsonDict.optString("title"));
        collection.setPrivacy(collectionJsonDict.optString("privacy"));
        collection.setUrl(collectionJsonDict.optString("url"));
        collection.setCreatedTime(collectionJsonDict.optLong("created_on"));
        collection.setModifiedTime(collectionJsonDict.optLong("updated_on"));

        // Only the value 1 means the current user follows; an absent key or any other number means
        // not following.
        if (collectionJsonDict.optInt("is_following", 0) == 1) {
            collection.setCurrentUserFollowing(true);
        } else {
            collection.setCurrentUserFollowing(false);
        }

        // Item and follower counts are left at the DTO's defaults when there is no stats object.
        final JSONObject stats = collectionJsonDict.optJSONObject("stats");
        if (stats != null) {
            collection.setItemCount(stats.optInt("items"));
            collection.setFollowersCount(stats.optInt("followers"));
        }

        // Each owner element goes to BehanceUserDTOParser; an element that is not an object
        // reaches it as null.
        final JSONArray owners = collectionJsonDict.optJSONArray("owners");
        if (owners != null) {
            final BehanceUserDTOParser userDTOParser = new BehanceUserDTOParser();
            for (int i = 0; i < owners.length(); i++) {
                collection.addOwner(userDTOParser.parse(owners.optJSONObject(i)));
            }
        }

        // Latest projects are parsed only when asked for, each in detailed mode, and a
        // ProjectParseException from one of them propagates to the caller.
        if (includeProjectsInfo) {
            final JSONArray latestProjects = collectionJsonDict.optJSONArray("latest_projects");
            if (latestProjects != null) {
                final ProjectDTOParser projectDTOParser = new ProjectDTOParser();
                for (int i = 0; i < latestProjects.length(); i++) {
                    collection.addLatestProject(projectDTOParser.parseProjectWithDetails(latestProjects.optJSONObject(i)));
                }
            }
        }

        return collection;
    }

    public List<BehanceCollectionDTO> parseCollections(final String collectionsJsonData) throws JSONException, ProjectParseException {
        final List<BehanceCollectionDTO> collectionsList = new ArrayList<BehanceCollectionDTO>();
        try {
            final JSONObject rootJsonDict = new JSONObject(collectionsJsonData);
            // getJSONArray throws JSONException when "collections" is missing, unlike the opt
            // reads used inside each collection.
            final JSONArray collectionsArray = rootJsonDict.getJSONArray("collections");
            for (int i = 0; i < collectionsArray.length(); i++) {
                collectionsList.add(this.parseCollectionJsonObject(collectionsArray.getJSONObject(i), true));
            }
        } catch (final JSONException e) {
            // Both handlers log and rethrow the same exception object, so callers still see the
            // original exception type.
            logger.error(e, "Problem parsing Collections JSON response");
            throw e;
        } catch (final ProjectParseException e) {
            logger.error(e, "Problem parsing Projects in Collections JSON response");
            throw e;
        }

        return collectionsList;
    }
}
