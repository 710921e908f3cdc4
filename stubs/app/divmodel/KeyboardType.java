// Stand-in for DivKit (not served): the input keyboard types, in the order the debris maps them.
package app.divmodel;

public enum KeyboardType {
    SINGLE_LINE_TEXT, MULTI_LINE_TEXT, PHONE, NUMBER, EMAIL, URI, PASSWORD
}
