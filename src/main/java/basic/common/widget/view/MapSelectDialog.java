/*
 * Shows a full-width dialog pinned to the bottom of the screen that offers map options. The
 * constructor stores a list of package names, inflates the layout, binds the four TextViews and
 * then reveals each option whose package name is in the list. Clicks go to onClick, which passes
 * the chosen option to the registered listener, if one is set, and dismisses the dialog. Cancel
 * only dismisses.
 */
package basic.common.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.leo.click.SingleClick;

import com.caltavan.school.R;

import java.util.ArrayList;
import java.util.List;

public class MapSelectDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.tv_gaode)
    TextView mTvGD;
    @BindView(R.id.tv_baidu)
    TextView mTvBD;
    @BindView(R.id.tv_tencent)
    TextView mTvTencent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    private Unbinder mUnBinder;
    private List<String> mList = new ArrayList<>();
    private LayoutInflater inflater;

    /**
     * This is optional and is read only at click time. If it is left null, an option click still
     * dismisses the dialog but calls nothing.
     */
    private OnMapItemClickListener onMapItemClickListener;

    public void setOnMapItemClickListener(OnMapItemClickListener mapItemClickListener){
        this.onMapItemClickListener = mapItemClickListener;
    }

    public interface OnMapItemClickListener{
        void selectGD();
        void selectBD();
        void selectTencent();
    }

    public MapSelectDialog(@NonNull Context context,List<String> list) {
        super(context, R.style.bottom_dialog);
        this.mList = list;
        initParams(context);
    }

    /**
     * The order matters. setContentView must run before ButterKnife.bind, which finds the views in
     * the window's decor view. bind must run before initAction, which uses the bound fields.
     */
    private void initParams(@NonNull Context context) {
        inflater = LayoutInflater.from(getContext());
        setContentView(inflater.inflate(R.layout.dialog_map_select, null));

        // Makes the window span the screen width, sizes its height to the content and anchors it
        // to the bottom edge.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);

        mUnBinder = ButterKnife.bind(this);

        initAction();
    }

    private void initAction() {
        // Each list entry is compared exactly with three package names, and a match makes that
        // option visible. Duplicate entries only set it again, and other entries are ignored. An
        // option with no match keeps the visibility the layout gives it. A null list throws at
        // size().
        for (int i = 0; i < mList.size(); i++) {
            if(mList.get(i).equals("com.baidu.BaiduMap")){
                mTvBD.setVisibility(View.VISIBLE);
            }
            if(mList.get(i).equals("com.autonavi.minimap")){
                mTvGD.setVisibility(View.VISIBLE);
            }
            if(mList.get(i).equals("com.tencent.map")){
                mTvTencent.setVisibility(View.VISIBLE);
            }
        }

        mTvGD.setOnClickListener(this);
        mTvBD.setOnClickListener(this);
        mTvTencent.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Each option notifies the listener before it dismisses the dialog. A view id other than
        // these four does nothing.
        switch (v.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_gaode:
                if(null != onMapItemClickListener){
                    onMapItemClickListener.selectGD();
                }
                dismiss();
                break;
            case R.id.tv_baidu:
                if(null != onMapItemClickListener){
                    onMapItemClickListener.selectBD();
                }
                dismiss();
                break;
            case R.id.tv_tencent:
                if(null != onMapItemClickListener){
                    onMapItemClickListener.selectTencent();
                }
                dismiss();
                break;
        }
    }
}
