package basic.common.base;

import basic.common.util.ToastUtil;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of one request of a BaseView: hands the answer to onSuccess, toasts an error, and ends
 * the view's loading state either way.
 */
public abstract class BaseCallback<T> extends DisposableObserver<T> {
    private final BaseView view;

    public BaseCallback(BaseView view) {
        this.view = view;
    }

    public abstract void onSuccess(T value);

    @Override
    public void onNext(T value) {
        view.dismissLoading(true);
        onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        view.dismissLoading(false);
        ToastUtil.show(String.valueOf(e.getMessage()));
    }

    @Override
    public void onComplete() {
        view.dismissLoading(true);
    }
}
