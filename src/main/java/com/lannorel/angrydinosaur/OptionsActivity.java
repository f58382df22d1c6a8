package com.lannorel.angrydinosaur;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

/**
 * Options screen that PlayActivity opens for a result. It shows the mMusic and mSound extras it was
 * started with, and each button finishes with RESULT_OK and the chosen mMusic and mSound, plus
 * mResetData or mMainMenu. Back leaves without a result.
 */
public final class OptionsActivity extends Activity implements View.OnClickListener {
    public CheckBox musicBox;
    public CheckBox soundBox;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_options);
        this.musicBox = (CheckBox) findViewById(R.id.cb_music);
        this.soundBox = (CheckBox) findViewById(R.id.cb_sound);
        this.musicBox.setChecked(getIntent().getBooleanExtra("mMusic", true));
        this.soundBox.setChecked(getIntent().getBooleanExtra("mSound", true));
        findViewById(R.id.b_resume).setOnClickListener(this);
        findViewById(R.id.b_reset_data).setOnClickListener(this);
        findViewById(R.id.b_main_menu).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        data.putExtra("mMusic", this.musicBox.isChecked());
        data.putExtra("mSound", this.soundBox.isChecked());
        if (v.getId() == R.id.b_reset_data) {
            data.putExtra("mResetData", true);
        } else if (v.getId() == R.id.b_main_menu) {
            data.putExtra("mMainMenu", true);
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
