/*
 * Checks that the app's web screens open pages under GlobalResponse.SHARE_URL and react to the
 * page-script bridge. URLs are read from the WebView shadow's last loaded URL, and page fetches
 * the same URL over HTTP to check the content served. The first test walks the points screens to
 * two explanation pages. The second opens the card agreement in WebViewActivity and calls its
 * nativePlugin methods directly, covering the title, the share button and a join that needs a
 * login. The third checks joinAction for URLs outside SHARE_URL.
 */
package com.zenritia.lemonmarket.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zenritia.lemonmarket.Host;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.InfoCardActivity;
import com.zenritia.lemonmarket.activitys.IntegralActivity;
import com.zenritia.lemonmarket.activitys.IntegralTaskActivity;
import com.zenritia.lemonmarket.activitys.LoginActivity;
import com.zenritia.lemonmarket.activitys.WebJFActivity;
import com.zenritia.lemonmarket.activitys.WebViewActivity;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.view.Dialog.DialogShare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The web pages under SHARE_URL that the points screens, the card agreement and the web plugin open. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void thePointsExplanationsOpenTheirPages() throws Exception {
        IntegralActivity home = PointsTest.openPoints();
        home.findViewById(R.id.tvExplain).performClick();
        WebJFActivity explain = Host.next(home);
        assertEquals("积分说明", ((TextView) explain.findViewById(R.id.tv_title)).getText().toString());
        // The test only compares the recorded URL, so it needs no page rendering; page below
        // checks what is served there.
        String url = loaded(explain.findViewById(R.id.wv));
        assertEquals(GlobalResponse.SHARE_URL + "FuelActivity/ActivityDesc", url);
        assertTrue(page(url).contains("每日签到：5分贝"));

        home.findViewById(R.id.llTask).performClick();
        IntegralTaskActivity tasks = Host.next(home);
        // The task screen's help button opens its own description page in WebJFActivity.
        tasks.findViewById(R.id.ibtn_help).performClick();
        WebJFActivity taskHelp = Host.next(tasks);
        url = loaded(taskHelp.findViewById(R.id.wv));
        assertEquals(GlobalResponse.SHARE_URL + "FuelActivity/ActivityTaskDesc", url);
        assertTrue(page(url).contains("分享给好友：仅一次，得10分贝"));
    }

    @Test
    public void theWebContainerShowsTheAgreementSharesAndLogsInForAPage() throws Exception {
        Host.start();
        Host.login("13800000001");
        // The card screen is built directly, not reached by navigation. The preceding start and
        // login set up the app state it reads.
        InfoCardActivity card = Robolectric.buildActivity(InfoCardActivity.class).setup().get();
        card.findViewById(R.id.tv_agreement_detail).performClick();
        WebViewActivity web = Host.next(card);
        String url = loaded(web.webView);
        // Only the path end is fixed; what comes before it is not checked here.
        assertTrue(url.endsWith("FuelActivity/CountriesAgreement"));
        assertTrue(page(url).contains("<title>快捷支付服务协议</title>"));

        // What the page's script does through the "AndroidJs" bridge.
        web.nativePlugin.setTitle("快捷支付服务协议");
        web.nativePlugin.showShare("分享");
        // Idling runs whatever UI work the bridge calls queued before the title and the share
        // button are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("快捷支付服务协议", web.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, web.rlRight.getVisibility());
        web.rlRight.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogShare);
        ShadowDialog.getLatestDialog().findViewById(R.id.linearweixin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing the share option closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A page that needs a login sends a logged-out user through the login screen and back to it.
        GlobalResponse.SP.edit().putBoolean("login", false).commit();
        String detail = GlobalResponse.SHARE_URL + "OneYuanActivity/Detail";
        // While logged out, the server serves the join page with its login prompt.
        assertTrue(page(detail).contains("登录参加"));
        // With login=false, joinAction on this app page starts LoginActivity and finishes the web
        // screen.
        web.nativePlugin.joinAction(detail);
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(web.isFinishing());
        // The login screen is built from the intent the web screen started, so after logging in it
        // can return to the page.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        Host.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        WebViewActivity back = Host.next(login);
        url = loaded(back.webView);
        // After the login, the page is reloaded with an "sk" query parameter appended.
        assertTrue(url.startsWith(detail + "?sk="));
        // With that parameter, the server serves the logged-in version of the page.
        assertTrue(page(url).contains("你已登录"));
    }

    @Test
    public void aPageOffTheAppsServerGetsNoTokenAndNoLogin() throws Exception {
        Host.start();
        Host.login("13800000001");
        String detail = GlobalResponse.SHARE_URL + "OneYuanActivity/Detail";
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("URL", detail)).setup().get();
        web.nativePlugin.joinAction(detail);
        shadowOf(Looper.getMainLooper()).idle();
        // Logged in, a join on a page under SHARE_URL loads it with the "sk" parameter appended.
        assertTrue(loaded(web.webView).startsWith(detail + "?sk="));

        web.nativePlugin.joinAction("http://example.org/join");
        shadowOf(Looper.getMainLooper()).idle();
        // A URL outside SHARE_URL is loaded exactly as given, with no parameter added.
        assertEquals("http://example.org/join", loaded(web.webView));

        GlobalResponse.SP.edit().putBoolean("login", false).commit();
        web.nativePlugin.joinAction("http://example.org/other");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://example.org/other", loaded(web.webView));
        // Logged out and off the server, the URL still loads unchanged, and the web screen is not
        // finished for a login.
        assertFalse(web.isFinishing());
    }

    static String loaded(WebView view) {
        // Reads the URL last given to the WebView shadow, or null if nothing was loaded.
        return shadowOf(view).getLastLoadedUrl();
    }

    /** The page as a browser gets it; it must come as HTML. */
    public static String page(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The content type is checked before the body is read; the type is also the failure
        // message.
        assertTrue(connection.getContentType(), connection.getContentType().startsWith("text/html"));
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads in 4096-byte chunks until read returns 0 or -1, then decodes the bytes as
            // UTF-8.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
