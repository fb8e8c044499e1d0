/*
 * Subscriptions handed to composite are gathered in one CompositeDisposable. The loading dialog is
 * built on the first showLoading and reused after that. onDestroy disposes every gathered request
 * and dismisses the dialog before the activity is torn down.
 */
package basic.common.base;

import basic.common.widget.view.BaseDialog;

import com.caltavan.school.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A screen that loads data: its requests end with it, and it shows the loading dialog of
 * BaseDialog while they run.
 */
public abstract class BaseDataActivity extends BaseActivity implements BaseView {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BaseDialog loading;

    @Override
    public void composite(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showLoading(boolean cancelable, String failMsgContent) {
        if (loading == null) {
            loading = new BaseDialog(this, R.style.dialogLoading);
        }
        loading.showLoading(cancelable, failMsgContent);
    }

    @Override
    public void dismissLoading(boolean alreadyCompleted) {
        if (loading != null) {
            loading.dismissLoading(alreadyCompleted);
        }
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        // False is passed because the requests were disposed rather than completed; this does
        // nothing when no dialog was ever created.
        dismissLoading(false);
        super.onDestroy();
    }
}
