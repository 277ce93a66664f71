package app.jobs

/**
 * Shared job constants and helpers.
 */
object Jobs {
	/** State of an active job that has no completion handler. */
	@JvmField
	val EMPTY_ACTIVE: Any = object : ActiveState {
		override val isActive: Boolean
			get() = true

		override fun toString(): String {
			return "Empty{Active}"
		}
	}

	/** Identity hash code in hex. */
	@JvmStatic
	fun hexAddress(o: Any): String {
		return Integer.toHexString(System.identityHashCode(o))
	}
}
