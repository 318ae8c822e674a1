package e.a.d.b.i.cache;

import java.util.Map;

/**
 * Carries a map out of a callback to the thread that waits for it.
 */
public class MapResult {
    private Map map;

    public Map getMap() {
        return map;
    }

    public void setMap(Map map) {
        this.map = map;
    }
}
