// Stands in for QMUI 1's QMUIListPopup; the app only keeps a field of this type and never opens it.
package com.qmuiteam.qmui.widget.popup;

import android.widget.PopupWindow;

public class QMUIListPopup extends PopupWindow {
}
