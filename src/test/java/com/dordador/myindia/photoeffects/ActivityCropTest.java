/*
 * Checks ActivityCrop against a red-and-blue photo placed in AppVarLiCt before launch. Every ratio
 * button must resize the crop, and save must store the last crop as both original and result and
 * finish with RESULT_OK. Cancel must finish with RESULT_CANCELED and leave the photo alone, and a
 * 2x2 photo must refuse every ratio except 1:1, showing a can_not_crop toast for each refusal.
 */
package com.dordador.myindia.photoeffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ActivityCropTest extends AppHost {
    private final AppVarLiCt appState = (AppVarLiCt) RuntimeEnvironment.getApplication();

    private ActivityCrop open(int width, int height) {
        // Set before setupActivity so that the screen already has a photo when it is created.
        appState.setOriginalBitmap(halves(width, height, Color.RED, Color.BLUE));
        return Robolectric.setupActivity(ActivityCrop.class);
    }

    @Test
    public void eachRatioButtonSetsItsRatioAndSaveReturnsTheCrop() {
        ActivityCrop crop = open(400, 300);
        // {button, width and height of the crop}
        int[][] cases = {
            {R.id.ratio34btn, 225, 300}, {R.id.ratio43btn, 400, 300}, {R.id.ratio169btn, 400, 225},
            {R.id.ratio11btn, 300, 300}, {R.id.ratio916btn, 168, 300},
        };
        // Each crop is the largest of its ratio that fits inside 400x300: 3:4 keeps height 300 and
        // takes width 300*3/4 = 225, and 9:16 gives 300*9/16 = 168.75, truncated to 168.
        for (int[] c : cases) {
            crop.findViewById(c[0]).performClick();
            Bitmap cut = crop.cropView.getCroppedImage();
            assertEquals(c[1], cut.getWidth());
            assertEquals(c[2], cut.getHeight());
        }
        crop.findViewById(R.id.save).performClick();
        // 9:16 was the last ratio clicked, so its 168-pixel width is what save stores.
        assertEquals(168, appState.getOriginalBitmap().getWidth());
        assertSame(appState.getOriginalBitmap(), appState.getResultBitmap());
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
    }

    @Test
    public void cancelReturnsNoResult() {
        ActivityCrop crop = open(400, 300);
        Bitmap photo = appState.getOriginalBitmap();
        crop.findViewById(R.id.cancel).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        assertSame(photo, appState.getOriginalBitmap());
    }

    @Test
    public void aPhotoSmallerThanTheRatioCannotBeCroppedToIt() {
        ActivityCrop crop = open(2, 2);
        crop.findViewById(R.id.ratio11btn).performClick();
        assertEquals(0, ShadowToast.shownToastCount());
        int[] tooLarge = {R.id.ratio34btn, R.id.ratio43btn, R.id.ratio169btn, R.id.ratio916btn};
        for (int button : tooLarge) {
            crop.findViewById(button).performClick();
        }
        // Four refused ratios give four toasts, one each, and the earlier 1:1 click gave none.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals(crop.getString(R.string.can_not_crop), ShadowToast.getTextOfLatestToast());
        crop.findViewById(R.id.save).performClick();
        // Save after the refusals keeps the 2x2 photo's width of 2.
        assertEquals(2, appState.getOriginalBitmap().getWidth());
    }
}
