// Stand-in for the event transport library's priority; the int code is the ordinal.
package transport;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
