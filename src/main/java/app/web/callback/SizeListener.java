/*
 * Error callback that also receives three numeric values when a size changes.
 */
package app.web.callback;

import app.sdk.callback.ErrorCallback;
import app.ui.widget.ResultException;

public interface SizeListener extends ErrorCallback<ResultException> {
  void onSizeChanged(Number number, Number number2, Number number3);
}
