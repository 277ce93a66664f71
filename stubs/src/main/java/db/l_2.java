// Stand-in for the sessions SDK's event sender.
package db;

public class l_2 {
}
