/*
 * Gives the animation descriptor its single media type, which load compares with each element's
 * type.
 */
package app.library.element.animation;

import app.library.element.BaseElementType;

/**
 * Descriptor returned for kAnimation.
 */
public class AnimationElementType extends BaseElementType {
    public AnimationElementType() {
        this.setMimeTypes(new String[]{"application/vnd.adobe.element.animation+dcx"});
    }
}
