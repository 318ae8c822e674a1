package app.dcx.cloud;

/**
 * A cloud account that storage items belong to.
 */
public class Account {
}
