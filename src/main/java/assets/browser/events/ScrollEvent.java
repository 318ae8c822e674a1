package assets.browser.events;

/**
 * Scroll event that defines direction and offset position for a scroll
 * action.
 *
 */
public class ScrollEvent extends BaseEvent {

    private int offset = 0;
    /**
     * Null until setDirection. SCROLL_UNKNOWN is a separate value that a sender sets explicitly.
     */
    private ScrollDirection direction;
    public enum ScrollDirection {
        SCROLL_DOWN,
        SCROLL_UP,
        SCROLL_UNKNOWN
    }


    /**
     * Proprty Getters and Setter Methods
     *
     */
    public ScrollDirection getDirection(){
        return this.direction;
    }

    public int getOffset(){
        return this.offset;
    }

    public void setDirection(ScrollDirection direction){
        this.direction = direction;
    }

    public void setOffset(int offset){
        this.offset = offset;
    }
}
