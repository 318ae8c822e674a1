/*
 * Binding id table with only the catch-all id 0 defined.
 */
package com.telvono.communitygallery;

public class BR {
    public static final int _all = 0;
}
