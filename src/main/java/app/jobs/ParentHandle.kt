package app.jobs

/**
 * What a completion handler reports as its parent.
 */
interface ParentHandle
