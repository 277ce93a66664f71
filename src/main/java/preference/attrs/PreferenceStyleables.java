/*
 * Holds fixed int tables, one per preference kind, as public constants of an abstract class that
 * declares nothing else. The values in every table are in ascending order, and several tables
 * share values, so any reader that looks entries up by position depends on this exact order.
 */
package preference.attrs;

public abstract class PreferenceStyleables {
	public static final int[] preferenceAttrs = new int[] {
		16843247, 
		16843248, 
		16843249, 
		2130903166, 
		2130903366, 
		2130903367
	};
	public static final int[] preferenceFragmentAttrs = new int[] {
		16842754, 
		16842765, 
		16842766, 
		16842994, 
		16843233, 
		16843238, 
		16843240, 
		16843241, 
		16843242, 
		16843243, 
		16843244, 
		16843245, 
		16843246, 
		16843491, 
		16844124, 
		16844129, 
		2130903083, 
		2130903085, 
		2130903156, 
		2130903157, 
		2130903191, 
		2130903192, 
		2130903218, 
		2130903225, 
		2130903226, 
		2130903237, 
		2130903239, 
		2130903243, 
		2130903282, 
		2130903292, 
		2130903329, 
		2130903333, 
		2130903340, 
		2130903365, 
		2130903399, 
		2130903422
	};
	public static final int[] dialogPreferenceAttrs = new int[] {
		16843239, 
		2130903235, 
		2130903283
	};
	public static final int[] listPreferenceAttrs = new int[] {
		16843039, 
		16843040, 
		2130903270, 
		2130903271
	};
	public static final int[] preferenceGroupAttrs = new int[] {
		16843250, 
		16843251, 
		16843252, 
		16843253, 
		16843254, 
		16843255, 
		2130903159, 
		2130903160, 
		2130903161, 
		2130903165, 
		2130903279, 
		2130903297
	};
	public static final int[] seekBarPreferenceAttrs = new int[] {
		16842994, 
		16843062, 
		2130903078, 
		2130903274, 
		2130903326, 
		2130903336, 
		2130903418
	};
	/**
	 * Differs from preferenceThemeLegacyAttrs only by its last entry, which is also the single
	 * entry of preferenceLayoutAttrs.
	 */
	public static final int[] preferenceThemeAttrs = new int[] {
		16842930, 
		16843256, 
		2130903193, 
		2130903194, 
		2130903419
	};
	public static final int[] preferenceThemeLegacyAttrs = new int[] {
		16842930, 
		16843256, 
		2130903193, 
		2130903194
	};
	/**
	 * Contains every entry of preferenceAttrs plus four more, kept in ascending order, so from the
	 * fourth entry on its positions differ from those in preferenceAttrs.
	 */
	public static final int[] switchPreferenceAttrs = new int[] {
		16843247, 
		16843248, 
		16843249, 
		16843627, 
		16843628, 
		2130903166, 
		2130903366, 
		2130903367, 
		2130903374, 
		2130903375
	};
	/**
	 * Same entries in the same order as switchPreferenceAttrs, so a given position reads the same
	 * value in both.
	 */
	public static final int[] switchPreferenceCompatAttrs = new int[] {
		16843247, 
		16843248, 
		16843249, 
		16843627, 
		16843628, 
		2130903166, 
		2130903366, 
		2130903367, 
		2130903374, 
		2130903375
	};
	public static final int[] preferenceLayoutAttrs = new int[] {
		2130903419
	};
}
