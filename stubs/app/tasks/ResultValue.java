// Stand-in for Firebase internals (not served), only as a type.
package app.tasks;

public class ResultValue {
}
