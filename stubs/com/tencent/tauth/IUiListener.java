// Plain stand-in for the QQ SDK's IUiListener (not rebuilt): told how a QQ request ended.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object o);

    void onError(UiError uiError);

    void onCancel();
}
