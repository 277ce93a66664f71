/*
 * Base for nodes attached to a JobSupport: such a node is always active and never offers a child
 * list. detach removes the node from its owner's state through lock-free compare-and-set loops,
 * and subclasses supply the cancellation handling and the isOneShot flag.
 */
package app.jobs

import app.nodes.LockFreeNode
import app.nodes.RemovedMarker

abstract class JobNode : LockFreeNode(), ActiveState, ListProvider {
	/**
	 * Must be assigned before detach, getParent or toString run, or lateinit access throws.
	 */
	lateinit var job: JobSupport

	final override val isActive: Boolean
		get() = true

	final override fun findChild(): NodeList? {
		return null
	}

	final override fun detach() {
		val owner = this.job
		while (true) {
			val state = JobSupport.stateUpdater.get(owner)
			if (state !is JobNode) {
				// The owner keeps a node list: unlink this node from it
				if (state is ListProvider && state.findChild() != null) {
					while (true) {
						val next = LockFreeNode.nextUpdater.get(this)
						// A RemovedMarker as next means this node is already removed; next
						// pointing back to itself also ends the removal unchanged.
						if (next is RemovedMarker) {
							return
						}
						if (next === this) {
							return
						}
						val node = next as LockFreeNode
						// The successor's stored marker is reused if one is set; otherwise a new
						// one is created and stored.
						var marker = LockFreeNode.removedRefUpdater.get(node) as RemovedMarker?
						if (marker == null) {
							marker = RemovedMarker(node)
							LockFreeNode.removedRefUpdater.set(node, marker)
						}
						do {
							// Swinging next to the marker removes this node, and repairLinks on
							// the successor then fixes the links; the loop retries only while next
							// is unchanged.
							if (LockFreeNode.nextUpdater.compareAndSet(this, next, marker)) {
								node.repairLinks()
								return
							}
						} while (LockFreeNode.nextUpdater.get(this) === next)
					}
				}
				return
			}
			// The state is some other single node, so this node is not held there.
			if (state !== this) {
				return
			}
			// The owner's state is this single node: replace it with the empty state
			do {
				if (JobSupport.stateUpdater.compareAndSet(owner, state, Jobs.EMPTY_ACTIVE)) {
					return
				}
			} while (JobSupport.stateUpdater.get(owner) === state)
		}
	}

	open fun getParent(): ParentHandle? {
		return this.job
	}

	abstract fun onCancelled(cause: Throwable?)

	abstract val isOneShot: Boolean


	final override fun toString(): String {
		return this.javaClass.simpleName + "@" + Jobs.hexAddress(this) + "[job@" + Jobs.hexAddress(this.job) + "]"
	}
}
