/*
 * Feeds a RecyclerView for a personal "mine" screen from one mixed list: an item equal to the
 * string "top" becomes a profile header row, and each MyCourseOrderCollectListBean becomes a
 * course row. getItemViewType picks the row type, onCreateViewHolder inflates the matching layout,
 * and the inner ViewHolder looks up only that type's views by reading the adapter's shared mType
 * field, so mType must be set before each holder is built. onBindViewHolder fills the header from
 * the current UserInfo and membership and each course row from its bean. Clicks either start
 * activities directly, often after a login check, or are passed to the OnItemSelectListener the
 * host sets.
 */
package com.caltavan.school.ui.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.util.GlideImgManager;
import basic.common.util.ImageUrlUtil;
import basic.common.util.SharedPreferencesUtils;
import basic.common.util.StrUtil;
import basic.common.util.ToastUtil;
import basic.common.util.Util;
import basic.common.widget.image.CircularImage;

import cn.leo.click.SingleClick;

import com.caltavan.school.R;
import com.caltavan.school.model.manager.UserModel;
import com.caltavan.school.model.mine.MineCourseListBean;
import com.caltavan.school.model.user.UserInfo;
import com.caltavan.school.ui.homepage.reading.ui.MyReadingActivity;
import com.caltavan.school.ui.user.LoginOauthActivity;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Two row types share one ViewHolder class; a holder built for one type leaves the other type's
 * view fields null, so a bind must only touch fields of the type it was created for.
 */
public class MineContentAdapter extends RecyclerView.Adapter<MineContentAdapter.MineContentViewHolder> {

    /**
     * Used to inflate rows, read resources and preferences, and start every activity this adapter
     * opens.
     */
    Context mContext;
    /**
     * Raw list mixing the header marker string and course beans; getItemViewType tells them apart
     * by runtime type, and the course bind casts items back to the bean class.
     */
    private List mList;
    /**
     * Row-type state. getItemViewType sets it, and onCreateViewHolder and onBindViewHolder set it
     * from their viewType or holder before the ViewHolder constructor and the bind read it.
     */
    private int mType = 1;
    /**
     * Holds the most recently inflated row view across calls, not a per-row value.
     */
    private View view;
    /**
     * View type returned for the header row; also the starting value of mType.
     */
    private int MTOPTYPE = 1;
    /**
     * View type returned for course rows.
     */
    private int MBOTTOMTYPE = 2;
    private int LIVE_IS_DOING = 1;//直播正在进行中

    /**
     * Set through setOnItemSelectListener; may be null, and most click handlers check for that
     * before calling it.
     */
    OnItemSelectListener onItemSelectListener;

    /**
     * The list is kept by reference, so the caller's later changes to it are what getItemCount and
     * the binds see.
     */
    public MineContentAdapter(Context mContext, List mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public MineContentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The layout, and the fields the ViewHolder constructor looks up, follow the viewType.
        mType = i;
        if (mType == MTOPTYPE) {
            // Passing a null parent means the layout_* attributes on the inflated layout's root
            // are not applied against the RecyclerView.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_top, null, false);
            return new MineContentViewHolder(view);
        } else if (mType == MBOTTOMTYPE) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_course, null, false);
            return new MineContentViewHolder(view);
        }
        // A viewType other than 1 or 2 inflates nothing and builds a holder on whatever view the
        // field last held.
        return new MineContentViewHolder(view);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MineContentViewHolder holder, int i) {
        // Re-read from the holder because mType is shared and getItemViewType may have changed it
        // for other positions since this holder was created.
        mType = holder.getItemViewType();

        if (mType == MTOPTYPE) {
            // A null result is treated as logged out and selects the login prompt instead of the
            // gold and experience block.
            UserInfo userInfo = UserModel.getUserInfo();
            // The settings icon opens the login screen when no user is logged in, otherwise the
            // profile edit screen.
            holder.sIvSettings.setOnClickListener(v -> {
                //判断是否登录
                if (!UserModel.isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginOauthActivity.class));
                    return;
                }
                Intent intent = new Intent(mContext, MineInfoEditActivity.class);
                mContext.startActivity(intent);
            });
            //显示默认图片
            GlideImgManager.getInstance().showImg(mContext, holder.sCircularImage, R.mipmap.default_head);
            // The card icon starts hidden on every bind and is shown again only on the member
            // branch.
            holder.sIvCordType.setVisibility(View.GONE);
            if (userInfo != null) {
                holder.sLlNoLogin.setVisibility(View.GONE);
                holder.sLlGoldExp.setVisibility(View.VISIBLE);
                //判断是否是会员，显示不同的样式
                //是会员
                if (userInfo.getIsMember() == 1) {
                    holder.sIvCordType.setVisibility(View.VISIBLE);
                    holder.sTvVipMore.setVisibility(View.VISIBLE);
                    holder.sTvVipDes.setVisibility(View.VISIBLE);
                    holder.sTvVipContent.setVisibility(View.VISIBLE);
                    // Only categories 1, 2 and 4 get their own card icon, background and colours;
                    // any other category leaves those views as the previous bind set them.
                    if (userInfo.getCategory() == 1) {
                        holder.sIvCordType.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_month_card));
                        holder.sRlVip.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_month_vip));
                        holder.sTvVipDes.setText("尊贵的月卡会员");
                        holder.sTvVipDes.setTextColor(mContext.getResources().getColor(R.color.color_8C6B37));
                        holder.sTvVipMore.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_month_vip_more));
                        holder.sTvVipContent.setTextColor(mContext.getResources().getColor(R.color.color_B3925F));
                    } else if (userInfo.getCategory() == 2) {
                        holder.sIvCordType.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_half_a_year_card));
                        holder.sRlVip.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_half_a_year_vip));
                        holder.sTvVipDes.setText("尊贵的半年卡会员");
                        holder.sTvVipDes.setTextColor(mContext.getResources().getColor(R.color.color_205A9D));
                        holder.sTvVipMore.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_half_a_year_vip_more));
                        holder.sTvVipContent.setTextColor(mContext.getResources().getColor(R.color.color_3579CB));
                    } else if (userInfo.getCategory() == 4) {
                        holder.sIvCordType.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_year_card));
                        holder.sRlVip.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_year_vip));
                        holder.sTvVipDes.setText("尊贵的年卡会员");
                        holder.sTvVipDes.setTextColor(mContext.getResources().getColor(R.color.color_80520A));
                        holder.sTvVipMore.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_year_vip_more));
                        holder.sTvVipContent.setTextColor(mContext.getResources().getColor(R.color.color_C29236));
                    }
                    // The begin time must match this pattern exactly; a ParseException is caught
                    // below and leaves the days text as it was.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date d = simpleDateFormat.parse(userInfo.getVipInfo().getBeginTime());
                        long milliseconds = d.getTime();
                        // Whole days since the begin time, truncated by integer division: a begin
                        // time 60 hours ago gives 216000000 ms, and 216000000 / 86400000 is 2,
                        // shown as 2 days.
                        int days = (int) ((System.currentTimeMillis() - milliseconds) / (1000 * 60 * 60 * 24));
                        holder.sTvVipContent.setText("已开通" + days + "天");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                //非会员
                else {
                    // The non-member branch sets its own background, texts, colours and visibility
                    // so nothing from a member bind of a recycled holder stays visible.
                    holder.sRlVip.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_no_vip));
                    holder.sTvVipDes.setText("VIP会员专享福利");
                    holder.sTvVipDes.setTextColor(mContext.getResources().getColor(R.color.color_71758c));
                    holder.sTvVipContent.setText("解锁全部功能");
                    holder.sTvVipContent.setTextColor(mContext.getResources().getColor(R.color.color_9095ab));
                    holder.sTvVipMore.setVisibility(View.VISIBLE);
                    holder.sTvVipDes.setVisibility(View.VISIBLE);
                    holder.sTvVipContent.setVisibility(View.VISIBLE);
                    holder.sTvVipMore.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_no_vip_more));
                    holder.sIvCordType.setVisibility(View.GONE);
                }
                String pic = userInfo.getHeadurl();
                // An empty head URL falls back to a bundled header image; otherwise the formatted
                // URL is loaded with the same drawable as placeholder and error image.
                if (!StrUtil.isEmpty(pic)) {
                    GlideImgManager.getInstance().showImg(mContext, holder.sCircularImage,
                            ImageUrlUtil.formatPictureUrl(pic),R.drawable.bg_game_logo_white,R.drawable.bg_game_logo_white);
                } else {
                    holder.sCircularImage.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.default_header2));
                }

                holder.sTvName.setText(userInfo.getUsername());
                holder.sTvGradeSchool.setText(Util.getGrade(userInfo.getGrade()));
                // The level gets a suffix character appended, so level 3 is shown as "3级".
                holder.sTvGrade.setText(userInfo.getLevel() + "级");
                // The gold count is turned into text by string concatenation.
                holder.sTvGold.setText(userInfo.getGold() + "");
            } else {
                // The logged-out case only swaps these two blocks; name, grade and gold views keep
                // their earlier text.
                holder.sLlNoLogin.setVisibility(View.VISIBLE);
                holder.sLlGoldExp.setVisibility(View.GONE);
            }
            // The click re-checks login, then uses the userInfo captured at bind time, not a fresh
            // read, to choose between the member centre, given the VIP type as extra "mType", and
            // the VIP purchase screen.
            holder.sTvVipMore.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    //判断是否登录
                    if (!UserModel.isLogin()) {
                        mContext.startActivity(new Intent(mContext, LoginOauthActivity.class));
                        return;
                    }
                    if (userInfo.getIsMember() == 1) {
                        mContext.startActivity(new Intent(mContext, MemberCenterActivity.class)
                                .putExtra("mType", userInfo.getVipInfo().getVipType()));
                    } else {
                        mContext.startActivity(new Intent(mContext, VipBuyActivity.class));
                    }
                }
            });
            holder.tvCourseTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {

                }
            });
            // Only opens the login screen when nobody is logged in; a logged-in click does
            // nothing.
            holder.sLlNoLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    //判断是否登录
                    if (!UserModel.isLogin()) {
                        mContext.startActivity(new Intent(mContext, LoginOauthActivity.class));
                        return;
                    }
                }
            });

            // The reading, mistakes, message and order entries have no navigation of their own;
            // each only forwards to the listener.
            holder.sRlReading.setOnClickListener(v -> {
                //阅读点击
                if (null != onItemSelectListener) {
                    onItemSelectListener.jumpReadingMain();
                }
            });
            holder.sTvErrorBook.setOnClickListener(v -> {
                //错题本
                if (null != onItemSelectListener) {
                    onItemSelectListener.jumpMisTakes();
                }
            });
            holder.sTvMessage.setOnClickListener(v -> {
                //消息
                if (null != onItemSelectListener) {
                    onItemSelectListener.jumpMessage();
                }
            });
            // The club card exchange screen is gated behind the same login check as the other
            // direct activity launches.
            holder.sTvClubCard.setOnClickListener(v -> {
                //判断是否登录
                if (!UserModel.isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginOauthActivity.class));
                    return;
                }
                mContext.startActivity(new Intent(mContext, ClubCardExchangeActivity.class));
            });
            holder.sTvOrderManage.setOnClickListener(v -> {
                //订单管理
                if (null != onItemSelectListener) {
                    onItemSelectListener.jumpOrderFormManager();
                }
            });

            // Both tab views are passed to the purchased and collected callbacks so the listener
            // can restyle the pair together.
            holder.sTvPurchased.setOnClickListener(v -> {
                //已购点击
                if (null != onItemSelectListener) {
                    onItemSelectListener.setClickPurchased(holder.sTvPurchased, holder.sTvCollected);
                }
            });
            holder.sTvCollected.setOnClickListener(v -> {
                //收藏点击
                if (null != onItemSelectListener) {
                    onItemSelectListener.setClickCollected(holder.sTvPurchased, holder.sTvCollected);
                }
            });

            // Tapping the avatar only asks the listener to change it; no picker is opened here.
            holder.sCircularImage.setOnClickListener(v -> {
                //头像点击
                if (null != onItemSelectListener) {
                    onItemSelectListener.changeHeadImg();
                }
            });

            // Unlike the reading area above, this entry starts the reading activity itself after
            // the login check.
            holder.sRlReadingSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    //判断是否登录
                    if (!UserModel.isLogin()) {
                        mContext.startActivity(new Intent(mContext, LoginOauthActivity.class));
                        return;
                    }
                    MyReadingActivity.start(mContext);
                }
            });

            // A list of size one means the header being bound is the only row, so there are no
            // course rows and the empty block with its course-browsing button is shown.
            if (mList.size() == 1) {
                holder.sLlEmpty.setVisibility(View.VISIBLE);
                // The button asks the listener to finish the activity.
                holder.sTvLookCourse.setOnClickListener(v -> {
                    if (null != onItemSelectListener) {
                        onItemSelectListener.finishActivity();
                    }
                });
            } else {
                holder.sLlEmpty.setVisibility(View.GONE);
            }

            //联系客服
            holder.sTvKefu.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    //判断是否登录
                    if (!UserModel.isLogin()) {
                        mContext.startActivity(new Intent(mContext, LoginOauthActivity.class));
                        return;
                    }
                    loginCEC();
                }
            });

            //修改年级
            holder.mRlGrade.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    // Called without a null check, so the listener must be set before the grade
                    // row is tapped.
                    onItemSelectListener.jumpGrade();
                }
            });

            //我的财富
            holder.mRlGold.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    // Same precondition as the grade row: the listener must already be set.
                    onItemSelectListener.jumpGold();
                }
            });

            //邀请朋友
            if (mList.size() >= 1) {
                // An empty stored value hides the banner image.
                if (StrUtil.isEmpty(SharedPreferencesUtils.getString(mContext, "mine_ad_sp", "mine_ad"))) {
                    holder.sIvInviteFriends.setVisibility(View.GONE);
                } else {
                    holder.sIvInviteFriends.setVisibility(View.VISIBLE);
                    GlideImgManager.getInstance().showImg(mContext, holder.sIvInviteFriends,
                            ImageUrlUtil.formatPictureUrl(SharedPreferencesUtils.getString(mContext, "mine_ad_sp", "mine_ad").split("#")[2]),
                            R.drawable.bg_game_logo_white,R.drawable.bg_game_logo_white);
                }

                // The click reads the preference again, so a value stored after the bind is the
                // one passed to the listener.
                holder.sIvInviteFriends.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SingleClick
                    public void onClick(View v) {
                        if (null != onItemSelectListener) {
                            onItemSelectListener.jumpInviteFriends(SharedPreferencesUtils.getString(mContext, "mine_ad_sp", "mine_ad").split("#")[1],
                                    SharedPreferencesUtils.getString(mContext, "mine_ad_sp", "mine_ad").split("#")[0]);
                        }
                    }
                });
            }

        } else if (mType == MBOTTOMTYPE) {
            // The item at this position is cast to the bean class; getItemViewType chose this type
            // only for such beans.
            MineCourseListBean.MyCourseOrderCollectListBean bean = (MineCourseListBean.MyCourseOrderCollectListBean) mList.get(i);
            holder.sTvNameBottom.setText(bean.getTitle());
            // isLive 0 hides the live label; 1 sets its text; visibility for the other cases is
            // settled in the purchase block further down.
            if (bean.getIsLive() == 0) {
                //录播
                holder.sTvLive.setVisibility(View.GONE);
            } else if (bean.getIsLive() == 1) {
                //直播
                holder.sTvLive.setText(mContext.getString(R.string.live_is_doing));
            }
            // The study button always forwards to jumpRaeading with this row's title, id, exmsg,
            // cbid and adapter position.
            holder.sBtnReading.setOnClickListener(v -> {
                //去学习
                if (null != onItemSelectListener) {
                    onItemSelectListener.jumpRaeading(bean.getTitle(), bean.getId(), bean.getExmsg(), bean.getCbid(), i);
                }
            });
            // Tapping the whole row opens reading for a purchased course and the course details
            // for a collected one, passing the title as both module name and title.
            holder.sLlContainer.setOnClickListener(v -> {
                if (null != onItemSelectListener) {
                    if (bean.isIsbuy() == 1) {
                        //跳转阅读页
                        onItemSelectListener.jumpRaeading(bean.getTitle(), bean.getId(), bean.getExmsg(), bean.getCbid(), i);
                    } else {
                        onItemSelectListener.jumpCourseDetails(bean.getTitle(), bean.getChildIds(), bean.getTitle(), bean.getId(), bean.getIsRecord());
                    }
                }
            });
            // This visibility is set again in the purchase block right after, which decides what
            // stays on screen.
            if (bean.isVisibleGoLearn()) {
                holder.sBtnReading.setVisibility(View.VISIBLE);
            } else {
                holder.sBtnReading.setVisibility(View.GONE);
            }

            // Purchased rows always show the study button and use pay time to expiration date as
            // the validity range; the live label follows isLive 1 only.
            if (bean.isIsbuy() == 1) {
                //已购
                holder.sBtnReading.setVisibility(View.VISIBLE);
                holder.sTvValidity.setText("课程有效期：" + bean.getPayTime() + "-" + bean.getExpirationDate());
                if (bean.getIsLive() == 1) {
                    holder.sTvLive.setVisibility(View.VISIBLE);
                } else {
                    holder.sTvLive.setVisibility(View.GONE);
                }
            } else {
                //否则为收藏
                holder.sBtnReading.setVisibility(View.GONE);
                //是直播显示下面的字段
                if (bean.getIsLive() == 1) {
                    holder.sTvLive.setVisibility(View.VISIBLE);
                    holder.sTvValidity.setText("课程有效期：" + bean.getLiveStartTime() + "-" + bean.getLiveEndTime());
                } else if (bean.getIsLive() == 2) {
                    holder.sTvLive.setVisibility(View.GONE);
                    holder.sTvValidity.setText("课程有效期：" + bean.getLiveStartTime() + "-" + bean.getLiveEndTime());
                } else if (bean.getIsLive() == 0) {
                    //不是直播显示下面的字段
                    holder.sTvLive.setVisibility(View.GONE);
                    holder.sTvValidity.setText("课程有效期：" + bean.getCourseStartTime() + "-" + bean.getCourseEndTime());
                }
            }
            //课程封面
            GlideImgManager.getInstance().showImg(mContext,holder.sIvImage,bean.getCoverImg(),R.drawable.bg_game_logo_white,R.drawable.bg_game_logo_white);

        }
    }

    /**
     * 登入CEC
     */
    final void loginCEC() {
        //判断是否登录
        if (ChatClient.getInstance().isLoggedInBefore()) {
            jumpCEC();
        } else {
            // The chat user name is the app user id with a "C_" prefix, so user id 42 signs in as
            // "C_42".
            ChatClient.getInstance().login("C_" + UserModel.getUserId(), "YOUR_CHAT_PASSWORD", new Callback() {
                @Override
                public void onSuccess() {
                    jumpCEC();
                }

                @Override
                public void onError(int i, String s) {
                    // A failed login is logged with its code and message and reported to the user
                    // with a toast; no retry follows.
                    Log.i("lc_error", i + "//" + s);
                    ToastUtil.show(mContext.getString(R.string.kefu_login_failed));
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        }
    }

    /**
     * 跳到客服界面
     */
    private void jumpCEC() {
        // Builds the chat screen intent with a fixed title and service IM number, then starts it
        // from the adapter's context.
        Intent intent = new IntentBuilder(mContext)
                .setTitleName("示例客服中心")
                .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                .build();
        mContext.startActivity(intent);
    }

    @Override
    public int getItemViewType(int position) {
        //这里做个判断 判断是上下哪个view显示
        if (mList.get(position) instanceof String && "top".equals(mList.get(position))) {
            //上面的view
            mType = MTOPTYPE;
        } else if (mList.get(position) instanceof MineCourseListBean.MyCourseOrderCollectListBean) {
            //下面的view
            mType = MBOTTOMTYPE;
        }

        // An item matching neither test returns whatever mType last held, which starts at 1.
        return mType;
    }

    @Override
    public int getItemCount() {
        // Every item, the header marker included, counts as one row.
        return mList.size();
    }

    /**
     * Replaces any earlier listener; passing null turns off the checked callbacks.
     */
    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    /**
     * Callbacks the host screen implements for navigation and tab changes this adapter does not
     * handle itself.
     */
    public interface OnItemSelectListener {

        void setClickPurchased(TextView purchased, TextView collected);

        void setClickCollected(TextView purchased, TextView collected);

        /**
         * The last argument is the adapter position of the row that was tapped.
         */
        void jumpRaeading(String title, int id, String exmsg, int cdid, int position);

        void jumpCourseDetails(String moduleName,String ids,String title,int cid,int isrecord);

        void jumpReadingMain();

        void jumpMisTakes();

        void jumpMessage();

        void jumpOrderFormManager();

        void changeHeadImg();

        void finishActivity();

        /**
         * The invite banner passes stored field 1 as the title and field 0 as the URL.
         */
        void jumpInviteFriends(String title, String url);

        void jumpGrade();

        void jumpGold();
    }

    /**
     * Declared as a non-static inner class so its constructor can read the adapter's current mType
     * and look up only the views of that row type.
     */
    public class MineContentViewHolder extends RecyclerView.ViewHolder {

        /**
         * Header-row views; they stay null in a holder built for a course row.
         */
        private ImageView sIvInviteFriends;//邀请朋友
        private LinearLayout sLlGoldExp;
        private LinearLayout sLlNoLogin;//未登录的时候显示这个控件
        private CircularImage sCircularImage;//头像
        private ImageView sIvCordType;//卡类型
        private RelativeLayout sRlVip;//背景图整体
        private TextView sTvVipDes;//卡描述
        private TextView sTvVipContent;//已开通多少天/解锁全部功能
        private TextView sTvVipMore;//会员专享
        private TextView sTvKefu;//联系客服
        private ImageView sIvSettings;//设置
        private TextView sTvName;//名字
        private TextView sTvGradeSchool;//年级
        private TextView sTvGrade;//等级
        private TextView sTvGold;//金币
        private RelativeLayout sRlReading;//阅读区域
        private TextView sTvErrorBook;//错题本
        private TextView sTvMessage;//消息
        private TextView sTvClubCard;//会员卡兑换
        private TextView sTvOrderManage;//订单管理
        private TextView sTvPurchased;//已购
        private TextView sTvCollected;//收藏
        private LinearLayout sLlEmpty;//空白页面区域
        private TextView sTvLookCourse;//去选课按钮
        private RelativeLayout mRlGrade;//年级
        private RelativeLayout mRlGold;//我的财富
        private TextView sRlReadingSecond;//阅读区域详细
        private TextView tvCourseTitle;

        /**
         * Course-row views; they stay null in a holder built for the header row.
         */
        private LinearLayout sLlContainer;// 整体容器
        private RoundedImageView sIvImage;//封面
        private TextView sTvLive;//直播
        private TextView sTvNameBottom;//名字
        /**
         * Looked up in the constructor but never set in the bind shown here.
         */
        private TextView sTvData;//时间
        private TextView sTvValidity;//有效期
        private Button sBtnReading;//去学习


        public MineContentViewHolder(@NonNull View itemView) {
            super(itemView);

            // The choice depends on the mType value onCreateViewHolder set just before building
            // this holder, not on the itemView itself.
            if (mType == MTOPTYPE) {
                //上面的view
                sIvInviteFriends = itemView.findViewById(R.id.iv_invite_friends);
                sLlNoLogin = itemView.findViewById(R.id.ll_no_login);
                sLlGoldExp = itemView.findViewById(R.id.ll_gold_exp);
                sCircularImage = itemView.findViewById(R.id.ci_icon);
                sIvCordType = itemView.findViewById(R.id.iv_cord_type);
                sRlVip = itemView.findViewById(R.id.rl_vip);
                sTvVipDes = itemView.findViewById(R.id.tv_vip_des);
                sTvVipContent = itemView.findViewById(R.id.tv_vip_content);
                sTvVipMore = itemView.findViewById(R.id.tv_vip_more);
                sTvKefu = itemView.findViewById(R.id.tv_kefu);
                sIvSettings = itemView.findViewById(R.id.iv_settings);
                sTvName = itemView.findViewById(R.id.tv_name);
                sTvGradeSchool = itemView.findViewById(R.id.tv_grade_school);
                sTvGrade = itemView.findViewById(R.id.tv_grade);
                sTvGold = itemView.findViewById(R.id.tv_gold);
                sRlReading = itemView.findViewById(R.id.rl_reading);
                sTvErrorBook = itemView.findViewById(R.id.tv_error_book);
                sTvMessage = itemView.findViewById(R.id.tv_message);
                sTvClubCard = itemView.findViewById(R.id.tv_club_card);
                sTvOrderManage = itemView.findViewById(R.id.tv_order_manage);
                sTvPurchased = itemView.findViewById(R.id.tv_purchased);
                sTvCollected = itemView.findViewById(R.id.tv_collected);
                sLlEmpty = itemView.findViewById(R.id.ll_empty);
                sTvLookCourse = itemView.findViewById(R.id.tv_look_course);
                mRlGrade = itemView.findViewById(R.id.rl_grade);
                mRlGold = itemView.findViewById(R.id.rl_gold);
                sRlReadingSecond = itemView.findViewById(R.id.tv_reading);
                tvCourseTitle = itemView.findViewById(R.id.tv_course_title);
            } else if (mType == MBOTTOMTYPE) {
                //下方的view
                sLlContainer = itemView.findViewById(R.id.container);
                sIvImage = itemView.findViewById(R.id.iv_image);
                sTvLive = itemView.findViewById(R.id.tv_live);
                // The course layout reuses the tv_name id; this is a separate field from the
                // header's name view.
                sTvNameBottom = itemView.findViewById(R.id.tv_name);
                sTvData = itemView.findViewById(R.id.tv_date);
                sTvValidity = itemView.findViewById(R.id.tv_validity);
                sBtnReading = itemView.findViewById(R.id.btn_reading);
            }
        }
    }
}
