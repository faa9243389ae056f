/*
 * IOException subtype with no state of its own; its constructors only pass an optional message up.
 */
package com.elrira.library.network;

import java.io.IOException;

public class NetworkException extends IOException {
    public NetworkException() {
        super();
    }

    public NetworkException(String detailMessage) {
        super(detailMessage);
    }
}
