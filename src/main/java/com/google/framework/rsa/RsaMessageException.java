/*
 * Checked IOException subtype that carries only a message and adds no fields.
 */
package com.google.framework.rsa;

import java.io.IOException;

public final class RsaMessageException extends IOException {
    public RsaMessageException(String s) {
        super(s);
    }
}
