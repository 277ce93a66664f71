// Stand-in for the label-printer SDK's printer with a status query.
package b2;

public interface g {
    lc.a_2 l();
}
