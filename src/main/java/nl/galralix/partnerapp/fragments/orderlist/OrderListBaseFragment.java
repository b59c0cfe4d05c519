/*
 * Base for fragments hosted by OrderListActivity: subclasses receive typed data through updateData
 * and reach the activity's back, loader and title actions through helpers that do nothing when the
 * fragment is detached.
 */
package nl.galralix.partnerapp.fragments.orderlist;

import nl.galralix.partnerapp.activity.OrderListActivity;
import nl.galralix.partnerapp.fragments.mainBaseClass.MainFragmentBase;

public abstract class OrderListBaseFragment<T> extends MainFragmentBase {

    protected OrderListActivity getParentActivity() {
        return ((OrderListActivity) getActivity());
    }

    public abstract void updateData(T data);

    /**
     * getActivity() is null once the fragment is detached, hence the checks.
     */
    protected void onBackPressed() {
        if (getParentActivity() != null) {
            getParentActivity().onBackPressed();
        }
    }

    protected void showLoader(boolean show) {
        if (getParentActivity() != null) {
            getParentActivity().showLoader(show);
        }
    }

    protected void setTitle(String text) {
        if (getParentActivity() != null) {
            getParentActivity().setTitle(text);
        }

    }
}
