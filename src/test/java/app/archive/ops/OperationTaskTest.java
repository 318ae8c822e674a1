/*
 * Robolectric tests write operation messages as packages and read the results back from disk. The
 * first three tests build a message with MessageSender from an ArchiveOperation and run
 * OperationTask directly into a new temporary directory, which receives inputs and outputs
 * folders, a mimetype file, operation.json and a manifest. The last test reads a message stored on
 * the local cloud server into a CloudResult and runs OperationRunnable to write it as a zip. Both
 * task types take two callbacks, and here both append to the shared results list. After a
 * successful run, that list holds only the output path.
 */
package app.archive.ops;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.cloud.CloudResult;
import app.dcx.manifest.ArchiveContainer;
import app.dcx.manifest.AssetHandle;
import app.dcx.manifest.CompositeDocument;
import app.library.progress.ProgressTracker;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import stubs.cloud.LocalCloudServer;

@RunWith(RobolectricTestRunner.class)
public class OperationTaskTest {

    /**
     * Started in a field initializer, so each test method gets a server of its own.
     */
    private final LocalCloudServer server = LocalCloudServer.start();
    /**
     * Both callback arguments of each task append here, so an extra call through either one shows
     * up when the list's contents are checked.
     */
    private final List<Object> results = new ArrayList<>();

    /**
     * Reads a whole file as UTF-8 text.
     */
    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void aBuiltMessageIsWrittenAsAPackage() throws Exception {
        // The input is a real file on disk. ofMessage receives its path, the name it takes in the
        // package and its MIME type.
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArchiveOperation request = new ArchiveOperation("edit");
        request.inputs = new LinkedHashMap<>();
        request.inputs.put("image", Outcome.ofMessage(photo.getPath(), "photo.png", "image/png"));
        MessageSender sender = new MessageSender();
        // Sets the primary output's bytes and file name. That name is what operation.json lists
        // under PRIMARY_OUTPUT.
        sender.setOutputBytes("a note".getBytes(StandardCharsets.UTF_8), "note.txt");
        sender.setContextId("context-7");
        File out = Files.createTempDirectory("message").toFile();

        // run is called on the test thread, so the package is complete before the assertions read
        // it.
        new OperationTask(sender.build(request), new ProgressTracker(), out.getPath(), results::add, results::add, null).run();

        assertEquals(List.of(out.getPath()), results);
        // The input's bytes are copied unchanged under inputs, using the name given to ofMessage
        // rather than the temporary file's own name.
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(out, "inputs/photo.png").toPath()));
        assertEquals("a note", read(new File(out, "outputs/note.txt")));
        // The mimetype file holds exactly the operation's MIME type, with nothing added.
        assertEquals(ArchiveOperation.getMimeType(), read(new File(out, "mimetype")));
        JSONObject operation = new JSONObject(read(new File(out, "operation.json")));
        assertEquals("context-7", operation.getJSONObject("header").getString("contextId"));
        assertEquals("photo.png", operation.getJSONObject("inputs").getString("image"));
        assertEquals("note.txt", operation.getJSONObject("outputs").getString(MessageSender.PRIMARY_OUTPUT));
        String manifest = read(new File(out, "manifest"));
        // The manifest's children list the inputs node first and the outputs node second.
        assertEquals(List.of("inputs", "outputs"), List.of(new JSONObject(manifest).getJSONArray("children").getJSONObject(0).getString("name"),
                new JSONObject(manifest).getJSONArray("children").getJSONObject(1).getString("name")));
    }

    @Test
    public void aCompositeOutputIsCopiedUnderItsRelation() throws Exception {
        // The composite is a folder on disk plus a manifest whose single component points at
        // page.txt by a relative path.
        File folder = Files.createTempDirectory("composite").toFile();
        Files.write(new File(folder, "page.txt").toPath(), "page".getBytes(StandardCharsets.UTF_8));
        ArchiveContainer manifest = new ArchiveContainer("{\"id\":\"d1\",\"name\":\"doc\",\"type\":\"application/vnd.adobe.doc\","
                + "\"components\":[{\"id\":\"c1\",\"name\":\"page\",\"path\":\"page.txt\",\"type\":\"text/plain\"}]}");
        MessageSender sender = new MessageSender();
        sender.setOutputStream(new CompositeDocument(folder.getPath(), manifest), "doc");
        File out = Files.createTempDirectory("message").toFile();

        new OperationTask(sender.build(new ArchiveOperation("edit")), new ProgressTracker(), out.getPath(), results::add, results::add, null).run();

        // The component is copied to outputs, then the output's name, then the component's path,
        // so "doc" becomes a folder.
        assertEquals("page", read(new File(out, "outputs/doc/page.txt")));
        // The output's entry is the first child of the manifest's first child, and its rel holds
        // the primary-output relation.
        JSONObject element = new JSONObject(read(new File(out, "manifest"))).getJSONArray("children").getJSONObject(0)
                .getJSONArray("children").getJSONObject(0);
        assertEquals(MessageSender.PRIMARY_OUTPUT, element.getString("rel"));
    }

    @Test
    public void binaryOutputBytesAreWrittenUnchanged() throws Exception {
        // The bytes 0x89 and 0xFF are not valid UTF-8 on their own, and a zero byte is included
        // too. Getting them back exactly shows the output is written as raw bytes, not passed
        // through a text encoding.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', (byte) 0xFF, 0};
        MessageSender sender = new MessageSender();
        sender.setOutputBytes(image, "image.png");
        File out = Files.createTempDirectory("message").toFile();

        new OperationTask(sender.build(new ArchiveOperation("edit")), new ProgressTracker(), out.getPath(), results::add, results::add, null).run();

        assertArrayEquals(image, Files.readAllBytes(new File(out, "outputs/image.png").toPath()));
    }

    @Test
    public void aMessageInCloudStorageIsReadAndArchived() throws Exception {
        // The server holds an unpacked message whose operation.json names one input and a list of
        // two outputs under notes.
        server.store("/messages/m1/operation.json", ("{\"header\":{\"action\":\"share\"},\"inputs\":{\"image\":\"photo.png\"},"
                + "\"outputs\":{\"notes\":[\"a.txt\",\"b.txt\"]}}").getBytes(StandardCharsets.UTF_8));
        server.store("/messages/m1/inputs/photo.png", new byte[]{4, 5});
        server.store("/messages/m1/outputs/a.txt", "first".getBytes(StandardCharsets.UTF_8));
        server.store("/messages/m1/outputs/b.txt", "second".getBytes(StandardCharsets.UTF_8));
        ProgressTracker tracker = new ProgressTracker();
        // Building the CloudResult fetches the message at once. The action type comes from the
        // header, and the tracker counts four downloads against the four stored files.
        CloudResult message = new CloudResult(AssetHandle.forUri(URI.create("/messages/m1"), null, null, null), false, tracker);
        assertEquals("share", message.actionType);
        assertEquals(4, tracker.getDownloaded());
        File archive = new File(Files.createTempDirectory("archive").toFile(), "m1.zip");

        // The runnable writes the fetched message as a zip at the archive path.
        new OperationRunnable(message, tracker, archive.getPath(), results::add, results::add, null).run();

        assertEquals(List.of(archive.getPath()), results);
        try (ZipFile zip = new ZipFile(archive)) {
            List<String> names = new ArrayList<>();
            for (ZipEntry entry : Collections.list(zip.entries())) {
                names.add(entry.getName());
            }
            // Entries come in this exact order: mimetype, manifest and operation.json first, then
            // the input, then the outputs in the order the notes list gives them.
            assertEquals(List.of("mimetype", "manifest", "operation.json", "inputs/photo.png", "outputs/a.txt", "outputs/b.txt"), names);
            // mimetype uses the STORED method, so its bytes sit uncompressed in the archive.
            assertEquals(ZipEntry.STORED, zip.getEntry("mimetype").getMethod());
            assertEquals("second", new String(zip.getInputStream(zip.getEntry("outputs/b.txt")).readAllBytes(), StandardCharsets.UTF_8));
            JSONObject operation = new JSONObject(new String(zip.getInputStream(zip.getEntry("operation.json")).readAllBytes(), StandardCharsets.UTF_8));
            // Both entries of the notes list are kept in the archived operation.json.
            assertEquals(2, operation.getJSONObject("outputs").getJSONArray("notes").length());
        }
    }
}
