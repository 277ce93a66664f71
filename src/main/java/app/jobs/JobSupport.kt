package app.jobs

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * A job. Its state is EMPTY_ACTIVE, a single JobNode, or a ListProvider holding a NodeList; it
 * is read and swapped only through stateUpdater.
 */
open class JobSupport : ParentHandle {
	@Volatile
	@JvmField
	var state: Any = Jobs.EMPTY_ACTIVE

	companion object {
		@JvmField
		val stateUpdater: AtomicReferenceFieldUpdater<JobSupport, Any> =
			AtomicReferenceFieldUpdater.newUpdater(JobSupport::class.java, Any::class.java, "state")
	}
}
