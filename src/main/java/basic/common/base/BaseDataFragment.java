package basic.common.base;

import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's pages: its requests end with the page, and its loading state is shown by the
 * hosting screen when that screen is a BaseView.
 */
public abstract class BaseDataFragment extends Fragment implements BaseView {
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected abstract String getCustomTitle();

    @Override
    public void composite(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showLoading(boolean cancelable, String failMsgContent) {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).showLoading(cancelable, failMsgContent);
        }
    }

    @Override
    public void dismissLoading(boolean alreadyCompleted) {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).dismissLoading(alreadyCompleted);
        }
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
