// Stand-in for XPage's XPageFragment (com.xuexiang:xpage is not served here): a Fragment that opens and closes pages.
package com.xuexiang.xpage.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A page: opens other pages in its activity and goes back from itself.
 */
public class XPageFragment extends Fragment {

    /**
     * Opens the page of the class with params as its arguments, on the activity's back stack.
     */
    public Fragment openPage(Class<? extends XPageFragment> clazz, Bundle params) {
        return XPageActivity.openPage(requireActivity(), clazz, params);
    }

    /**
     * Closes this page (back to the previous one, or closes the activity when it is the first).
     */
    public void popToBack() {
        if (getActivity() != null) {
            XPageActivity.popToBack(getActivity());
        }
    }

    /**
     * Finds a view in this page's layout. Declared here, in a class with no type parameters, so
     * that pages extending the raw BaseFragment still get the typed result.
     */
    public <T extends View> T findViewById(int id) {
        return getView() == null ? null : getView().findViewById(id);
    }

    /**
     * Implemented by pages that are told when a page they opened is finished.
     */
    public interface OnFragmentFinishListener {
    }
}
