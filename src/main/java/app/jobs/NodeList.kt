package app.jobs

import app.nodes.LockFreeNode

/**
 * Head of a job's list of completion handlers; the list is always active.
 */
class NodeList : LockFreeNode(), ActiveState, ListProvider {
	override val isActive: Boolean
		get() = true

	override fun findChild(): NodeList {
		return this
	}
}
