/*
 * Shows a tabbed order list and a header button that opens a customer service chat. onCreate binds
 * views, then initAction sets up the header, builds one OrderManagerFragment per tab with an order
 * type argument, and links the ViewPager to the tab layout. An existing chat session is logged out
 * when the screen is created and again when it is destroyed. Pressing the service button logs in
 * as a visitor if needed and then opens the chat screen. Header clicks pass through onClick and
 * SingleClickAspect before handleClick acts on them.
 */
package com.caltavan.school.ui.mine;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import basic.common.base.BaseDataActivity;
import basic.common.util.ToastUtil;
import basic.common.widget.view.FragmentAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.leo.click.SingleClickAspect;

import com.androidkun.xtablayout.XTabLayout;
import com.caltavan.school.R;
import com.caltavan.school.model.manager.UserModel;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import qiu.niorgai.StatusBarCompat;

public class OrderFormManagerActivity extends BaseDataActivity implements View.OnClickListener {

    // 点击防抖切面所需的连接点信息
    private static JoinPoint.StaticPart clickJoinPoint = null;

    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.stl_main)
    XTabLayout stlMain;
    @BindView(R.id.simpleBack)
    ImageView mIvback;
    @BindView(R.id.simpleTitle)
    TextView mTvTitle;
    @BindView(R.id.simpleRightImg)
    ImageView mIvRightImg;
    @BindView(R.id.headerLayout)
    RelativeLayout mRlHeaderLayout;
    @BindView(R.id.view)
    View mView;
    /**
     * Kept so onDestroy can release the bindings.
     */
    private Unbinder mUnBinder;
    private final List<String> mTitles = new ArrayList<>();
    /**
     * Order type for each tab, paired by index with mTitles: tab 2 (已完成) gets type 5. Both must
     * have the same length, or the loop in initAction reads past this array.
     */
    private final int[] mType = {0, 1,  5, 7};
    private ArrayList<Fragment> fragmentList;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("OrderFormManagerActivity.java", OrderFormManagerActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.caltavan.school.ui.mine.OrderFormManagerActivity",
                        "android.view.View", "view", "", "void"), 155);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_form_manager);
        mUnBinder = ButterKnife.bind(this);
        initAction();
        StatusBarCompat.changeToLightStatusBar(OrderFormManagerActivity.this);
    }

    private void initAction() {
       // The header is set up first; it relies on the fields bound in onCreate.
       initTitle();
        fragmentList = new ArrayList<>();
        mTitles.clear();
        mTitles.add("全部");
        mTitles.add("待付款");
        mTitles.add("已完成");
        mTitles.add("已取消");

        // Each fragment gets its own Bundle whose type key selects the list it shows; for i = 1
        // that is type 1 under 待付款.
        for (int i = 0; i < mTitles.size(); i++) {
            OrderManagerFragment orderManagerFragment = new OrderManagerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", mType[i]);
            orderManagerFragment.setArguments(bundle);
            fragmentList.add(orderManagerFragment);
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        vpMain.setAdapter(fragmentAdapter);
        // A limit of 4 covers the three neighbours of any of the four tabs, so every fragment
        // stays created while the screen is open.
        vpMain.setOffscreenPageLimit(4);
        stlMain.setupWithViewPager(vpMain);

        // Ends any earlier chat session when the screen opens, so a later service button press
        // starts with a fresh visitor login; the outcome is only logged.
        if (ChatClient.getInstance().isLoggedInBefore()) {
            ChatClient.getInstance().logout(true, new Callback() {
                @Override
                public void onSuccess() {
                    Log.i("lc_user1", "退出登录成功");
                }

                @Override
                public void onError(int code, String error) {
                    Log.i("lc_user1", "退出登录失败" + code + "//" + error);
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        }

    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        // Both header image buttons use this activity as their listener, since the binding class
        // attaches no click handlers.
        mIvback.setOnClickListener(this);
        mTvTitle.setText("订单管理");
        mTvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        mRlHeaderLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        mIvRightImg.setVisibility(View.VISIBLE);
        mView.setVisibility(View.GONE);
        mIvRightImg.setImageResource(R.mipmap.icon_customer_service);
        mIvRightImg.setOnClickListener(this);
        StatusBarCompat.translucentStatusBar(this, true);
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected String getCustomTitle() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped if binding never completed.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        // Logs the chat session out again on exit; a failure is only logged.
        if (ChatClient.getInstance().isLoggedInBefore()) {
            ChatClient.getInstance().logout(true, new Callback() {
                @Override
                public void onSuccess() {
                    Log.i("lc_user2", "退出登录成功");
                }

                @Override
                public void onError(int code, String error) {
                    Log.i("lc_user2", "退出登录失败" + code + "//" + error);
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        }

    }

    /**
     * Back finishes the screen, the service icon starts the chat login, and other ids do nothing;
     * reached only through the closure.
     */
    static final void handleClick(OrderFormManagerActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.simpleBack:
                activity.finish();
                break;
            case R.id.simpleRightImg:
                activity.loginCEC();
                break;
            default:
                break;
        }
    }

    /**
     * The activity, view and a new join point are packed in the order
     * OrderFormManagerActivityClickClosure.run expects, and SingleClickAspect decides whether
     * handleClick runs.
     */
    @Override
    public void onClick(View view) {
        // 经 SingleClickAspect 过滤重复点击后再执行 handleClick
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            aspect.aroundJoinPoint(new OrderFormManagerActivityClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The loading indicator shown here is dismissed on every outcome: by jumpCEC when a session
     * exists or login succeeds, or in onError before the toast.
     */
    private void loginCEC() {
        showLoading(false, "");
        if (ChatClient.getInstance().isLoggedInBefore()) {
            jumpCEC();
        } else {
            // 以访客身份登录客服
            ChatClient.getInstance().login("C_" + UserModel.getUserId(), "YOUR_VISITOR_PASSWORD", new Callback() {
                @Override
                public void onSuccess() {
                    jumpCEC();
                }

                @Override
                public void onError(int code, String error) {
                    Log.i("lc_error", code + "//" + error);
                    dismissLoading(false);
                    ToastUtil.show(getString(R.string.kefu_login_failed));
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        }
    }

    /**
     * Hides the loading indicator first, then opens the chat screen that IntentBuilder builds with
     * a title and service number.
     */
    private void jumpCEC() {
        dismissLoading(false);
        Intent intent = new IntentBuilder(OrderFormManagerActivity.this).setTitleName("星海学堂客服")
                .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                .build();
        startActivity(intent);
    }

    /**
     * At the call site T is inferred as RuntimeException, so the caught Throwable is rethrown
     * unchanged without a throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
