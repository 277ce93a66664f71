/*
 * Immutable value type for one process, holding its name, pid, importance and whether it is the
 * default process. equals, hashCode and toString all use the same four fields, so equal instances
 * hash alike and print alike.
 */
package device.info;

public final class ProcessDetails extends ProcessInfo {

    public ProcessDetails(int pid, int importance, String processName, boolean isDefaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.defaultProcess = isDefaultProcess;
    }

    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean defaultProcess;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Two instances are equal when all four fields match; processName must not be null here,
        // since equals is called on it.
        if (o instanceof ProcessInfo) {
            ProcessDetails other = (ProcessDetails) o;
            if (processName.equals(other.processName) && pid == other.pid && importance == other.importance && defaultProcess == other.defaultProcess) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by XOR and multiplication by a fixed odd constant, and the
        // boolean contributes one of two fixed constants, so every field affects the hash.
        return (((processName.hashCode() ^ 0xf4243) * 1000003 ^ pid) * 1000003 ^ importance) * 1000003 ^ (defaultProcess ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ProcessDetails{processName=" + processName + ", pid=" + pid + ", importance=" + importance + ", defaultProcess=" + defaultProcess + "}";
    }

}
