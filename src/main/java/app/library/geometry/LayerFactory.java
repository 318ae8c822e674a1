/*
 * Contract with two operations: createLayer starts a request that reports to a preview listener
 * and returns its handle, and applyTransform returns an identifier for a preset applied to
 * another.
 */
package app.library.geometry;

import network.request.RequestHandle;

import app.storage.model.IdValidator;

public interface LayerFactory {
    RequestHandle createLayer(String id, IdValidator durableId, String networkId, boolean allowScaleUp, PsdPreviewListener listener);

    IdValidator applyTransform(IdValidator durableId, String preset, String diagnosticsTag);
}
