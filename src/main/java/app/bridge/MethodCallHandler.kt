/*
 * Dispatches one channel message to a PlayerController according to the code fixed at
 * construction, and answers through host.sendEvent. Each branch casts target to PlayerController,
 * and most of them reach its engine as an ExoPlayerImpl. A successful call replies with a
 * one-element list holding either null or the value that was queried. Any Throwable raised inside
 * the try becomes a three-element error list instead, and any code outside 0 to 8 reports
 * currentState().
 */
package app.bridge

import android.util.Log
import app.bridge2.PlatformBridge
import app.channel.ChannelHandler
import app.collections.ArrayLists
import app.media.AbstractPlayer
import androidx.media3.exoplayer.ExoPlayerImpl
import app.util.ListUtils

/**
 * code is fixed per instance, so each handler serves exactly one operation, and the layout of the
 * message list depends on that code.
 */
class MethodCallHandler(@JvmField val target: PlayerApi, @JvmField val code: Int) : ChannelHandler {
	@Suppress("UNCHECKED_CAST")
	override fun handle(message: Any?, host: PlatformBridge) {
		when (this.code) {
			0 -> {
				// Code 0 expects two Long values, passed to setRange in list order; these casts
				// run before the try, so a malformed message throws out of handle rather than
				// producing an error reply.
				val args = message as List<Any?>
				val first = args[0] as Long
				val second = args[1] as Long
				host.sendEvent(run {
					try {
						(target as PlayerController).setRange(first, second)
						ListUtils.singleton(null)
					} catch (error: Throwable) {
						// Every branch shares this error reply layout: the error's simple class
						// name, its toString, then the cause and full stack trace joined into one
						// string.
						ArrayLists.fromArray(arrayOf(
							error.javaClass.simpleName,
							error.toString(),
							"Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}"))
					}
				})
			}
			1 -> {
				val looping = (message as List<Any?>)[0] as Boolean
				host.sendEvent(run {
					try {
						(target as PlayerController).setLooping(looping)
						ListUtils.singleton(null)
					} catch (error: Throwable) {
						ArrayLists.fromArray(arrayOf(
							error.javaClass.simpleName,
							error.toString(),
							"Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}"))
					}
				})
			}
			2 -> {
				val volume = (message as List<Any?>)[0] as Double
				host.sendEvent(run {
					try {
						(target as PlayerController).setVolume(volume)
						ListUtils.singleton(null)
					} catch (error: Throwable) {
						ArrayLists.fromArray(arrayOf(
							error.javaClass.simpleName,
							error.toString(),
							"Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}"))
					}
				})
			}
			3 -> {
				val speed = (message as List<Any?>)[0] as Double
				host.sendEvent(run {
					try {
						(target as PlayerController).setPlaybackSpeed(speed)
						ListUtils.singleton(null)
					} catch (error: Throwable) {
						ArrayLists.fromArray(arrayOf(
							error.javaClass.simpleName,
							error.toString(),
							"Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}"))
					}
				})
			}
			4 -> {
				host.sendEvent(run {
					try {
						((target as PlayerController).engine as AbstractPlayer).let { engine ->
							val impl = engine as ExoPlayerImpl
							// Codes 4 and 5 both call ensureReady before setPlayState and differ
							// only in the boolean they pass.
							impl.ensureReady()
							impl.setPlayState(1, true)
						}
						ListUtils.singleton(null)
					} catch (error: Throwable) {
						ArrayLists.fromArray(arrayOf(
							error.javaClass.simpleName,
							error.toString(),
							"Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}"))
					}
				})
			}
			5 -> {
				host.sendEvent(run {
					try {
						((target as PlayerController).engine as AbstractPlayer).let { engine ->
							val impl = engine as ExoPlayerImpl
							impl.ensureReady()
							impl.setPlayState(1, false)
						}
						ListUtils.singleton(null)
					} catch (error: Throwable) {
						ArrayLists.fromArray(arrayOf(
							error.javaClass.simpleName,
							error.toString(),
							"Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}"))
					}
				})
			}
			6 -> {
				// The seek stays inside the current media item, because the index comes from the
				// engine at the time of the call.
				val position = (message as List<Any?>)[0] as Long
				host.sendEvent(run {
					try {
						((target as PlayerController).engine as AbstractPlayer).let { engine ->
							engine.seekTo(position, (engine as ExoPlayerImpl).getCurrentMediaItemIndex())
						}
						ListUtils.singleton(null)
					} catch (error: Throwable) {
						ArrayLists.fromArray(arrayOf(
							error.javaClass.simpleName,
							error.toString(),
							"Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}"))
					}
				})
			}
			7 -> {
				host.sendEvent(run {
					try {
						// Codes 7 and 8 cast the engine straight to ExoPlayerImpl and return the
						// engine's value as the reply's single element.
						ListUtils.singleton(((target as PlayerController).engine as ExoPlayerImpl).let { engine ->
							engine.getCurrentPosition()
						})
					} catch (error: Throwable) {
						ArrayLists.fromArray(arrayOf(
							error.javaClass.simpleName,
							error.toString(),
							"Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}"))
					}
				})
			}
			8 -> {
				host.sendEvent(run {
					try {
						ListUtils.singleton(((target as PlayerController).engine as ExoPlayerImpl).let { engine ->
							engine.getBufferedPosition()
						})
					} catch (error: Throwable) {
						ArrayLists.fromArray(arrayOf(
							error.javaClass.simpleName,
							error.toString(),
							"Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}"))
					}
				})
			}
			else -> {
				// Reached by every code other than 0 to 8, including negative ones.
				host.sendEvent(run {
					try {
						ListUtils.singleton((target as PlayerController).currentState())
					} catch (error: Throwable) {
						ArrayLists.fromArray(arrayOf(
							error.javaClass.simpleName,
							error.toString(),
							"Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}"))
					}
				})
			}
		}
	}
}
