// Stand-in for the QuickSDK channel SDK (no registry serves it): called members only.
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String orderID, String extrasParams, String cpOrderID);

    void onCancel(String orderID);

    void onFailed(String orderID, String extrasParams, String cpOrderID);
}
