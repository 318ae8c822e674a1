/*
 * Contract for reading and setting an integer width and height pair.
 */
package app.multipage.view;

public interface ViewportSize {
    int getWidth();
    int getHeight();
    void setSize(int width, int height);
}
