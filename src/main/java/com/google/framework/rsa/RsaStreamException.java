/*
 * IOException subtype with only the implicit no-argument constructor, so it carries no message.
 */
package com.google.framework.rsa;

import java.io.IOException;

public final class RsaStreamException extends IOException {

}
