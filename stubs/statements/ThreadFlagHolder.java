// Stand-in for an R8-renamed SDK internal of unknown origin (not served): holds a thread-local flag.
package statements;

public class ThreadFlagHolder {
    public Object flag = new ThreadLocal<Boolean>();
}
