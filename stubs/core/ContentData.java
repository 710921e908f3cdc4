// Stand-in for a renamed DivKit internal (not served): content data, only as a type.
package core;

public class ContentData {
}
