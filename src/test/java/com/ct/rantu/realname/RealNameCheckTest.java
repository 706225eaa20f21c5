/*
 * Tests how the module answers msg_verify_real_name, following the order of its checks: the verify
 * switch first, then an encrypted timestamp stored under sp_game_vr_download, then the check
 * server. Each test builds a fresh host in setUp, but SERVER is one static instance for the whole
 * run, so each test sets SERVER.user itself and compares SERVER.checks with a snapshot instead of
 * expecting zero. Answers are Bundles: verify_result is 1 when verified and -1 on failure, and a
 * failure also carries error_code and error_msg.
 */
package com.ct.rantu.realname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import checkserver.CheckServer;

import com.vellatia.commonlibrary.crypto.CryptoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The check, from the switch and the stored flag to the server. */
@RunWith(RobolectricTestRunner.class)
public class RealNameCheckTest {
    /**
     * Shared with every other test in the JVM. Its checks counter only grows, so only differences
     * from a snapshot mean anything.
     */
    private static final CheckServer SERVER = RealNameHost.SERVER;
    private RealNameHost host;

    @Before
    public void setUp() {
        host = new RealNameHost();
    }

    /**
     * Plants a flag in the same "realname" preferences file that the host reads, under the key the
     * module writes after a verified server answer.
     */
    private void storeFlag(String value) {
        host.preferences().edit().putString("sp_game_vr_download", value).commit();
    }

    /**
     * The failure shape: verify_result -1, together with the expected code and message.
     */
    private static void assertFailed(Bundle result, int code, String msg) {
        assertEquals(-1, result.getInt("verify_result"));
        assertEquals(code, result.getInt("error_code"));
        assertEquals(msg, result.getString("error_msg"));
    }

    @Test
    public void switchOff_answersVerifiedAtOnce() {
        // Set after the host is built, because the RealNameHost constructor turns the switch back
        // on.
        System.setProperty("realname_verify_switch", "false");
        int checks = SERVER.checks.get();
        host.verify();
        // The answer is read straight from the list with no wait, so with the switch off it must
        // arrive during verify() itself. The checks and stats asserts then show that no server
        // call was made and no stat was logged.
        assertEquals(1, host.results.remove(0).getInt("verify_result"));
        assertEquals(checks, SERVER.checks.get());
        assertTrue(RealNameHost.stats().isEmpty());
    }

    @Test
    public void storedFlag_answersVerifiedWithoutServerCall() throws Exception {
        // A positive number, encrypted with the module's key. The server is set to SIGNED_OUT, so
        // a server call would fail with 401, and a verified answer can only come from the flag.
        storeFlag(CryptoUtil.encrypt("1765000000000".getBytes(), CryptoUtil.KEY));
        SERVER.user = CheckServer.User.SIGNED_OUT;
        int checks = SERVER.checks.get();
        host.verify();
        assertEquals(1, host.awaitResult().getInt("verify_result"));
        assertEquals(checks, SERVER.checks.get());
        // The two stat lines must appear in this order: start first, then success.
        assertTrue(RealNameHost.stats().get(0).startsWith("action=auth_start module=real_name"));
        assertTrue(RealNameHost.stats().get(1).startsWith("action=auth_success module=real_name"));
    }

    @Test
    public void serverVerified_answersVerifiedAndStoresTimestamp() throws Exception {
        SERVER.user = CheckServer.User.VERIFIED;
        long before = System.currentTimeMillis();
        host.verify();
        assertEquals(1, host.awaitResult().getInt("verify_result"));
        // The answer can arrive before the flag is written, so the test pumps the looper until the
        // key exists.
        RealNameHost.runUntil(() -> host.preferences().contains("sp_game_vr_download"));
        String stored = host.preferences().getString("sp_game_vr_download", null);
        long time = Long.parseLong(new String(CryptoUtil.decrypt(stored, CryptoUtil.KEY)));
        // The stored value is the time of the successful check, so it must fall between the
        // moments before and after it.
        assertTrue(time >= before && time <= System.currentTimeMillis());

        // Once the flag is stored, even a signed-out server gives a verified answer, because the
        // flag is checked before the server.
        SERVER.user = CheckServer.User.SIGNED_OUT;
        host.verify();
        assertEquals(1, host.awaitResult().getInt("verify_result"));
    }

    @Test
    public void failures_reportTheirCodeAndMessage() throws Exception {
        SERVER.user = CheckServer.User.IN_REVIEW;
        host.verify();
        // A server state code and message are passed through unchanged.
        assertFailed(host.awaitResult(), 5001102, "real name in review");

        SERVER.user = CheckServer.User.SIGNED_OUT;
        host.verify();
        // An HTTP 401 arrives through the MasoObservables stub as an ApiException carrying the
        // status and its reason phrase.
        assertFailed(host.awaitResult(), 401, "Unauthorized");

        SERVER.user = CheckServer.User.BUSY;
        host.verify();
        // A state with no data (the BUSY case) gives -102 and no message, rather than the server's
        // own code.
        assertFailed(host.awaitResult(), -102, null);
    }

    @Test
    public void storedFlagThatIsNoPositiveTimestamp_countsAsNone() throws Exception {
        // IN_REVIEW makes any server call fail, so -1 shows that the flag was ignored and the
        // server was asked.
        SERVER.user = CheckServer.User.IN_REVIEW;
        // The three flags cover: text that does not decrypt (CryptoUtil.decrypt gives null), text
        // that decrypts to a non-number, and text that decrypts to zero.
        for (String flag : new String[] {"not encrypted", CryptoUtil.encrypt("abc".getBytes(), CryptoUtil.KEY),
                CryptoUtil.encrypt("0".getBytes(), CryptoUtil.KEY)}) {
            storeFlag(flag);
            host.verify();
            // The flag is passed as the assert message, so a failure names the flag that caused
            // it.
            assertEquals(flag, -1, host.awaitResult().getInt("verify_result"));
        }
    }
}
