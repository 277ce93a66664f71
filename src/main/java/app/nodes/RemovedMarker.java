package app.nodes;

/**
 * Stored in a node's next field to mark that node removed; holds the node's successor.
 */
public final class RemovedMarker {
    public final LockFreeNode node;

    public RemovedMarker(LockFreeNode node) {
        this.node = node;
    }
}
