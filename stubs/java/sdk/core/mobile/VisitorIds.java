// Stand-in of the mobile analytics SDK (not served): makes a new visitor id and stores it.
package sdk.core.mobile;

import java.util.UUID;

public class VisitorIds {

    public static String create() {
        String id = UUID.randomUUID().toString().replace("-", "");
        VisitorStore.store(id);
        return id;
    }
}
