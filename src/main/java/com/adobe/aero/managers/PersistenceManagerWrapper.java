/*
 * Forwards a scene load by file path to native code, which can report through the filepathExists
 * and resultMessage arrays the caller supplies.
 */
package com.adobe.aero.managers;

public class PersistenceManagerWrapper {

    static
    {
        System.loadLibrary("native-lib");
    }

    private static native void loadSceneFromFilepathNative(String filepath, Boolean[] filepathExists, String[] resultMessage);

    public void loadSceneFromFilepath(String filepath, Boolean[] filepathExists, String[] resultMessage) {
        loadSceneFromFilepathNative(filepath, filepathExists, resultMessage);
    }
}
