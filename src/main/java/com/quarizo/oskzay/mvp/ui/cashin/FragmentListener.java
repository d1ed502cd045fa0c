/*
 * One method, apiCall, taking four boolean flags that are left to each implementer.
 */
package com.quarizo.oskzay.mvp.ui.cashin;

public interface FragmentListener {
    void apiCall(boolean pageLoading, boolean loadOth, boolean isRefreshing, boolean progressBar);
}
