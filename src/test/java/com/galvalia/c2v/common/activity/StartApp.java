package com.galvalia.c2v.common.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import jp.co.canonits.c2v.CID18010JACA.R;

/**
 * The README's start: does the user's part on the launcher under Robolectric and prints the screen
 * that it opens. mvn test -Dtest=StartApp -Dncode=... -Dsnno=... (the tests use its helpers).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        NCodeActivity scan = check(System.getProperty("ncode", ""), System.getProperty("snno", ""));
        Intent next = shadowOf(scan).getNextStartedActivity();
        if (next == null) {
            System.out.println("message: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        @SuppressWarnings("unchecked")
        Activity screen = launch((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
        System.out.println("screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    /** Launches the scanning screen, types the code and serial number, taps Check and waits for the answer. */
    static NCodeActivity check(String ncode, String snno) throws InterruptedException {
        NCodeActivity scan = Robolectric.buildActivity(NCodeActivity.class).setup().get();
        ((EditText) scan.findViewById(R.id.ncodeText)).setText(ncode);
        ((EditText) scan.findViewById(R.id.snNoText)).setText(snno);
        scan.findViewById(R.id.checkBtn).performClick();
        finishBackgroundWork();
        return scan;
    }

    /** Starts a screen as the program does, with its intent, shows it and waits for its background work. */
    static <T extends Activity> T launch(Class<T> screen, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        finishBackgroundWork();
        return activity;
    }

    /** Runs the main looper until the progress dialog of newThread is gone. */
    static void finishBackgroundWork() throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog == null || !dialog.isShowing()) {
                return;
            }
            Thread.sleep(20);
        }
    }

    /** Points the app at a local server that takes the calls in place of the web service: path and body, answered 500. */
    static BlockingQueue<String> captureCalls() throws Exception {
        BlockingQueue<String> calls = new LinkedBlockingQueue<String>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            calls.add(exchange.getRequestURI().getPath()
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("c2v.ws.url", "http://127.0.0.1:" + server.getAddress().getPort());
        return calls;
    }

    private static void print(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
    }
}
