package com.sybeno.tkl.start;

import android.app.Activity;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command (see README, "Start"): launches the program's activity under Robolectric with
 * the device stand-ins, prints each screen it shows and the texts and buttons on it, and takes the
 * device's touches and keys from standard input, one a line: {@code tap X Y}, {@code back},
 * {@code wait SECONDS}, {@code quit}. The end of the input quits too.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private static final String ACTIVITY = "com.sybeno.tkl.androidcommon.tklfree.TklFreeAndroidLauncherActivity";
    private static final String END = "\u0000end";

    /** Run by Maven (exec:java@start), whose -D properties (tkl.* among them) the program sees. */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("The program stopped: " + failure.getException());
            failure.getException().printStackTrace();
        }
        System.out.flush();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private int printedLogs;

    private void printNewLogs() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; printedLogs < logs.size(); printedLogs++) {
            ShadowLog.LogItem item = logs.get(printedLogs);
            if (item.type >= Log.WARN) {
                System.out.println("log " + "VDIWEA".charAt(item.type - Log.VERBOSE) + "/" + item.tag + ": " + item.msg
                        + (item.throwable == null ? "" : " " + item.throwable));
            }
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void run() throws Exception {
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    lines.add(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            lines.add(END);
        }, "standard input");
        reader.setDaemon(true);
        reader.start();

        String activity = System.getProperty("start.activity", ACTIVITY);
        System.out.println("start " + activity + " on a " + Device.WIDTH + "x" + Device.HEIGHT + " screen");
        Device device = Device.start((Class<? extends Activity>) Class.forName(activity), null);
        System.out.println("screen " + device.screenName());
        device.onScreenChange(name -> System.out.println("screen " + name));
        String shown = null;
        boolean commandDone = true;
        while (true) {
            printNewLogs();
            if (commandDone) {
                // The listing after each command, when it changed; a screen change shows at once.
                String now = device.describe();
                if (!now.equals(shown)) {
                    System.out.print(now);
                    shown = now;
                }
                commandDone = false;
            }
            if (device.isFinished()) {
                System.out.println("the program has ended");
                break;
            }
            System.out.flush();
            String line = lines.poll(10, TimeUnit.MILLISECONDS);
            if (line == null) {
                // Nothing to do yet: the program goes on as on a device.
                device.frames(0.05f);
                continue;
            }
            String[] words = line.trim().split("\\s+");
            if (line.equals(END) || words[0].equals("quit")) {
                break;
            }
            System.out.println("> " + line.trim());
            commandDone = true;
            try {
                switch (words[0]) {
                    case "tap":
                        device.tap(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                        break;
                    case "back":
                        device.back();
                        break;
                    case "wait":
                        device.frames(Float.parseFloat(words[1]));
                        break;
                    case "":
                        break;
                    default:
                        System.out.println("? commands: tap X Y, back, wait SECONDS, quit");
                }
            } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
                System.out.println("? commands: tap X Y, back, wait SECONDS, quit");
            }
        }
        printNewLogs();
        System.out.println("quit");
        device.close();
    }
}
