// Plain stand-in for the QQ SDK's UiError (not rebuilt): why a QQ request failed.
package com.tencent.tauth;

public class UiError {
    public final String errorMessage;

    public UiError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
