package adobe.photo.error;

/**
 * A layer of a PSD's layer tree, known by its layer id.
 */
public class PsdLayer {
    private final Integer id;

    public PsdLayer(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }
}
