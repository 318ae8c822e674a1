package app.dcx.manifest;

import app.ui.widget.ResultException;
import app.storage.model.IdValidator;
import java.util.List;

/**
 * A callback that receives a list of validators or an exception.
 */
public interface ListCallback {
  /**
   * Receives the validators, with the exception if there is one.
   */
  void onList(List<IdValidator> validators, ResultException exception);
}
