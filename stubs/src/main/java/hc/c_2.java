// Stand-in for the label-printer SDK's connection exception.
package hc;

public class c_2 extends Exception {
    public c_2(String message) {
        super(message);
    }
}
