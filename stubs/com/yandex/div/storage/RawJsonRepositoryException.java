// Stand-in for DivKit storage (not served): used only by DelegatingCallback's debris.
package com.yandex.div.storage;

public class RawJsonRepositoryException extends Exception {
    public RawJsonRepositoryException(String message) {
        super(message);
    }
}
