// Stand-in for a renamed DivKit internal (not served): a JSON template, only as a type.
package parsing;

public interface JsonTemplate {
}
