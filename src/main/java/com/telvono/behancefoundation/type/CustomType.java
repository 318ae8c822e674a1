/*
 * Maps each custom GraphQL scalar in the schema to the class name Apollo uses for its values,
 * through the ScalarType contract. Every constant overrides the same two methods. typeName returns
 * the scalar's name as the schema spells it, and className returns the Kotlin type its values map
 * to. Only ID maps to kotlin.String; every other constant maps to kotlin.Any, so its values reach
 * Java code as plain Object.
 */
package com.telvono.behancefoundation.type;

import com.apollographql.apollo.api.ScalarType;


import org.jetbrains.annotations.NotNull;

public enum CustomType implements ScalarType {
    /**
     * GraphQL's built-in ID scalar, and the only constant here given a concrete string type.
     */
    ID {
        @Override
        @NotNull
        public String typeName() {
            // typeName must match the schema's scalar name exactly, case included; here it is
            // upper case, while all the other scalars are lower case.
            return "ID";
        }

        @Override
        @NotNull
        public String className() {
            // A Kotlin class name is given even though this enum is Java; kotlin.String
            // corresponds to java.lang.String.
            return "kotlin.String";
        }
    },
    COLOR_HEX {
        @Override
        @NotNull
        public String typeName() {
            // kotlin.Any places no type on color values, so callers must cast or convert whatever
            // Apollo hands back.
            return "color_hex";
        }

        @Override
        @NotNull
        public String className() {
            return "kotlin.Any";
        }
    },
    CREATIVE_FIELDS {
        @Override
        @NotNull
        public String typeName() {
            return "creative_fields";
        }

        @Override
        @NotNull
        public String className() {
            return "kotlin.Any";
        }
    },
    /**
     * The EXIF_* constants each mirror a separate schema scalar, and all are typed kotlin.Any.
     */
    EXIF_APERTURE {
        @Override
        @NotNull
        public String typeName() {
            return "exif_aperture";
        }

        @Override
        @NotNull
        public String className() {
            return "kotlin.Any";
        }
    },
    EXIF_FLASH {
        @Override
        @NotNull
        public String typeName() {
            return "exif_flash";
        }

        @Override
        @NotNull
        public String className() {
            return "kotlin.Any";
        }
    },
    EXIF_FOCAL_LENGTH {
        @Override
        @NotNull
        public String typeName() {
            return "exif_focal_length";
        }

        @Override
        @NotNull
        public String className() {
            return "kotlin.Any";
        }
    },
    EXIF_ISO {
        @Override
        @NotNull
        public String typeName() {
            return "exif_iso";
        }

        @Override
        @NotNull
        public String className() {
            return "kotlin.Any";
        }
    },
    EXIF_LENS {
        @Override
        @NotNull
        public String typeName() {
            return "exif_lens";
        }

        @Override
        @NotNull
        public String className() {
            return "kotlin.Any";
        }
    },
    EXIF_MAKE {
        @Override
        @NotNull
        public String typeName() {
            return "exif_make";
        }

        @Override
        @NotNull
        public String className() {
            return "kotlin.Any";
        }
    },
    /**
     * A scalar distinct from exif_make, with its own schema name, though both map to the same
     * untyped class.
     */
    EXIF_MAKE_EXACT {
        @Override
        @NotNull
        public String typeName() {
            return "exif_make_exact";
        }

        @Override
        @NotNull
        public String className() {
            return "kotlin.Any";
        }
    },
    EXIF_SHUTTER_SPEED {
        @Override
        @NotNull
        public String typeName() {
            return "exif_shutter_speed";
        }

        @Override
        @NotNull
        public String className() {
            return "kotlin.Any";
        }
    },
    EXIF_ZOOM {
        @Override
        @NotNull
        public String typeName() {
            return "exif_zoom";
        }

        @Override
        @NotNull
        public String className() {
            return "kotlin.Any";
        }
    },
    GIF {
        @Override
        @NotNull
        public String typeName() {
            return "gif";
        }

        @Override
        @NotNull
        public String className() {
            return "kotlin.Any";
        }
    },
    /**
     * Because this maps to kotlin.Any, it lines up with the Input<Object> query argument of
     * SingleImageInterface.getImageSearch.
     */
    QUERY {
        @Override
        @NotNull
        public String typeName() {
            return "query";
        }

        @Override
        @NotNull
        public String className() {
            return "kotlin.Any";
        }
    },
    SORT {
        @Override
        @NotNull
        public String typeName() {
            return "sort";
        }

        @Override
        @NotNull
        public String className() {
            return "kotlin.Any";
        }
    },
    TOOLS {
        @Override
        @NotNull
        public String typeName() {
            return "tools";
        }

        @Override
        @NotNull
        public String className() {
            return "kotlin.Any";
        }
    };

    /**
     * Enum constructors are private in any case, so no constants beyond those listed can exist.
     */
    private CustomType() {
    }
}
