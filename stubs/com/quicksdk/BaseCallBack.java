// Stand-in for the QuickSDK channel SDK (no registry serves it): called members only.
package com.quicksdk;

public interface BaseCallBack {
    void onSuccess(Object... objects);

    void onFailed(Object... objects);
}
