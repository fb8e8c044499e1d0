package com.caltavan.school.model.api;

import basic.common.model.BaseBean;

import com.caltavan.school.model.mine.MineCourseListBean;
import com.caltavan.school.model.user.UserInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The mine page's requests to the app server.
 */
public interface MineApi {
    /** The user's level, gold and membership. */
    @GET("user/info")
    Observable<BaseBean<UserInfo>> getUserInfo(@QueryMap Map<String, String> params);

    /** The user's courses: type 1 bought, 2 collected. */
    @GET("mine/courses")
    Observable<BaseBean<MineCourseListBean>> getCourseList(@QueryMap Map<String, String> params);
}
