// Stand-in for DivKit (not served): the div view factory, only as a type.
package app.widgets;

public class DivViewFactory {
}
