/*
 * Writes a zip at targetPath: first a stored mimetype entry, then each ManifestEntry's file, read
 * whole into memory and stored or deflated according to its flag. An I/O failure or a cancellation
 * deletes the partial target and surfaces as an ArchiveException.
 */
package app.ucf;

import app.dcx.manifest.ArchiveException;
import app.library.progress.ProgressTracker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes a UCF archive: a zip whose first entry, "mimetype", holds the archive's media type
 * uncompressed, followed by the entries in list order.
 */
public class ManifestWriter {

    public static void writeArchive(List<ManifestEntry> entries, String targetPath, String mimeType, ProgressTracker progress) throws ArchiveException {
        File target = new File(targetPath);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(target))) {
            put(zip, "mimetype", mimeType.getBytes(StandardCharsets.US_ASCII), false);
            for (ManifestEntry entry : entries) {
                // Cancellation is checked only between entries, so a file that is already being
                // written finishes first.
                if (progress != null && progress.isCancelled()) {
                    throw new ArchiveException(UcfErrorCode.AdobeUCFErrorArchiveWriteCancelled.name(), targetPath);
                }
                put(zip, entry.entryName, Files.readAllBytes(new File(entry.sourcePath).toPath()), entry.compress);
            }
        } catch (IOException e) {
            // The try-with-resources has closed the stream before this runs, so the partial file
            // can be deleted.
            target.delete();
            throw new ArchiveException(UcfErrorCode.AdobeUCFErrorArchiveWriteFailed.name(), e.getMessage());
        } catch (ArchiveException e) {
            target.delete();
            throw e;
        }
    }

    private static void put(ZipOutputStream zip, String name, byte[] data, boolean compress) throws IOException {
        ZipEntry entry = new ZipEntry(name);
        // A STORED entry must carry its size, compressed size and CRC-32 before putNextEntry, or
        // ZipOutputStream throws; deflated entries have these filled in by the stream.
        if (!compress) {
            CRC32 crc = new CRC32();
            crc.update(data);
            entry.setMethod(ZipEntry.STORED);
            entry.setSize(data.length);
            entry.setCompressedSize(data.length);
            entry.setCrc(crc.getValue());
        }
        zip.putNextEntry(entry);
        zip.write(data);
        zip.closeEntry();
    }
}
