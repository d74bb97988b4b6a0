// Stands in for the switch button library's SwitchButton: what every on/off switch of it offers.
package com.raltedex.lib.switchbutton;

public interface SwitchButton {

    boolean isChecked();

    /** anim is whether to slide; notifyCallback is whether the callback hears of the change. */
    void setChecked(boolean checked, boolean anim, boolean notifyCallback);

    void setOnCheckedChangeCallback(OnCheckedChangeCallback callback);

    interface OnCheckedChangeCallback {
        void onCheckedChanged(boolean checked, SwitchButton view);
    }
}
