/*
 * Builds the settings screen in code, without a layout resource: five text fields and one
 * multi-select of liveness actions, each stored in the default shared preferences under a key from
 * the string resources. Each text field shows its current text as summary and updates it on every
 * change. Numeric fields only limit the keyboard to digits; the value is still saved as a string.
 */
package com.drabetec.activity;

import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.MultiSelectListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.text.InputType;

import com.drabetec.R;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Edits the face check's settings that SharedPrefCfgInstance reads from the default preferences.
 */
public class SettingActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen comes from the activity's own preference manager, so the preferences added to
        // it read and write the default shared preferences.
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
        setPreferenceScreen(screen);
        addText(screen, "服务器地址", R.string.server_address_key, R.string.server_address_defvalue, false);
        addText(screen, "工程号", R.string.project_id_key, R.string.project_id_defvalue, false);
        // This field and the next two get a digit-only keyboard through the last argument.
        addText(screen, "最优照片数", R.string.bestphoto_count_key, R.string.auto_bestphoto_count_defvalue, true);
        addText(screen, "动作个数", R.string.action_count_options_key, R.string.action_count_default_value, true);
        addText(screen, "难度等级", R.string.difficulty_level_options_key, R.string.difficulty_level_default_value, true);

        MultiSelectListPreference actions = new MultiSelectListPreference(this);
        actions.setKey(getString(R.string.action_options_key));
        actions.setTitle("动作");
        actions.setEntries(new String[]{"张嘴", "眨眼", "抬头"});
        // The values 1, 2 and 4 are the bits that BodyCheckFlowInstance's ACTIONS table tests
        // against the action options; the default picks all three.
        actions.setEntryValues(new String[]{"1", "2", "4"});
        actions.setDefaultValue(new HashSet<String>(Arrays.asList("1", "2", "4")));
        screen.addPreference(actions);
    }

    /**
     * A text setting that shows its value as summary.
     */
    private void addText(PreferenceScreen screen, String title, int keyId, int defId, boolean number) {
        EditTextPreference pref = new EditTextPreference(this);
        pref.setKey(getString(keyId));
        pref.setTitle(title);
        // The default is only written or read once the preference is attached to the screen by
        // addPreference below.
        pref.setDefaultValue(getString(defId));
        if (number) {
            pref.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        screen.addPreference(pref);
        // Done after addPreference, because only then does getText hold the stored text or the
        // default; set earlier, the summary would stay empty.
        pref.setSummary(pref.getText());
        pref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // newValue is the entered string; returning true lets the new value be saved as
                // well as shown.
                preference.setSummary(String.valueOf(newValue));
                return true;
            }
        });
    }
}
