package app.nodes;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Node of a circular singly linked lock-free list. next is this node while it is unlinked, the
 * successor while linked, and a RemovedMarker holding the successor once removed. removedRef
 * caches the marker that a predecessor puts in its next field to point past this node.
 */
public class LockFreeNode {
    public static final AtomicReferenceFieldUpdater<LockFreeNode, Object> nextUpdater =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeNode.class, Object.class, "next");
    public static final AtomicReferenceFieldUpdater<LockFreeNode, Object> removedRefUpdater =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeNode.class, Object.class, "removedRef");

    private volatile Object next = this;
    private volatile Object removedRef;

    // JobNode overrides this; no other node is detached.
    public void detach() {
    }

    /**
     * Finishes unlinks: walks the ring once from this node and points every link that leads to a
     * removed node at that node's successor. Does nothing when this node is removed itself.
     */
    public void repairLinks() {
        LockFreeNode current = this;
        do {
            if (next instanceof RemovedMarker) {
                return;
            }
            Object link = current.next;
            if (link instanceof RemovedMarker) {
                current = ((RemovedMarker) link).node;
                continue;
            }
            LockFreeNode following = (LockFreeNode) link;
            Object after = following.next;
            if (after instanceof RemovedMarker) {
                nextUpdater.compareAndSet(current, following, ((RemovedMarker) after).node);
                continue;
            }
            current = following;
        } while (current != this);
    }
}
