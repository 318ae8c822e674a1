/*
 * Enumerates the desktop apps a send can target, each paired with an integer code, 0 for unknown.
 */
package app.desktop.send;

public enum CreativeCloudApp {
    AdobeUnknownCreativeCloud (0),
    AdobePhotoshopCreativeCloud(1),
    AdobeIllustratorCreativeCloud(2),
    AdobeInDesignCreativeCloud(3),
    AdobeAnimateCreativeCloud(4);

    private int code;

    private CreativeCloudApp(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

}
