// Stand-in: vivo ad SDK.
package com.vivo.mobilead.unified.base;

public class VivoAdError {
    /**
     * Fixed here; the SDK returns the actual error message.
     */
    public String getMsg() { return ""; }
}
