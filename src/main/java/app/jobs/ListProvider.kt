package app.jobs

/**
 * A job state that may hold a list of completion handlers.
 */
interface ListProvider {
	fun findChild(): NodeList?
}
