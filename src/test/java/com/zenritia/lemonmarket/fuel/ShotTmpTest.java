package com.zenritia.lemonmarket.fuel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.PayActivity;
import com.zenritia.lemonmarket.activitys.SubmitOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotTmpTest {
    @Test
    public void shots() throws Exception {
        SubmitOrderActivity submit = PurchaseTest.openSubmitOrder("13800000001", 500);
        submit.findViewById(R.id.layout_integral).performClick();
        shot(submit, "/tmp/fuel_submit.png");
        Intent i = new Intent(submit, PayActivity.class);
        i.putExtra("totalPrice", "200.0"); i.putExtra("payPrice", "190.0");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, i).setup().get();
        shot(pay, "/tmp/fuel_pay.png");
    }

    static void shot(Activity a, String file) throws Exception {
        View screen = a.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
