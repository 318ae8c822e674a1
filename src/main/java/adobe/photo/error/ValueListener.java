package adobe.photo.error;

/**
 * Value listener protocol
 */
public interface ValueListener
{
    /** Value changed */
    public void onValueChanged(double newValue);
}
