package basic.common.base;

import io.reactivex.disposables.Disposable;

/**
 * A screen that runs requests: it keeps their subscriptions and shows a loading state while they
 * run.
 */
public interface BaseView {
    void composite(Disposable disposable);

    void showLoading(boolean cancelable, String failMsgContent);

    void dismissLoading(boolean alreadyCompleted);
}
