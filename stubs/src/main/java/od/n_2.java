// Stand-in for the Flutter engine's method-call handler.
package od;

public interface n_2 {
    void onMethodCall(m_2 call, o result);
}
