/*
 * Two constants that mark a call as synchronous or asynchronous.
 */
package app.retry;

public enum CallType {
    SYNC, ASYNC
}
