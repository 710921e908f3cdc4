/*
 * Holds one DivState reference, assigned once at construction.
 */
package app.div.state;

public final class DivStateHolder {
    public final DivState divState;

    public DivStateHolder(com.yandex.div.storage.a_2 storage, DivState divState, TextFieldHolder textFieldHolder) {
        this.divState = divState;
    }
}
