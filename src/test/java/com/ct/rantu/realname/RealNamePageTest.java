/*
 * Tests the page path, which opens when the server says the user is not verified. The page is a
 * dialog fragment whose URL carries fixed parameters and the server's encryptInfo. Its three
 * outcomes map to verify_result 1, -1 and 0 and to res 1, 2 and 3 in the authentication stat, and
 * the page closes in each case. Two further tests bypass the controller: a page opened directly
 * with canCancel=false ignores an outside touch, and a result handler for a config with a page
 * setter reports a server failure to its listener without opening a page.
 */
package com.ct.rantu.realname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import checkserver.CheckServer;

import com.ct.rantu.realname.adapter.RealNamePageSetter;
import com.ct.rantu.realname.core.RealNameConfig;
import com.ct.rantu.realname.core.RealNameRequestHolder;
import com.ct.rantu.realname.core.RealNameResultHandler;
import com.ct.rantu.realname.core.RealNameStateListener;
import com.ct.rantu.realname.core.result.EncryptInfoHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The real-name page and its answers. */
@RunWith(RobolectricTestRunner.class)
public class RealNamePageTest {
    private RealNameHost host;

    @Before
    public void setUp() {
        host = new RealNameHost();
        // NOT_VERIFIED makes every check open the page and issue a new encryptInfo.
        RealNameHost.SERVER.user = CheckServer.User.NOT_VERIFIED;
    }

    private void openPage() throws Exception {
        host.verify("from", "test");
        host.awaitPage();
    }

    private static void touchOutside(Dialog dialog) {
        // ACTION_OUTSIDE is the event Android uses for a touch outside a dialog's window; the
        // coordinates do not matter.
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
    }

    /**
     * Checks the answer, that the page has closed, and the matching authentication stat line. The
     * pairs print in insertion order, as StatFactory's LinkedHashMap keeps them, for example
     * "{from=test, res=1}".
     */
    private Bundle assertAnswer(int verifyResult, String res) throws Exception {
        Bundle result = host.awaitResult();
        assertEquals(verifyResult, result.getInt("verify_result"));
        assertNull(host.page());
        assertTrue(RealNameHost.stats().contains("action=authen_res module=authentication {from=test, res=" + res + "}"));
        return result;
    }

    @Test
    public void notVerified_opensPageWithItsParameters() throws Exception {
        openPage();
        Uri url = Uri.parse(host.page().bundleArguments.getString("realNameUrl"));
        // clearQuery leaves only the scheme, host and path for comparison.
        assertEquals("https://id.uc.cn/next/realname/setRealName", url.buildUpon().clearQuery().build().toString());
        // Key and expected value in pairs. encrypt_info must equal the string the server issued
        // for this very check, so it is passed through unchanged.
        String[] expected = {"canCancel", "true", "display", "mobile", "browser_type", "html5",
                "view", "stand_alone_game", "is_support_alipay_auth", "false", "is_alipay_installed", "false",
                "is_support_mobile_realname", "false", "client_id", "YOUR_CLIENT_ID",
                "encrypt_info", RealNameHost.SERVER.issuedEncryptInfo};
        for (int i = 0; i < expected.length; i += 2) {
            assertEquals(expected[i], expected[i + 1], url.getQueryParameter(expected[i]));
        }
        // Only required to be a positive time, because its exact value depends on the clock.
        assertTrue(Long.parseLong(url.getQueryParameter("current_time_millis")) > 0);
        assertTrue(host.page().getDialog().isShowing());
        assertTrue(RealNameHost.stats().contains("action=auth_page_show module=real_name {}"));
        assertTrue(RealNameHost.stats().contains("action=authen_show module=authentication {from=test}"));
        // No answer is given while the page is still open.
        assertTrue(host.results.isEmpty());

        // The web view stays hidden until the page load finishes.
        assertEquals(View.INVISIBLE, host.webView().getVisibility());
        host.pageAnswers(true);
        assertEquals(View.VISIBLE, host.webView().getVisibility());
    }

    @Test
    public void pageAnswersVerified_closesAndAnswersVerified() throws Exception {
        openPage();
        host.pageAnswers(true);
        assertAnswer(1, "1");
    }

    @Test
    public void pageAnswersNotVerified_answersFailed() throws Exception {
        openPage();
        host.pageAnswers(false);
        // A page answer of not verified gives error_code -103 and res 2.
        assertEquals(-103, assertAnswer(-1, "2").getInt("error_code"));
    }

    @Test
    public void touchOutside_cancels() throws Exception {
        openPage();
        touchOutside(host.page().getDialog());
        // Cancelling by touch gives verify_result 0 and res 3.
        assertAnswer(0, "3");
    }

    @Test
    public void pageThatCannotBeCancelled_staysOnTouchOutside() throws Exception {
        // Opened directly, with no controller behind it, so no answer is expected; only
        // canCancel=false in the URL matters here.
        new RealNamePageSetter().showRealNamePage("https://id.uc.cn/next/realname/setRealName?canCancel=false", null, null);
        Dialog dialog = host.awaitPage().getDialog();
        touchOutside(dialog);
        // Lets any dismissal posted by the touch run before the dialog's state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertNotNull(host.page());
    }

    @Test
    public void typeWithoutPage_reportsTheFailure() throws Exception {
        RealNameConfig config = new RealNameConfig();
        // Type 1 with a page setter present: for a server failure, the test expects only
        // onAuthFailed with the server's code and message. told has no "page ", so onAuthPageShow
        // was never called.
        config.realNameType = 1;
        config.pageSetter = new RealNamePageSetter();
        StringBuilder told = new StringBuilder();
        RealNameStateListener listener = new RealNameStateListener() {
            public void onAuthStart() {}
            public void onAuthPageShow() { told.append("page "); }
            public void onAuthCancelled() {}
            public void onAuthFailed(int authCode, String msg) { told.append(authCode).append(' ').append(msg); }
            public void onAuthSuccess() {}
        };
        EncryptInfoHolder encryptInfo = new EncryptInfoHolder();
        encryptInfo.encryptInfo = "abc";
        new RealNameResultHandler(new RealNameRequestHolder(config), listener).onFailed(5001101, "not verified", encryptInfo);
        // Runs callbacks posted to the main thread before checking what the listener was told.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5001101 not verified", told.toString());
        assertNull(host.page());
    }
}
