package app.upload;

/**
 * The flag is static and mutable, so a change applies to every reader in the process.
 */
public class UploadFlags {
    /** Global upload switch, off by default. */
    public static boolean enabled = false;
}
