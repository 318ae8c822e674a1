/*
 * Empty base type that lets UploadResult hold any kind of upload session.
 */
package asset.upload.model;

public class UploadBase {
}
