// Stand-in for a renamed DivKit internal (not served): a template container, only as a type.
package containers;

public interface TemplateContainer {
}
