// Stand-in for the downloadable-fonts callback executor.
package fonts;

public interface CallbackExecutor {
    void execute(Runnable task);
}
