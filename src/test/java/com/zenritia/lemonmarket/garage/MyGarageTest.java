/*
 * Exercises my garage, reached from the mine tab: an online valuation shows in its history,
 * becomes the garage car, is revalued with a new mileage and then deleted; a car is added with a
 * gallery photo that is cropped and uploaded, then edited; and an empty form or a stale login is
 * refused. Each test starts from cleared statics and no garage or valuation rows for the test
 * user. fillAndSave and addCar are shared with RentSellTest. Server rows are read through
 * Screens.mine, and raw HTTP goes through fetch and post.
 */
package com.zenritia.lemonmarket.garage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenritia.lemonmarket.Host;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.AssessActivity;
import com.zenritia.lemonmarket.activitys.LoginActivity;
import com.zenritia.lemonmarket.activitys.MainActivity;
import com.zenritia.lemonmarket.activitys.MyCarInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** My garage with its valuation history, and adding or editing the garage car with a photo. */
@RunWith(RobolectricTestRunner.class)
public class MyGarageTest {

    @Before
    public void freshStart() {
        Screens.freshState();
        Host.server().table("garage").removeAll(Screens.mine("garage"));
        Host.server().table("valuations").removeAll(Screens.mine("valuations"));
    }

    static TextView rowText(ListView list, int position, int id) {
        // A fresh row view is built from the adapter; child 0 is the row's content and child 1 its
        // swipe menu (see Screens.swipeMenu), so the id is looked up in the content only.
        return ((ViewGroup) list.getAdapter().getView(position, null, list)).getChildAt(0).findViewById(id);
    }

    /** In the car form: a car (the trim at that place), a registration date, the mileage and a city; then saves. */
    static void fillAndSave(Activity form, int trim, String mileage) {
        form.findViewById(R.id.tv_car).performClick();
        Screens.pickCar(0, 0, trim);
        form.findViewById(R.id.tv_time).performClick();
        // Registration date two years back.
        Host.pickDate(form.findViewById(R.id.ll_data), 2);
        ((EditText) form.findViewById(R.id.tv_mileage)).setText(mileage);
        form.findViewById(R.id.tv_city).performClick();
        Screens.pickCity();
        form.findViewById(R.id.btn_submit).performClick();
        // Waiting for the form to finish means the saved row is on the server before callers read
        // it.
        Host.until(form::isFinishing);
    }

    /** From an empty garage: adds a car through the car form and comes back to the garage. */
    static void addCar(ActivityController<?> garage) throws ClassNotFoundException {
        Activity list = garage.get();
        // The no-car placeholder is the entry point, so the garage must be empty when this is
        // called.
        list.findViewById(R.id.ll_nocar).performClick();
        fillAndSave(Screens.controller(list).get(), 0, "3");
        // Restarting the garage makes it reload; the wait ends once the car list is shown.
        Screens.resume(garage);
        Host.until(() -> list.findViewById(R.id.wmv).getVisibility() == View.VISIBLE);
    }

    @Test
    public void listsTheGarageAndItsHistoryReplacesTheCarValuesItAndDeletes() throws Exception {
        MainActivity main = Screens.startLoggedIn();
        AssessTest.fill(main, "5");
        main.findViewById(R.id.assess_btn).performClick();
        // The back button leaves the result screen, so the valuation's stored row is the one the
        // garage history must list.
        Host.opened(main).findViewById(R.id.ibtn_login_back).performClick();
        JsonObject online = Screens.mine("valuations").get(0);

        ActivityController<?> garage = Screens.garage(main);
        Activity screen = garage.get();
        ListView cars = screen.findViewById(R.id.wmv);
        ListView history = screen.findViewById(R.id.wmv_history);
        // The history loads asynchronously, so the wait is for exactly the one online valuation.
        Host.until(() -> history.getAdapter() != null && history.getAdapter().getCount() == 1);
        // The placeholder stays visible while the history has a row, because the cars list and the
        // history list are separate.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_nocar).getVisibility());
        assertEquals(online.get("CarName").getAsString(), rowText(history, 0, R.id.tv_name).getText().toString());

        // Menu entry 0 on the history row, once confirmed, makes that valuation the garage car.
        // Its Appraisement equals the valuation's EvalPrice, and the row shows it wrapped, e.g.
        // "12.5" as "估值:12.5万".
        Screens.swipeMenu(history, 0, 0);
        Screens.press(Screens.alert(), DialogInterface.BUTTON_POSITIVE);
        Host.until(() -> cars.getVisibility() == View.VISIBLE);
        assertEquals(online.get("CarName").getAsString(), rowText(cars, 0, R.id.tv_name).getText().toString());
        String price = Screens.mine("garage").get(0).get("Appraisement").getAsString();
        assertEquals(online.get("EvalPrice").getAsDouble(), Double.parseDouble(price), 0);
        assertEquals("估值:" + price + "万", rowText(cars, 0, R.id.tv_appraisement).getText().toString());

        screen.findViewById(R.id.tv_assess).performClick();
        // Revaluing from the garage opens AssessActivity with the garage car filled in; submitting
        // mileage 6 makes a second valuation.
        AssessActivity assess = Host.next(screen);
        assertEquals(online.get("CarName").getAsString(), ((TextView) assess.findViewById(R.id.tv_car)).getText().toString());
        ((EditText) assess.findViewById(R.id.tv_mileage)).setText("6");
        assess.findViewById(R.id.btn_submit).performClick();
        Host.opened(assess);
        List<JsonObject> valuations = Screens.mine("valuations");
        JsonObject car = Screens.mine("garage").get(0);
        assertEquals("6", car.get("Mileage").getAsString());
        // Index 1 relies on the server appending the new valuation after the online one; the
        // garage row takes on its price and mileage.
        assertEquals(valuations.get(1).get("EvalPrice").getAsDouble(), car.get("Appraisement").getAsDouble(), 0);

        Screens.resume(garage);
        // After restarting, the history holds both valuations.
        Host.until(() -> history.getAdapter().getCount() == 2);
        // Menu entry 1 on the second history row deletes that valuation, leaving one row both on
        // screen and on the server.
        Screens.swipeMenu(history, 1, 1);
        Screens.press(Screens.alert(), DialogInterface.BUTTON_POSITIVE);
        Host.until(() -> history.getAdapter().getCount() == 1);
        assertEquals(1, Screens.mine("valuations").size());

        // Menu entry 1 on the car row deletes the garage car, which brings the placeholder back.
        Screens.swipeMenu(cars, 0, 1);
        Screens.press(Screens.alert(), DialogInterface.BUTTON_POSITIVE);
        Host.until(() -> screen.findViewById(R.id.ll_nocar).getVisibility() == View.VISIBLE);
        assertTrue(Screens.mine("garage").isEmpty());
    }

    @Test
    public void addsTheCarWithAPhotoThenEditsIt() throws Exception {
        // The photo flow uses external storage and the camera. Both are granted up front, and the
        // storage directory is created so the photo file below can be written.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Environment.getExternalStorageDirectory().mkdirs();
        MainActivity main = Screens.startLoggedIn();
        ActivityController<?> garage = Screens.garage(main);
        garage.get().findViewById(R.id.ll_nocar).performClick();
        MyCarInfoActivity form = (MyCarInfoActivity) Screens.controller(garage.get()).get();

        form.findViewById(R.id.fl_img).performClick();
        // Item 1 of the photo choice dialog starts the gallery; the test answers it with a JPEG it
        // writes itself.
        Screens.alert().getListView().performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult gallery = shadowOf(form).getNextStartedActivityForResult();
        File photo = new File(Environment.getExternalStorageDirectory(), "photo.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // After the gallery result, the form must start a crop on the same Uri; the crop result
        // carries the bitmap in the "data" extra, and the form then uploads it and shows the
        // success toast.
        ShadowActivity.IntentForResult crop = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Uri.fromFile(photo), crop.intent.getData());
        shadowOf(form).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888)));
        Host.until(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        fillAndSave(form, 1, "3");
        JsonObject car = Screens.mine("garage").get(0);
        String url = car.get("ImageUrl").getAsString();
        // The image URL must be under the server's upload path, which is its API URL with "/api/"
        // swapped for "/upload/".
        assertTrue(url, url.startsWith(Host.server().url().replace("/api/", "/upload/")));
        byte[] uploaded = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "image.jpg").toPath());
        // The bytes served back must equal the image.jpg the form wrote to external storage, which
        // proves the upload carried that file.
        assertArrayEquals(uploaded, fetch(url));

        Screens.resume(garage);
        ListView cars = garage.get().findViewById(R.id.wmv);
        Host.until(() -> cars.getVisibility() == View.VISIBLE);
        assertEquals(car.get("CarName").getAsString(), rowText(cars, 0, R.id.tv_name).getText().toString());
        // Menu entry 0 on the car row opens the edit form for the same car.
        Screens.swipeMenu(cars, 0, 0);
        MyCarInfoActivity edit = (MyCarInfoActivity) Screens.controller(garage.get()).get();
        assertEquals(car.get("CarName").getAsString(), ((TextView) edit.findViewById(R.id.tv_car)).getText().toString());
        ((EditText) edit.findViewById(R.id.tv_mileage)).setText("4");
        edit.findViewById(R.id.btn_submit).performClick();
        Host.until(edit::isFinishing);
        JsonObject edited = Screens.mine("garage").get(0);
        // Editing must keep the car's Id and photo URL and change only what was typed.
        assertEquals(car.get("Id"), edited.get("Id"));
        assertEquals("4", edited.get("Mileage").getAsString());
        assertEquals(url, edited.get("ImageUrl").getAsString());
    }

    @Test
    public void anEmptyFieldIsRefusedAndALoginElsewhereLeadsBackToTheLoginScreen() throws Exception {
        MainActivity main = Screens.startLoggedIn();
        ActivityController<?> garage = Screens.garage(main);
        garage.get().findViewById(R.id.ll_nocar).performClick();
        MyCarInfoActivity form = (MyCarInfoActivity) Screens.controller(garage.get()).get();
        ((EditText) form.findViewById(R.id.tv_mileage)).setText("3");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("信息不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // Logging the same account in again over raw HTTP makes the app's token stale.
        post("User/Login", "mobile=" + Screens.PHONE + "&password=e14fcd72fc01736928c70c08a0328de5");
        Activity again = Screens.garage(main).get();
        // Reopening the garage makes its load fail; the switch to LoginActivity comes after the
        // async response, so the wait peeks without consuming the intent.
        Host.until(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    static byte[] fetch(String url) throws Exception {
        // Reads the whole body. An error status surfaces as an IOException from getInputStream and
        // fails the test.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /** Another device logs in with the same account, so the app's token goes stale. */
    static void post(String path, String form) throws Exception {
        // setDoOutput makes this a POST with a UTF-8 form-encoded body. The 200 check fails the
        // test if the server refuses the request, and closing the input stream completes the
        // exchange.
        HttpURLConnection connection = (HttpURLConnection) new URL(Host.server().url() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, connection.getResponseCode());
        connection.getInputStream().close();
    }
}
