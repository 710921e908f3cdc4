// Stand-in for DivKit (Yandex) (not served): a text-field state holder (a renamed internal), only as a type.
package app.div.state;

public class TextFieldHolder {
    public Object source;
}
