// Stand-in for DivKit (Yandex) (not served): a div state (a renamed internal), only as a type.
package app.div.state;

public class DivState {
}
