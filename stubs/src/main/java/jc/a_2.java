// Stand-in for the label-printer SDK's printer languages.
package jc;

public enum a_2 {
    ZPL,
    CPCL,
    LINE_PRINT
}
