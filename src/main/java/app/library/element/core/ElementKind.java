package app.library.element.core;

/**
 * The kinds of element a library holds.
 */
public enum ElementKind {
    kShape,
    kLooks,
    kColorTheme,
    kColor,
    kBrush,
    kImage,
    kCharStyle,
    kLayerStyle,
    KPattern,
    kTemplate,
    k3DMaterial,
    k3DLight,
    k3DModel,
    kAnimation
}
