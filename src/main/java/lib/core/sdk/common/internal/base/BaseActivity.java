package lib.core.sdk.common.internal.base;

import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the SDK's screens: an AppCompat activity whose options menu can be switched off.
 */
public class BaseActivity extends AppCompatActivity {

    private boolean optionEnabled = true;

    public void setOptionEnabled(boolean enabled) {
        optionEnabled = enabled;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return optionEnabled && super.onCreateOptionsMenu(menu);
    }
}
