/*
 * Unchecked exception with no fields or message of its own.
 */
package app.auth.signin;

public class AuthException extends RuntimeException
{
}
