/*
 * Holds binding id constants; _all is id 0.
 */
package com.telvono.becore;

public class BR {
    public static final int _all = 0;
}
