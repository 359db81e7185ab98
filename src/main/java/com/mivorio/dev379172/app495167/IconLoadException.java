/*
 * A checked exception that keeps the AdController involved and an integer code, read through
 * getCode, alongside its message.
 */
package com.mivorio.dev379172.app495167;

public final class IconLoadException extends Exception {

    final AdController owner;
    private int code = 0;

    public IconLoadException(AdController owner, String message, int code) {
        super(message);
        this.owner = owner;
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

}
