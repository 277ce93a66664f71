/*
 * Immutable flag value implementing f0_2, with shared ENABLED and DISABLED instances; toString
 * reports expected as the opposite of fragmented, so ENABLED prints expected=false.
 */
package app.media.fragments;

import g3.f0_2;

public final class FragmentationResult
        implements f0_2
{
    public static final FragmentationResult ENABLED = new FragmentationResult(true);

    public static final FragmentationResult DISABLED = new FragmentationResult(false);

    public final boolean fragmented;

    public FragmentationResult(boolean fragmented)
    {
        this.fragmented = fragmented;
    }

    @Override
    public final String toString()
    {
        return "IncorrectFragmentation{expected=" + !this.fragmented + "}";
    }
}
