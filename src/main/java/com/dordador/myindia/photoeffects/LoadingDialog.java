package com.dordador.myindia.photoeffects;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Borderless, centered dialog whose layout holds a frame animation, which is started when the
 * window's focus changes.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public static LoadingDialog create(Context context, String title, String message) {
        LoadingDialog dialog;

        // Both branches use the same panel theme, so title and message change nothing, and neither
        // is put on the dialog.
        if (title == null || title.length() == 0) {
            dialog = new LoadingDialog(context, android.R.style.Theme_Panel);
        } else {
            dialog = new LoadingDialog(context, android.R.style.Theme_Panel);
        }
        dialog.setContentView(R.layout.custome_dialog);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

        wmlp.gravity = Gravity.CENTER;

        return dialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // AnimationDrawable.start needs an attached window, which is why it runs here and not in
        // create. A later focus change calls it again, which has no effect while the animation is
        // already running.
        ImageView imageView = (ImageView) findViewById(R.id.loadingImageView);
        AnimationDrawable frameAnimation = (AnimationDrawable) imageView
                .getBackground();
        frameAnimation.start();
    }

}
