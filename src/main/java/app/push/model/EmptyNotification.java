/*
 * A PushNotification subtype that adds no fields and carries only the base class's data.
 */
package app.push.model;

public class EmptyNotification  extends PushNotification
{
}
