/*
 * About screen whose layout comes from activity_about through the data-binding base class; tapping
 * the top back area closes it.
 */
package com.galvodor.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvodor.R;
import com.galvodor.base.DataBindingActivity;
import com.galvodor.databinding.AboutBinding;

public class AboutActivity extends DataBindingActivity<AboutBinding> {

    /**
     * Starts the screen with no extras, since it reads nothing from its intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // Finishing returns to whichever screen started this one.
        binding.layoutTopBack.setOnClickListener(v -> onBackClicked(v));
    }

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }
}
