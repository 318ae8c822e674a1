/*
 * Single-method hook mapping one ArchiveContainer to another, which may throw ResultException.
 */
package app.dcx.manifest;

import app.ui.widget.ResultException;

public interface NodeTransform {

    ArchiveContainer transform(ArchiveContainer result) throws ResultException;

}
