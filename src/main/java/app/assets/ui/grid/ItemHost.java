package app.assets.ui.grid;

/**
 * What holds the cards: whether they show a selection overlay, and what a tap on one does.
 */
public interface ItemHost {
    boolean isOverlayEnabled();

    void onItemClicked(BaseCardView card);
}
