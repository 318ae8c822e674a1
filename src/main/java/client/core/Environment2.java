/*
 * Declares the five environment constants a client configuration is built with.
 */
package client.core;

public enum Environment2 {
    DEV, QA, STG, PRD, LOCAL
}
