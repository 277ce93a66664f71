// Stand-in for the camera library's camera registry entry.
package camerastate;

public class Registration {
    public InternalState state;
}
