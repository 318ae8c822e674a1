// Stand-in of the Branch deep-link SDK's error (see d_2).
package i.a.b;

public class i_2 {
    private final String message;

    public i_2(String message) {
        this.message = message;
    }

    /** getMessage */
    public String b() {
        return message;
    }
}
