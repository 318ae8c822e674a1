/*
 * Exposes settings held in native code to Java, with enums that translate between typed Java
 * constants and the plain strings or ints that cross the JNI boundary. Each getter calls a native
 * method and maps its result back through fromString or fromInt, which return null when no
 * constant matches; each setter sends a constant's name or index. The native library loads when
 * the class initializes, before any native method can run. All native methods are static, so every
 * instance reads and writes the same native state.
 */
package com.adobe.aero.managers;

@SuppressWarnings("WeakerAccess")
public class SettingsManagerWrapper {
    static { System.loadLibrary("native-lib"); }

    /**
     * The name field is the string sent to native code and compared against what native code
     * returns.
     */
    public enum AeroEnvironment {
        ENV_DEV("ENV_DEV"),
        ENV_STAGE("ENV_STAGE"),
        ENV_PROD("ENV_PROD");

        public String name;

        AeroEnvironment(String name) {
            this.name = name;
        }

        /**
         * Linear scan over values() that calls equals on each constant's name with val as the
         * argument, so an unknown or null string returns null; for example, fromString("ENV_QA")
         * gives null.
         */
        public static AeroEnvironment fromString(String val) {
            for (AeroEnvironment key : values()) {
                if (key.name.equals(val))
                    return key;
            }
            return null;
        }
    }

    /**
     * Keys for valueForKey, where each constant's name field is the key string passed to native
     * code.
     */
    public enum AeroSettings {
        SETTING_API_KEY("SETTING_API_KEY"),
        SETTING_CLIENT_SECRET("SETTING_CLIENT_SECRET"),
        SETTING_PATH_EXPORT("SETTING_PATH_EXPORT"),
        SETTING_URL_BASE_AR("SETTING_URL_BASE_AR"),
        SETTING_URL_BASE_CDN("SETTING_URL_BASE_CON"),
        SETTING_URL_CC_REDIRECT("SETTING_URL_CC_REDIRECT"),
        SETTING_URL_CLOUD_STORAGE("SETTING_URL_CLOUD_STORAGE"),
        SETTING_URL_OPS("SETTING_URL_OPS"),
        SETTING_URL_SEARCH("SETTING_URL_SEARCH"),
        SETTING_URL_USER_INFO("SETTING_URL_USER_INFO"),
        SETTING_CLOUD_ID("SETTING_CLOUD_ID"),
        SETTING_APP_LINK("SETTING_APP_LINK"),
        SETTING_URL_BRANCH_IO("SETTING_URL_BRANCH_IO"),
        SETTING_BRANCH_IO_APP_KEY("SETTING_BRANCH_IO_APP_KEY"),
        SETTING_BRANCH_IO_TEST_APP_KEY("SETTING_BRANCH_IO_TEST_APP_KEY"),
        SETTING_BRANCH_IO_PROFILE("SETTING_BRANCH_IO_PROFILE"),
        SETTING_BRANCH_IO_TEST_PROFILE("SETTING_BRANCH_IO_TEST_PROFILE"),
        SETTING_URL_APP_STORE("SETTING_URL_APP_STORE");

        public String name;

        AeroSettings(String name) {
            this.name = name;
        }

        /**
         * Same lookup as AeroEnvironment.fromString: it matches on the name field and returns null
         * when nothing matches.
         */
        public static AeroSettings fromString(String val) {
            for (AeroSettings key : values()) {
                if (key.name.equals(val))
                    return key;
            }
            return null;
        }
    }

    /**
     * index is the integer stored natively; for example, fromInt(2) returns
     * MANIPULATION_COORDINATE_SYSTEM_TYPE_OBJECT and fromInt(3) returns null.
     */
    public enum ManipulationCoordinateSystemType {
        MANIPULATION_COORDINATE_SYSTEM_TYPE_WORLD(0),
        MANIPULATION_COORDINATE_SYSTEM_TYPE_SCENE(1),
        MANIPULATION_COORDINATE_SYSTEM_TYPE_OBJECT(2);

        public int index;

        ManipulationCoordinateSystemType(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public static ManipulationCoordinateSystemType fromInt(int val) {
            for (ManipulationCoordinateSystemType key : ManipulationCoordinateSystemType.values()) {
                if (key.getIndex() == val)
                    return key;
            }
            return null;
        }
    }

    /**
     * Only indices 0 and 1 map to a constant, so any other native value becomes null in
     * getSnappedFace.
     */
    public enum SnappedFace {
        SNAPPED_FACE_BOTTOM(0),
        SNAPPED_FACE_BACK(1);

        public int index;

        SnappedFace(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public static SnappedFace fromInt(int val) {
            for (SnappedFace key : SnappedFace.values()) {
                if (key.getIndex() == val)
                    return key;
            }
            return null;
        }
    }

    /**
     * Returns null if the native string matches no AeroEnvironment name.
     */
    public AeroEnvironment getEnvironment() {
        return AeroEnvironment.fromString(getEnvironmentNative());
    }

    public ManipulationCoordinateSystemType getManipulationCoordinateSystemType() {
        return ManipulationCoordinateSystemType.fromInt(getManipulationCoordinateSystemTypeNative());
    }

    public SnappedFace getSnappedFace() {
        return SnappedFace.fromInt(getSnappedFaceNative());
    }

    /**
     * A null environment throws NullPointerException before the native call, because its name
     * field is read first.
     */
    public void setEnvironment(AeroEnvironment environment) {
        setEnvironmentNative(environment.name);
    }

    public void setManipulationCoordinateSystemType(ManipulationCoordinateSystemType type) {
        setManipulationCoordinateSystemTypeNative(type.getIndex());
    }

    public void setSnappedFace(SnappedFace face) {
        setSnappedFaceNative(face.getIndex());
    }

    private static native String getEnvironmentNative();

    private static native int getManipulationCoordinateSystemTypeNative();

    private static native int getSnappedFaceNative();

    /**
     * Delegates straight to native code, with no checking of key on the Java side.
     */
    public int userDefaultIntValue(String key) {
        return userDefaultIntValueNative(key);
    }

    private static native int userDefaultIntValueNative(String key);

    public boolean userDefaultIsActive(String key) {
        return userDefaultIsActiveNative(key);
    }

    private static native boolean userDefaultIsActiveNative(String key);

    /**
     * Passes the constant's name field as the lookup key, not its identifier; a null argument
     * throws NullPointerException.
     */
    public String valueForKey(AeroSettings value) {
        return valueForKeyNative(value.name);
    }

    private static native String valueForKeyNative(String key);

    private static native void setEnvironmentNative(String value);

    private static native void setManipulationCoordinateSystemTypeNative(int value);

    private static native void setSnappedFaceNative(int value);
}
