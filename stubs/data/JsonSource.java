// Stand-in for a renamed SDK internal (not served): a source that emits tagged data.
package data;

public interface JsonSource<T> {
    void emit(Object tag, T data);
}
