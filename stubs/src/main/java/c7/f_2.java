// Stand-in for the event transport library's store function.
package c7;

public interface f_2 {
    /** Applied to a SQLiteDatabase or a Cursor. */
    Object apply_2(Object obj);
}
