/*
 * Callback receiving two separate on/off states, named flagA and flagB.
 */
package app.photo.erase;

public interface BooleanListener {
    void setFlagA(boolean active);
    void setFlagB(boolean active);
}
