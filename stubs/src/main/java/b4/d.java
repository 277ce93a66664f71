// Stand-in for one of the media engine's extractors.
package b4;

public final class d implements g3.p_2 {
}
