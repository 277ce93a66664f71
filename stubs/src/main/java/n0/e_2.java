// Stand-in for the camera library's engine.
package n0;

public class e_2 {
    public boolean r0;
    public m0.d.Sink x = new m0.d.Sink();
}
