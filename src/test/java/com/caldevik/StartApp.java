/*
 * Runs the app from its launcher as a JUnit test and prints each screen it reaches via print,
 * which writes the activity's simple name and then its screen() text. With no login property it
 * stops at the login screen. Otherwise it types the credentials on the tab chosen by role, waits
 * for the outcome, and steps through one optional list screen to the home screen.
 */
package com.caldevik;

import android.app.Activity;
import android.widget.ListView;

import com.caldevik.ui.SplashActivity;
import com.caldevik.ui.home.MainActivity;
import com.caldevik.ui.login.LoginActivity;

import org.junit.Test;

/**
 * The app's start: runs the manifest's launcher on the stand-in server and prints the screen reached.
 * With -Dlogin=ACCOUNT -Dpassword=PASSWORD -Drole=parent|teacher|principal it logs in and prints the home screen.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        String account = System.getProperty("login");
        SplashActivity splash = launch();
        print(splash);
        LoginActivity login = next(LoginActivity.class);
        print(login);
        if (account == null) {
            return;
        }
        String role = System.getProperty("role", "parent");
        // Maps the role to the login tab index: "teacher" gives 1, "principal" gives 2, and
        // anything else gives 0, including the default "parent" or a misspelt role.
        int tab = role.equals("teacher") ? 1 : role.equals("principal") ? 2 : 0;
        typeLogin(login, account, System.getProperty("password", ""), tab);
        // Waiting stops once the login activity is finishing or tv_login is enabled again. The
        // check below tells which case happened: a login screen that is still open is printed and
        // ends the test.
        waitUntil(() -> login.isFinishing() || login.findViewById(R.id.tv_login).isEnabled());
        if (!login.isFinishing()) {
            print(login);
            return;
        }
        Activity reached = next();
        print(reached);
        // Any screen other than MainActivity is passed by tapping the first line of the first list
        // row's text. The activity after that must be MainActivity, or the cast below fails.
        if (!(reached instanceof MainActivity)) {
            tapItem(reached, screenOf(((ListView) reached.findViewById(R.id.listView)).getChildAt(0)).split("\\n")[0]);
            reached = next();
        }
        MainActivity main = (MainActivity) reached;
        // Printing waits until the home screen's text contains this word.
        waitUntil(() -> screen(main).contains("学校"));
        print(main);
    }

    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        System.out.print(screen(activity));
    }
}
