// Stand-in for the camera library's holder of a processor node.
package holders;

public class NodeHolder {
    public nodes.ProcessorNode node;
}
