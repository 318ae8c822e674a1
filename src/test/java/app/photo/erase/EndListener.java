package app.photo.erase;

import java.util.List;

/** Records "end" when an operation ends (its onCancel); progress and finish are not recorded. */
final class EndListener implements ProgressListener {

    private final List<String> events;

    EndListener(List<String> events) {
        this.events = events;
    }

    @Override
    public void onCancel() {
        events.add("end");
    }

    @Override
    public void onProgress(double progress) {
    }

    @Override
    public void onFinish() {
    }
}
