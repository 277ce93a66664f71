package app.jobs

/**
 * A job state that says whether the job is still active.
 */
interface ActiveState {
	val isActive: Boolean
}
