// Stand-in for DivKit (not served): a text with its cursor position.
package app.textmask;

public class TextSelection {
    public int cursorPosition;

    public String text() {
        return "";
    }
}
