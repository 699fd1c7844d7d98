/*
 * Holds Event, an empty nested class with no fields or methods.
 */
package mbat;

public class ProcessEvents {
    public static class Event {
    }
}
