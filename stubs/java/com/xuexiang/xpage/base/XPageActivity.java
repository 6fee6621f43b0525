// Stand-in for XPage's XPageActivity (com.xuexiang:xpage is not served here): an AppCompatActivity that hosts pages.
package com.xuexiang.xpage.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.xuexiang.xutil.XUtil;

/**
 * Tells the top activity and places pages (XPageFragment) into the activity's fragment_container.
 */
public class XPageActivity extends AppCompatActivity {

    /**
     * The activity created or resumed last, or null when none is alive.
     */
    public static Activity getTopActivity() {
        return XUtil.getTopActivity();
    }

    /**
     * Puts a new page of the class, with params as its arguments, over the current page of the
     * host's fragment_container, on the back stack.
     */
    static Fragment openPage(FragmentActivity host, Class<? extends XPageFragment> clazz, Bundle params) {
        FragmentManager fm = host.getSupportFragmentManager();
        Fragment page = fm.getFragmentFactory().instantiate(host.getClassLoader(), clazz.getName());
        page.setArguments(params);
        int containerId = host.getResources().getIdentifier("fragment_container", "id", host.getPackageName());
        FragmentTransaction transaction = fm.beginTransaction();
        // The page below is hidden, not removed, so its view and state stay as they are
        Fragment current = fm.findFragmentById(containerId);
        if (current != null) {
            transaction.hide(current);
        }
        transaction.add(containerId, page, clazz.getName())
                .addToBackStack(clazz.getName())
                .commitAllowingStateLoss();
        return page;
    }

    /**
     * Goes back one page; with no page on the back stack the host activity is closed.
     */
    static void popToBack(FragmentActivity host) {
        FragmentManager fm = host.getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            host.finish();
        }
    }
}
