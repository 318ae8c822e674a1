/*
 * Holds a single public integer constant, _all, fixed at 0.
 */
package com.telvono.beprojects;

public class BR {
    public static final int _all = 0;
}
