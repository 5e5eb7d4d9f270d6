// Stand-in for the QuickSDK channel SDK (no registry serves it): called members only.
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
