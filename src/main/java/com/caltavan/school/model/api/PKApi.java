package com.caltavan.school.model.api;

import basic.common.model.BaseBean;

import com.caltavan.school.model.pk.PKRankBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The PK requests to the app server.
 */
public interface PKApi {
    /** The ranking of the given rankType, with the requesting user's own row. */
    @GET("pk/rank")
    Observable<BaseBean<PKRankBean>> getPkRankList(@QueryMap Map<String, String> params);
}
