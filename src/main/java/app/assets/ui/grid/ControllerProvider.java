package app.assets.ui.grid;

public interface ControllerProvider {
    PageController getController();
}
