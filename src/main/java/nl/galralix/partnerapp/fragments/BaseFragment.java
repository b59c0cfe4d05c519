/*
 * Keeps the host activity while the fragment is attached and clears it on detach, so
 * getTargetActivity can return it. Every FragmentActivity is also an Activity, so both fields hold
 * the same object when the host is a FragmentActivity. When neither field is set, the fragment's
 * own getActivity is the fallback.
 */
package nl.galralix.partnerapp.fragments;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import nl.galralix.partnerapp.fragments.mainBaseClass.MainFragmentBase;

public class BaseFragment extends MainFragmentBase {
    protected FragmentActivity mActivity;
    protected Activity targetActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            mActivity = (FragmentActivity) context;
        }
        if (context instanceof Activity) {
            targetActivity = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        mActivity = null;
        targetActivity = null;
    }

    protected Activity getTargetActivity() {
        if (mActivity != null) {
            return mActivity;
        } else if (targetActivity != null) {
            return targetActivity;
        } else {
            return getActivity();
        }
    }

    @Override
    protected void clearLocale() {
        localeHandler.clearAll(getActivity());
    }
}
