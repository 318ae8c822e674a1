package com.telvono.behancefoundation.type;

import e.d.a.m.v;

import k.e0;

import q.c.a.d_2;

@e0(bv = {1, 0, 3}, d1 = "\0\u0010\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\u0002\u0018\u0002\n\u0002\b\u0013\b\u0086\u0001\u0018\u00002\b\u0012\u0004\u0012\u00020\u00000\u00012\u00020\u0002B\t\b\u0002\u00a2\u0006\u0004\b\u0003\u0010\u0004j\u0002\b\u0005j\u0002\b\u0006j\u0002\b\u0007j\u0002\b\bj\u0002\b\tj\u0002\b\nj\u0002\b\u000bj\u0002\b\fj\u0002\b\rj\u0002\b\u000ej\u0002\b\u000fj\u0002\b\u0010j\u0002\b\u0011j\u0002\b\u0012j\u0002\b\u0013j\u0002\b\u0014\u00a8\u0006\u0015", d2 = {"Lcom/telvono/behancefoundation/type/CustomType;", "", "Le/d/a/m/v;", "<init>", "(Ljava/lang/String;I)V", "ID", "COLOR_HEX", "CREATIVE_FIELDS", "EXIF_APERTURE", "EXIF_FLASH", "EXIF_FOCAL_LENGTH", "EXIF_ISO", "EXIF_LENS", "EXIF_MAKE", "EXIF_MAKE_EXACT", "EXIF_SHUTTER_SPEED", "EXIF_ZOOM", "GIF", "QUERY", "SORT", "TOOLS", "behancefoundation_productionRelease"}, k = 1, mv = {1, 1, 15})
public enum CustomType implements v {
    ID {
        @Override
        @d_2
        public String c() {
            return "ID";
        }

        @Override
        @d_2
        public String e() {
            return "kotlin.String";
        }
    },
    COLOR_HEX {
        @Override
        @d_2
        public String c() {
            return "color_hex";
        }

        @Override
        @d_2
        public String e() {
            return "kotlin.Any";
        }
    },
    CREATIVE_FIELDS {
        @Override
        @d_2
        public String c() {
            return "creative_fields";
        }

        @Override
        @d_2
        public String e() {
            return "kotlin.Any";
        }
    },
    EXIF_APERTURE {
        @Override
        @d_2
        public String c() {
            return "exif_aperture";
        }

        @Override
        @d_2
        public String e() {
            return "kotlin.Any";
        }
    },
    EXIF_FLASH {
        @Override
        @d_2
        public String c() {
            return "exif_flash";
        }

        @Override
        @d_2
        public String e() {
            return "kotlin.Any";
        }
    },
    EXIF_FOCAL_LENGTH {
        @Override
        @d_2
        public String c() {
            return "exif_focal_length";
        }

        @Override
        @d_2
        public String e() {
            return "kotlin.Any";
        }
    },
    EXIF_ISO {
        @Override
        @d_2
        public String c() {
            return "exif_iso";
        }

        @Override
        @d_2
        public String e() {
            return "kotlin.Any";
        }
    },
    EXIF_LENS {
        @Override
        @d_2
        public String c() {
            return "exif_lens";
        }

        @Override
        @d_2
        public String e() {
            return "kotlin.Any";
        }
    },
    EXIF_MAKE {
        @Override
        @d_2
        public String c() {
            return "exif_make";
        }

        @Override
        @d_2
        public String e() {
            return "kotlin.Any";
        }
    },
    EXIF_MAKE_EXACT {
        @Override
        @d_2
        public String c() {
            return "exif_make_exact";
        }

        @Override
        @d_2
        public String e() {
            return "kotlin.Any";
        }
    },
    EXIF_SHUTTER_SPEED {
        @Override
        @d_2
        public String c() {
            return "exif_shutter_speed";
        }

        @Override
        @d_2
        public String e() {
            return "kotlin.Any";
        }
    },
    EXIF_ZOOM {
        @Override
        @d_2
        public String c() {
            return "exif_zoom";
        }

        @Override
        @d_2
        public String e() {
            return "kotlin.Any";
        }
    },
    GIF {
        @Override
        @d_2
        public String c() {
            return "gif";
        }

        @Override
        @d_2
        public String e() {
            return "kotlin.Any";
        }
    },
    QUERY {
        @Override
        @d_2
        public String c() {
            return "query";
        }

        @Override
        @d_2
        public String e() {
            return "kotlin.Any";
        }
    },
    SORT {
        @Override
        @d_2
        public String c() {
            return "sort";
        }

        @Override
        @d_2
        public String e() {
            return "kotlin.Any";
        }
    },
    TOOLS {
        @Override
        @d_2
        public String c() {
            return "tools";
        }

        @Override
        @d_2
        public String e() {
            return "kotlin.Any";
        }
    };

    private CustomType() {
    }
}
