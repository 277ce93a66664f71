// Stand-in for the futures library's callback-to-future resolver.
package v0;

public interface i_2 {
    /** Attaches the completer to the callback; returns a tag describing it. */
    Object f(h_2 completer) throws Exception;
}
