// Stand-in for the androidx preference widget.
package androidx.preference;

public class Preference {
}
