/*
 * Walks the whole flow once and prints each step. A not-verified user gets the page, and the page
 * answers verified. Then a verified server answer stores the flag, and a third request is answered
 * from that flag without a new server call. The printed check count also includes checks made by
 * any earlier tests in the same JVM, since the server is shared.
 */
package com.ct.rantu.realname;

import checkserver.CheckServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the host asks the module, three times, whether its user has passed the real-name check.
 * Run with: mvn -q test -Dtest=RealNameExample
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameExample {
    @Test
    public void run() throws InterruptedException {
        RealNameHost host = new RealNameHost();
        // NOT_VERIFIED makes the first request open the page instead of answering at once.
        RealNameHost.SERVER.user = CheckServer.User.NOT_VERIFIED;

        // "from" comes back in the authentication stat lines as {from=example}.
        host.verify("from", "example");
        // The page's URL and web view exist only after the looper has shown the dialog fragment.
        host.awaitPage();
        System.out.println("page open: " + host.page().bundleArguments.getString("realNameUrl"));
        // Finishes the page load, then reports verified from the page's script interface; the
        // answer follows.
        host.pageAnswers(true);
        System.out.println("first answer: " + host.awaitResult());

        RealNameHost.SERVER.user = CheckServer.User.VERIFIED;
        host.verify("from", "example");
        System.out.println("second answer: " + host.awaitResult());
        // Waits for the flag to be written; without this wait the third request could go to the
        // server again.
        RealNameHost.runUntil(() -> host.preferences().contains("sp_game_vr_download"));
        host.verify("from", "example");
        System.out.println("third answer, from the stored flag: " + host.awaitResult());
        System.out.println("server checks: " + RealNameHost.SERVER.checks);
        RealNameHost.stats().forEach(System.out::println);
    }
}
