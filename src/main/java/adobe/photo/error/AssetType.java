/*
 * Enumerates asset kinds; each carries the lowercase string that getValue returns, such as
 * "dcx_element" for DCX_ELEMENT.
 */
package adobe.photo.error;

public enum AssetType {
    ASSET("asset"),
    COLLECTION("collection"),
    MOUNT("mount"),
    DCX("dcx"),
    DCX_ELEMENT("dcx_element"),
    DCX_COMPOSITE("dcx_composite");

    private String value;
    AssetType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
