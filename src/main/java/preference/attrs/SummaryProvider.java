/*
 * Declares a callback that returns summary text for a given Preference.
 */
package preference.attrs;

import androidx.preference.Preference;

public interface SummaryProvider {
	CharSequence provideSummary(Preference preference);
}
