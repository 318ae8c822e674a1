/*
 * Marker interface extending java.util.Observer without adding any methods.
 */
package e.a.d.b.i.cache;

import java.util.Observer;

public interface CacheObserverTwo extends Observer {
}
