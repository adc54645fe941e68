package com.sybeno.tkl.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command (see README, "Start"): launches the program's activity under Robolectric with
 * the device stand-ins, prints each screen it shows, the texts, pictures and buttons on it, and what
 * it hands to the system, and takes the user's doings from standard input, one a line:
 * {@code tap X Y}, {@code drag X1 Y1 X2 Y2}, {@code back}, {@code link URI}, {@code push KEY=VALUE ...},
 * {@code allow}, {@code deny}, {@code restart}, {@code wait SECONDS}, {@code quit}. The end of the
 * input quits too.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private static final String ACTIVITY = "com.sybeno.tkl.androidcommon.tklfree.TklFreeAndroidLauncherActivity";
    private static final String END = "\u0000end";
    private static final String COMMANDS = "? commands: tap X Y, drag X1 Y1 X2 Y2, back, link URI, push KEY=VALUE ..., allow, deny, restart, "
            + "wait SECONDS, quit";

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

    private final Set<Object> told = Collections.newSetFromMap(new IdentityHashMap<>());

    /** What the program handed to the system since the last call: activities, permission requests, notifications, alarms. */
    private void printWhatLeft(Device device) {
        Application application = RuntimeEnvironment.getApplication();
        for (Intent intent = shadowOf(application).getNextStartedActivity(); intent != null; intent = shadowOf(application).getNextStartedActivity()) {
            if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                System.out.println("opens " + describe(intent));
            }
        }
        ShadowActivity.PermissionsRequest request = shadowOf(device.activity()).getLastRequestedPermission();
        if (request != null && told.add(request)) {
            System.out.println("asks permission " + String.join(" ", request.requestedPermissions));
        }
        for (Notification notification : shadowOf(application.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (told.add(notification)) {
                System.out.println("notification \"" + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + "\": "
                        + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(application.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            if (told.add(alarm)) {
                System.out.println("alarm " + LocalDateTime.ofInstant(Instant.ofEpochMilli(alarm.getTriggerAtMs()), ZoneId.systemDefault())
                        .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            }
        }
    }

    /** An intent's action, data and, for a chooser or a share, its title, subject, text and the intent it offers. */
    private static String describe(Intent intent) {
        StringBuilder line = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) {
            line.append(' ').append(intent.getDataString());
        }
        for (String extra : new String[]{Intent.EXTRA_TITLE, Intent.EXTRA_EMAIL, Intent.EXTRA_SUBJECT, Intent.EXTRA_TEXT}) {
            Object value = intent.getExtras() == null ? null : intent.getExtras().get(extra);
            if (value != null) {
                line.append(' ').append(extra.substring(extra.lastIndexOf('.') + 1).toLowerCase()).append(" \"")
                        .append(value instanceof String[] ? String.join(", ", (String[]) value) : value).append('"');
            }
        }
        Intent offered = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        return offered == null ? line.toString() : line + ": " + describe(offered);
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
        Consumer<String> screens = name -> System.out.println("screen " + name);
        device.onScreenChange(screens);
        String shown = null;
        boolean commandDone = true;
        while (true) {
            printNewLogs();
            printWhatLeft(device);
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
            Device before = device;
            try {
                switch (words[0]) {
                    case "tap":
                        device.tap(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                        break;
                    case "drag":
                        device.drag(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
                        break;
                    case "back":
                        device.back();
                        break;
                    case "link":
                        device = device.open(Device.linkIntent(words[1]));
                        break;
                    case "push":
                        Map<String, String> data = new LinkedHashMap<>();
                        for (int i = 1; i < words.length; i++) {
                            data.put(words[i].substring(0, words[i].indexOf('=')), words[i].substring(words[i].indexOf('=') + 1));
                        }
                        device = device.open(Device.pushIntent(data));
                        break;
                    case "allow":
                    case "deny":
                        if (shadowOf(device.activity()).getLastRequestedPermission() == null) {
                            throw new IllegalArgumentException("the program asked for no permission");
                        }
                        device.answerPermissionRequest(words[0].equals("allow"));
                        break;
                    case "restart":
                        device = device.restart(null);
                        break;
                    case "wait":
                        device.frames(Float.parseFloat(words[1]));
                        break;
                    case "":
                        break;
                    default:
                        System.out.println(COMMANDS);
                }
            } catch (IndexOutOfBoundsException | NumberFormatException e) {
                System.out.println(COMMANDS);
            } catch (IllegalArgumentException e) {
                System.out.println("? " + e.getMessage());
            }
            if (device != before) {
                System.out.println("screen " + device.screenName());
                device.onScreenChange(screens);
            }
        }
        printNewLogs();
        System.out.println("quit");
        device.close();
    }
}
