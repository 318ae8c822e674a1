/*
 * Tracks a downloaded count against a total and turns them into a whole percent for registered
 * listeners. Every setter or adder for the two counts recomputes the percent and calls
 * notifyProgress. That call either posts the update to the optional Handler or runs it at once on
 * the caller's thread while the tracker's monitor is held. The cancelled and finished flags are
 * only stored and read here, and nothing in the class acts on them.
 */
package app.library.progress;

import android.os.Handler;

import adobe.photo.error.ValueListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProgressTracker {
    public long m_downloaded;
    public Handler m_handler;
    public List<ValueListener> m_listeners;
    /**
     * Written only inside the notifying runnable, so when a handler is set, getProgress lags
     * behind the counts until the posted update has run.
     */
    public int m_progress = 0;
    public long m_total;
    public boolean m_cancelled = false;
    public boolean m_finished = false;

    public ProgressTracker() {
        this.m_listeners = null;
        this.m_handler = null;
        this.m_total = 0L;
        this.m_downloaded = 0L;
        this.m_listeners = Collections.synchronizedList(new ArrayList());
    }

    public synchronized void cancel() {
        this.m_cancelled = true;
    }

    public synchronized void finish() {
        this.m_finished = true;
    }

    public synchronized long getDownloaded() {
        return this.m_downloaded;
    }

    public synchronized long getTotal() {
        return this.m_total;
    }

    public synchronized boolean isCancelled() {
        return this.m_cancelled;
    }

    public synchronized boolean isFinished() {
        return this.m_finished;
    }

    public synchronized int getProgress() {
        return this.m_progress;
    }

    public void addListener(ValueListener valueListener) {
        this.m_listeners.add(valueListener);
    }

    public void removeListener(ValueListener valueListener) {
        this.m_listeners.remove(valueListener);
    }

    public synchronized void setTotal(long total) {
        this.m_total = total;
        // Nothing is sent while either count is zero. The percent is downloaded*100/total in
        // float, truncated: 250 of 1000 gives 25 and 999 of 1000 gives 99. No clamp applies, so
        // 1200 of 1000 gives 120.
        if (this.m_total != 0 && this.m_downloaded != 0) {
            notifyProgress((int) (((float) (this.m_downloaded * 100L)) / ((float) this.m_total)));
        }
    }

    public synchronized void addTotal(long amount) {
        this.m_total += amount;
        if (this.m_total != 0 && this.m_downloaded != 0) {
            notifyProgress((int) (((float) (this.m_downloaded * 100L)) / ((float) this.m_total)));
        }
    }

    public synchronized void setDownloaded(long downloaded) {
        this.m_downloaded = downloaded;
        if (this.m_total != 0 && this.m_downloaded != 0) {
            notifyProgress((int) (((float) (this.m_downloaded * 100L)) / ((float) this.m_total)));
        }
    }

    public synchronized void addDownloaded(long amount) {
        this.m_downloaded += amount;
        if (this.m_total != 0 && this.m_downloaded != 0) {
            notifyProgress((int) (((float) (this.m_downloaded * 100L)) / ((float) this.m_total)));
        }
    }

    public synchronized void setHandler(Handler handler) {
        this.m_handler = handler;
    }

    public synchronized void notifyProgress(final int i) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ProgressTracker.this.m_progress = i;
                // Iterating over an array copy lets a listener add or remove listeners from inside
                // onValueChanged without disturbing this loop.
                for (ValueListener listener : ProgressTracker.this.m_listeners.toArray(new ValueListener[0])) {
                    listener.onValueChanged(i);
                }
            }
        };
        if (this.m_handler != null) {
            this.m_handler.post(runnable);
        } else {
            runnable.run();
        }
    }
}
