package network.request;

/**
 * Enum to represent the different Request's priorities
 */
public enum Priority {
    /**
     * Declaration order is the ranking: later constants compare as higher priority.
     */
    LOW,
    NORMAL,
    HIGH,
    HIGHEST
}
