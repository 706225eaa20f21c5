/*
 * Plays the host app under Robolectric for the tests. The constructor turns the verify switch on,
 * points the framework Environment at a fresh Activity, attaches and creates the module
 * application, and initialises the controller, in that order. verify() sends the message, and
 * answers collect in results. Answers and pages that depend on the server or the dialog arrive
 * later, so the await methods pump the main looper until they appear or five seconds pass.
 * Web-page behaviour is imitated through the shadow WebView's client and its UGPSDK interface.
 */
package com.ct.rantu.realname;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import cn.brivovia.genericframework.basic.FrameworkFacade;

import checkserver.CheckServer;

import com.ct.rantu.R;
import com.ct.rantu.realname.adapter.RealNameFragment;
import com.ct.rantu.realname.core.widget.RealNameWebView;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the host app under Robolectric, as its module framework would: an Activity for the
 * framework's Environment, the module application and the controller, and the check server that
 * the module's service talks to.
 */
public final class RealNameHost {
    /** One server a run: the module's service takes its address at first use. */
    public static final CheckServer SERVER = startServer();

    /**
     * setup() drives the Activity through create, start and resume, so a dialog fragment can be
     * shown on it.
     */
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    public final RealNameController controller = new RealNameController();
    /**
     * Answers in arrival order; awaitResult takes them from the front.
     */
    public final List<Bundle> results = new ArrayList<>();

    /**
     * Runs once, when the class loads. maso.base_url must be set before the ServiceClient stub
     * first builds its Retrofit, which reads the property only once, so every host in the JVM
     * shares this one server.
     */
    private static CheckServer startServer() {
        try {
            CheckServer server = new CheckServer();
            System.setProperty("maso.base_url", server.baseUrl());
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public RealNameHost() {
        // Every new host turns the switch on; a test that wants it off sets it after construction.
        System.setProperty("realname_verify_switch", "true");
        // FrameworkFacade holds a single Environment, so each new host replaces the Activity that
        // pages are shown on.
        FrameworkFacade.getInstance().getEnvironment().setHostActivity(activity);
        RealNameModuleApplication application = new RealNameModuleApplication();
        application.attach(activity.getApplicationContext(), "realname");
        application.onCreate();
        controller.onInit();
    }

    /**
     * The same file that RealNameCheckTest plants flags in and the module stores its verified
     * timestamp in.
     */
    public SharedPreferences preferences() {
        return activity.getApplicationContext().getSharedPreferences("realname", Context.MODE_PRIVATE);
    }

    /** Sends msg_verify_real_name with string params given as key, value, ... */
    public void verify(String... params) {
        Bundle bundle = new Bundle();
        // Params are read as key, value pairs. An odd count makes params[i + 1] go past the end
        // and throw.
        for (int i = 0; i < params.length; i += 2) {
            bundle.putString(params[i], params[i + 1]);
        }
        // Each answer is appended to results; the controller may call this at once or later.
        controller.handleMessage("msg_verify_real_name", bundle, results::add);
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    public static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of idle plus a 10 ms sleep, about five seconds in total. A timeout returns
        // quietly, so callers must check what they got.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    public Bundle awaitResult() throws InterruptedException {
        runUntil(() -> !results.isEmpty());
        // null when no answer arrived in time.
        return results.isEmpty() ? null : results.remove(0);
    }

    public RealNameFragment page() {
        // Environment shows each fragment with its class name as the tag, so this finds the open
        // page, or null once it has closed.
        return (RealNameFragment) activity.getFragmentManager().findFragmentByTag(RealNameFragment.class.getName());
    }

    public RealNameFragment awaitPage() throws InterruptedException {
        // Also waits for the view, because webView() looks up its container.
        runUntil(() -> page() != null && page().getView() != null);
        return page();
    }

    public RealNameWebView webView() {
        // The web view is the first child of the webview_container view.
        return (RealNameWebView) ((ViewGroup) page().getView().findViewById(R.id.webview_container)).getChildAt(0);
    }

    /** The web page's own part: its load finishes, then it calls UGPSDK.authResult. */
    public void pageAnswers(boolean verified) {
        RealNameWebView webView = webView();
        // The load finishes first and the script answer comes second; RealNamePageTest expects the
        // web view to be hidden before this and visible after.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://id.uc.cn/next/realname/setRealName");
        ((RealNameWebView.RealNameInterface) shadowOf(webView).getJavascriptInterface("UGPSDK")).authResult(verified);
    }

    public static List<String> stats() {
        // Only the messages of tag "stat", in logged order; each one is a line written by
        // StatFactory.commit.
        return ShadowLog.getLogsForTag("stat").stream().map(log -> log.msg).collect(Collectors.toList());
    }
}
