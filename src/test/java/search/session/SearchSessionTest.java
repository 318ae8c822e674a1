/*
 * Tests SearchSession under Robolectric against a local cloud server started for each test. A
 * helper runs performSearch, pumps the main looper until the first onResults answer arrives and
 * returns that answer's CreativeCloud list. The tests check that list for item kinds, names,
 * paths, sort order and the hasMoreResults flag. One test points the session at a port with no
 * listener and expects only a logged error. Another feeds SearchResponseParser a result set that
 * has no items.
 */
package search.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import photo.library.event.LibraryEvent;
import photo.library.sync.LibraryManager;
import photo.library.sync.LibrarySyncListener;
import app.search.result.SearchResponseParser;
import search.item.ElementItem;
import search.item.FileItem;
import search.item.FolderItem;
import search.item.LibraryItem;
import search.item.PsdGroupItem;
import search.item.SearchItem;
import search.result.LabeledItem;
import search.type.SearchScope;
import search.type.SortField;
import search.type.SortOrder;
import stubs.cloud.LocalCloudServer;
import stubs.cloud.MainLoop;

@RunWith(RobolectricTestRunner.class)
public class SearchSessionTest {

    /**
     * JUnit 4 builds a new instance of the class for each test method, so start() runs again
     * before every test.
     */
    private final LocalCloudServer server = LocalCloudServer.start();

    /**
     * Returns the CreativeCloud list of the first onResults call only. onEmpty and onFacets are
     * ignored, so a search answered without onResults leaves answers empty. The wait then ends at
     * MainLoop's 20 s limit, and answers.get(0) throws IndexOutOfBoundsException.
     */
    private static List<SearchItem> search(SearchSession session, String query, int start, int limit) throws Exception {
        // Filled from the listener; it is a final local so the anonymous class can add to it.
        final List<Map<SearchScope, ArrayList<SearchItem>>> answers = new ArrayList<>();
        session.performSearch(query, start, limit, null, new SearchListener() {
            @Override
            public void onEmpty() {
            }

            @Override
            public void onResults(Map<SearchScope, ArrayList<SearchItem>> items) {
                answers.add(items);
            }

            @Override
            public void onFacets(Map<SearchScope, ArrayList<LabeledItem>> items) {
            }
        });
        // Advances the main looper in 10 ms steps until answers has an entry, so work the session
        // posts there gets to run before the result is read.
        MainLoop.until(() -> !answers.isEmpty());
        // Gives null if the first answer has no CreativeCloud key.
        return answers.get(0).get(SearchScope.CreativeCloud);
    }

    /**
     * Keeps the items' order, so assertEquals on the returned list also checks order.
     */
    private static List<String> names(List<SearchItem> items) {
        List<String> names = new ArrayList<>();
        for (SearchItem item : items) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void theSearchFindsFilesFoldersPackagesLibrariesAndElementsByTheQuery() throws Exception {
        // A one-element array, so the anonymous listener can set a flag that the lambda below
        // reads.
        final boolean[] synced = {false};
        LibraryManager.getInstance().sync(new LibrarySyncListener() {
            @Override
            public void onSyncStarted() {
            }

            @Override
            public void onSyncEvent(LibraryEvent libraryEvent) {
            }

            @Override
            public void onSyncEnded() {
                synced[0] = true;
            }
        });
        // The searches start only after onSyncEnded, so the library ("brand") and element ("logo")
        // queries run against a finished sync.
        MainLoop.until(() -> synced[0]);
        SearchSession session = SearchSession.create("aero", new ArrayList<>(Arrays.asList(SearchScope.CreativeCloud)));

        // The query "SUN" must find "sunset.png", so the test expects matching that ignores case.
        // The hit must be a FileItem whose URI path is its place under /files.
        List<SearchItem> sun = search(session, "SUN", 0, 20);
        assertEquals(Arrays.asList("sunset.png"), names(sun));
        assertTrue(sun.get(0) instanceof FileItem);
        assertEquals("/files/Photos/sunset.png", sun.get(0).getUri().getPath());

        List<SearchItem> photos = search(session, "photo", 0, 20);
        // The first hit must be a FolderItem and must also report isFolder(), so the type and the
        // flag have to agree.
        assertTrue(photos.get(0) instanceof FolderItem && photos.get(0).isFolder());
        assertTrue(search(session, "chair", 0, 20).get(0) instanceof PsdGroupItem);

        List<SearchItem> brand = search(session, "brand", 0, 20);
        assertEquals(Arrays.asList("Brand Kit"), names(brand));
        assertTrue(brand.get(0) instanceof LibraryItem);
        List<SearchItem> logo = search(session, "logo", 0, 20);
        // Element hits must also report isLibraryElement(), not just have the ElementItem type.
        assertTrue(logo.get(0) instanceof ElementItem && logo.get(0).isLibraryElement());
    }

    @Test
    public void alphabeticalOrderIsAppliedToTheAnswerAndAPageTellsWhetherMoreFollow() throws Exception {
        SearchSession session = SearchSession.create("aero", new ArrayList<>(Arrays.asList(SearchScope.CreativeCloud)));
        // DESCENDING with ALPHABETICAL puts "sunset.png" before "forest.png", since s comes after
        // f.
        session.setFilters(SortOrder.DESCENDING, SortField.ALPHABETICAL, null, null);
        assertEquals(Arrays.asList("sunset.png", "forest.png"), names(search(session, ".png", 0, 20)));
        // With limit 20 both .png hits fit in one page, so no more results follow.
        assertFalse(session.hasMoreResults());

        // Limit 1 returns one of the two hits, so hasMoreResults turns true; the flag follows the
        // latest search.
        search(session, ".png", 0, 1);
        assertTrue(session.hasMoreResults());
    }

    @Test
    public void aSearchThatReachesNoServerFailsWithoutACrash() throws Exception {
        int closedPort;
        // Port 0 lets the system pick a free port. Closing the socket at once leaves that port
        // with no listener, so a connection there is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The URL is swapped only around create, so the test relies on the session taking the
        // server address when it is created. If cloud.server.url was unset, url is null and the
        // restoring setProperty throws NullPointerException.
        String url = System.getProperty("cloud.server.url");
        System.setProperty("cloud.server.url", "http://localhost:" + closedPort);
        SearchSession session = SearchSession.create("aero", new ArrayList<>(Arrays.asList(SearchScope.CreativeCloud)));
        System.setProperty("cloud.server.url", url);

        // Any listener callback would add to this list; the test expects none.
        List<Object> answers = new ArrayList<>();
        session.performSearch("sun", 0, 20, null, new SearchListener() {
            @Override public void onEmpty() { answers.add("empty"); }
            @Override public void onResults(Map<SearchScope, ArrayList<SearchItem>> items) { answers.add(items); }
            @Override public void onFacets(Map<SearchScope, ArrayList<LabeledItem>> items) { answers.add(items); }
        });
        // the failure is handed to the main thread, which logs it and must not throw
        BooleanSupplier failureLogged = () -> ShadowLog.getLogsForTag("SearchSession").stream()
                .anyMatch(log -> log.msg.startsWith("performSearch onComplete Error"));
        // until can also return after its 20 s limit, so the next line checks again that the error
        // was really logged.
        MainLoop.until(failureLogged);
        assertTrue(failureLogged.getAsBoolean());
        assertTrue(answers.isEmpty());
    }

    @Test
    public void aResultSetWithoutItemsGivesNoResults() {
        // The result set carries total_hits 0 and no items array; the parser must still give an
        // empty CreativeCloud list, not null.
        assertTrue(new SearchResponseParser("{\"result_sets\":[{\"name\":\"creative_cloud\",\"total_hits\":0}]}")
                .parse().toScopeMap().get(SearchScope.CreativeCloud).isEmpty());
    }
}
