/*
 * Maps each ElementKind to the two objects the library code keeps for it: a new ElementHandler
 * from createHandler and a new descriptor from createDescriptor. Both methods switch over the same
 * fourteen kinds, so a kind added to one switch must also be added to the other or the two will
 * disagree. Any kind not listed gives null from both methods. Nothing is cached, so every call
 * builds a fresh instance.
 */
package app.library.element.factory;

import app.library.element.BaseElementType;
import app.library.element.animation.AnimationElementHandler;
import app.library.element.animation.AnimationElementType;
import app.library.element.brush.BrushElementHandler;
import app.library.element.brush.BrushElementType;
import app.library.element.charstyle.CharStyleElementHandler;
import app.library.element.charstyle.CharStyleElementType;
import app.library.element.color.ColorElementHandler;
import app.library.element.color.ColorElementType;
import app.library.element.colortheme.ColorThemeElementHandler;
import app.library.element.colortheme.ColorThemeElementType;
import app.library.element.core.ElementDescriptor;
import app.library.element.core.ElementHandler;
import app.library.element.core.ElementKind;
import app.library.element.image.ImageElementHandler;
import app.library.element.image.ImageElementType;
import app.library.element.layerstyle.LayerStyleElementHandler;
import app.library.element.layerstyle.LayerStyleElementType;
import app.library.element.light.LightElementHandler;
import app.library.element.light.LightElementType;
import app.library.element.look.LookElementHandler;
import app.library.element.look.LookElementType;
import app.library.element.material.MaterialElementHandler;
import app.library.element.material.MaterialElementType;
import app.library.element.model.ModelElementHandler;
import app.library.element.model.ModelElementType;
import app.library.element.pattern.PatternElementHandler;
import app.library.element.pattern.PatternElementType;
import app.library.element.shape.ShapeElementHandler;
import app.library.element.shape.ShapeElementType;
import app.library.element.template.TemplateElementHandler;
import app.library.element.template.TemplateElementType;

public class ElementHandlerFactory {
    /**
     * Returns a new handler for the kind, or null for a kind with no case below, so callers must
     * check the result before calling handle on it.
     */
    public static ElementHandler createHandler(ElementKind kind) {
        ElementHandler handler;
        // Switching on an enum dereferences it, so a null kind throws NullPointerException here
        // instead of reaching the default branch.
        switch(kind) {
            case kShape:
                handler = new ShapeElementHandler();
                break;
            case kLooks:
                handler = new LookElementHandler();
                break;
            case kColorTheme:
                handler = new ColorThemeElementHandler();
                break;
            case kColor:
                handler = new ColorElementHandler();
                break;
            case kBrush:
                handler = new BrushElementHandler();
                break;
            case kImage:
                handler = new ImageElementHandler();
                break;
            case kCharStyle:
                handler = new CharStyleElementHandler();
                break;
            case kLayerStyle:
                handler = new LayerStyleElementHandler();
                break;
            case KPattern:
                handler = new PatternElementHandler();
                break;
            case kTemplate:
                handler = new TemplateElementHandler();
                break;
            case k3DMaterial:
                handler = new MaterialElementHandler();
                break;
            case k3DLight:
                handler = new LightElementHandler();
                break;
            case k3DModel:
                handler = new ModelElementHandler();
                break;
            case kAnimation:
                handler = new AnimationElementHandler();
                break;
            // Reached by any ElementKind constant that has no case above, for example one added to
            // the enum without a matching case here.
            default:
                handler = null;
        }

        return handler;
    }

    /**
     * Returns a new BaseElementType subclass typed as ElementDescriptor. Each subclass records its
     * MIME types in its own constructor, ShapeElementType through setSvgMimeTypes and the rest
     * through setMimeTypes, so the returned object already carries them.
     */
    public static ElementDescriptor createDescriptor(ElementKind kind) {
        // Declared as BaseElementType so that every case can assign its concrete type, and the
        // return relies on BaseElementType being assignable to ElementDescriptor.
        BaseElementType descriptor;
        // A null kind behaves as in createHandler: it throws before any case is tried.
        switch(kind) {
            case kShape:
                descriptor = new ShapeElementType();
                break;
            case kLooks:
                descriptor = new LookElementType();
                break;
            case kColorTheme:
                descriptor = new ColorThemeElementType();
                break;
            case kColor:
                descriptor = new ColorElementType();
                break;
            case kBrush:
                descriptor = new BrushElementType();
                break;
            case kImage:
                descriptor = new ImageElementType();
                break;
            case kCharStyle:
                descriptor = new CharStyleElementType();
                break;
            case kLayerStyle:
                descriptor = new LayerStyleElementType();
                break;
            case KPattern:
                descriptor = new PatternElementType();
                break;
            case kTemplate:
                descriptor = new TemplateElementType();
                break;
            case k3DMaterial:
                descriptor = new MaterialElementType();
                break;
            case k3DLight:
                descriptor = new LightElementType();
                break;
            case k3DModel:
                descriptor = new ModelElementType();
                break;
            case kAnimation:
                descriptor = new AnimationElementType();
                break;
            // Unlisted kinds get a null descriptor here, just as createHandler gives them a null
            // handler.
            default:
                descriptor = null;
        }

        return descriptor;
    }
}
