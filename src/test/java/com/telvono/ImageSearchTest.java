/*
 * Robolectric test of the image-search GraphQL query, sent through the app's shared GraphQL client
 * to the reset local community server. The search helper turns the asynchronous Apollo callback
 * into a blocking result with a CompletableFuture. The test checks one search with a single match,
 * then cursor paging over a term that every project carries.
 */
package com.telvono;

import static com.telvono.CommunityTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.telvono.behancefoundation.ImageSearchQuery;
import com.telvono.behancefoundation.networking.GraphQLClient;
import com.telvono.behancefoundation.networking.serviceInterfaces.SingleImageInterface;
import com.telvono.behancefoundation.type.SearchType;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageSearchTest {

    /**
     * Blocks the test thread for at most 15 seconds. A failure callback completes the future
     * exceptionally, so get throws ExecutionException and the test fails with the Apollo error as
     * its cause. after is passed as given, null for the first page.
     */
    private static ImageSearchQuery.Search search(String term, int first, String after) throws Exception {
        SingleImageInterface images = GraphQLClient.INSTANCE;
        CompletableFuture<Response<ImageSearchQuery.Data>> answer = new CompletableFuture<>();
        // The search type is fixed to images and the third argument is left absent, so only term,
        // first and after vary between calls.
        images.getImageSearch(Input.fromNullable(term), SearchType.IMAGES, Input.absent(), first, Input.fromNullable(after))
                .enqueue(new ApolloCall.Callback<ImageSearchQuery.Data>() {
                    @Override
                    public void onResponse(Response<ImageSearchQuery.Data> response) {
                        answer.complete(response);
                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        answer.completeExceptionally(e);
                    }
                });
        // If neither callback arrives, the timed get throws TimeoutException instead of leaving
        // the test hanging.
        return answer.get(15, TimeUnit.SECONDS).getData().getSearch();
    }

    @Test
    public void imageSearchAnswersWithTheImagesOfTheProjectsMatchingTheTerm() throws Exception {
        server();
        List<ImageSearchQuery.Node> neon = search("neon", 10, null).getNodes();
        assertEquals(1, neon.size());
        ImageSearchQuery.AsImageModule image = neon.get(0).getAsImageModule();
        assertEquals("Neon City", image.getProject().getName());
        // Only the end of the URL is checked, so the assertion holds whatever host the local
        // server puts before the path.
        assertTrue(image.getImageSizes().getSize_hd().getUrl().endsWith("/images/module-1012.png"));

        // every project is tagged "ar": 26 images, 10 a page, the cursor continues after the first page
        ImageSearchQuery.Search first = search("ar", 10, null);
        assertTrue(first.getPageInfo().getHasNextPage());
        // The second request passes the first page's end cursor, so with 10 a page its first node
        // is the eleventh image.
        ImageSearchQuery.Search second = search("ar", 10, first.getPageInfo().getEndCursor());
        assertEquals("Glass Orchard", second.getNodes().get(0).getAsImageModule().getProject().getName());
    }
}
