/*
 * Declares the backend's HTTP endpoints for Retrofit. Each method returns an RxJava Observable
 * that sends the request when subscribed and emits the response converted to the named model
 * class. Most POST methods take a RequestBody that the caller builds, so the caller sets its
 * content type and format. GET methods send their arguments as query parameters, and the
 * @FormUrlEncoded methods send form fields, with paging values such as pageNum and pageSize passed
 * as strings. Paths that begin with "/" resolve from the host root of the base URL, while those
 * without it (getimgCode, deviceIndexList, affairList) resolve relative to the base URL's path.
 */
package com.daldevel.bhzy.network;

import com.daldevel.bhzy.bean.AdminModel;
import com.daldevel.bhzy.bean.AffairListModel;
import com.daldevel.bhzy.bean.AlertHisModel;
import com.daldevel.bhzy.bean.AttendanceModel;
import com.daldevel.bhzy.bean.CommModel;
import com.daldevel.bhzy.bean.DeviceIndexModel;
import com.daldevel.bhzy.bean.DeviceModel;
import com.daldevel.bhzy.bean.ImgCodeModel;
import com.daldevel.bhzy.bean.LoginModel;
import com.daldevel.bhzy.bean.ModuleModel;
import com.daldevel.bhzy.bean.NewsModel;
import com.daldevel.bhzy.bean.PersonInfoModel;
import com.daldevel.bhzy.bean.PersonModel;
import com.daldevel.bhzy.bean.SetAttendModel;
import com.daldevel.bhzy.bean.SetModel;
import com.daldevel.bhzy.bean.UpdateAppModel;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiClient {
    /**
     * Fields of an interface are implicitly public static final, so these page paths are constants
     * that any class can read through ApiClient. No method here refers to them.
     */
    String APPLY_DETAIL = "/apply1.html";
    String USER_ABOUT = "/about.html";
    String USER_NEWS_DETAIL = "/news.html";
    String USER_SERVICE = "/agreement.html";

    //用户注册
    @POST("/api/OrgAdmin/add")
    Observable<LoginModel> register(@Body RequestBody info);

    //用户登录
    @POST("/api/OrgAdmin/login")
    Observable<LoginModel> login(@Body RequestBody info);

    //验证-图片验证码
    @POST("api/user/getimgCode")
    Observable<ImgCodeModel> getimgCode(@Body RequestBody info);
    //验证-短信验证码
    @POST("/api/user/sentCode")
    Observable<CommModel> sendsms(@Body RequestBody info);

    //修改密码
    @POST("/api/user/resetPwd")
    Observable<LoginModel> changPwd(@Body RequestBody info);


    //各板块配置
    @GET("/api/OrgAdmin/config")
    Observable<SetModel> SetConfig(@Query("personno") String personno);
    //获取管理员下设备列表;配置权限用
    @GET("/api/OrgAdmin/Devs")
    Observable<SetModel> AdminDevs(@Query("personno") String personno);
    //获取单个成员配置的设备
    @GET("/api/devemployee/dev")
    Observable<DeviceModel> memberDev(@Query("personno") String personno);
    //修改成员配置的设备
    @POST("/api/member/update")
    Observable<CommModel> memberUpdate(@Body RequestBody info);
    //人脸设置状态
    @GET("/api/personnelBaseSet")
    Observable<ModuleModel> getModule(@Query("devempid") String devempid);
    //获取app最新版本号
    @POST("/api/system/apkversion")
    Observable<UpdateAppModel> getAppVersion(@Body RequestBody info);

    //管理员添加 - 下级管理员
    @POST("/api/OrgAdmin/add")
    Observable<AdminModel> adminAdd(@Body RequestBody info);
    //管理员列表
    @GET("/api/OrgAdmin/list")
    Observable<AdminModel> adminList(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    //修改我的密码
    @POST("/api/OrgAdmin/changpwd")
    Observable<LoginModel> changMyPwd(@Body RequestBody info);
    //注销管理员
    @POST("/api/OrgAdmin/cancellation")
    Observable<CommModel> cancelLation(@Body RequestBody info);


    //人员模块分页列表
    @GET("/api/personnel/list")
    Observable<PersonModel> personList(@Query("pertype") String pertype, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);
    //人员模块添加
    @POST("/api/personnel/add")
    Observable<PersonModel> personnelAdd(@Body RequestBody info);
    //人员模块修改
    @POST("/api/personnel/update")
    Observable<PersonModel> personnelUpdate(@Body RequestBody info);
    //人员模块删除
    @POST("/api/personnel/delete")
    Observable<CommModel> personnelDelete(@Body RequestBody info);
    //删除人员授权
    @GET("/api/devemployee/delete")
    Observable<CommModel> personDelAuth(@Query("devempid") String devempid);

    //单个人员详细信息
    @GET("/api/authorized/Detail")
    Observable<PersonInfoModel> personDetail(@Query("devempid") String devempid);


    //设备的引入/新增/解绑
    @POST("/api/device/add")
    Observable<DeviceModel> deviceAdd(@Body RequestBody info);
    //设备的删除
    @GET("/api/device/delete")
    Observable<CommModel> deviceDelete(@Query("deviceids") String deviceids);
    //设备的修改
    @POST("/api/device/update")
    Observable<DeviceModel> deviceUpdate(@Body RequestBody info);
    //设备导入后列表
    @GET("/api/device/list")
    Observable<DeviceModel> deviceList(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize, @Query("wisdomType") String wisdomType);
    //设备的首页列表（供控制区域显示）
    @GET("api/device/indexlist")
    Observable<DeviceIndexModel> deviceIndexList(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize, @Query("wisdomType") String wisdomType);


    //mqtt获取推送信息
    @POST("/mqtt/newslist.php")
    Observable<NewsModel> getNewsList1(@Body RequestBody info);
    //授权人员的分页列表
    @GET("/api/authorized/list")
    Observable<PersonModel> authorizedList(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize, @Query("devno") String devno, @Query("type") String type, @Query("pertype") String pertype);
    //单个授权人员操作
    @POST("/api/devemployee/add")
    Observable<CommModel> devemployeeAdd(@Body RequestBody info);
    /**
     * Updates one person's authorization on a device using a body the caller builds, as a pair
     * with devemployeeAdd above, and the reply is read as CommModel.
     */
    @POST("/api/devemployee/update")
    Observable<CommModel> devemployeeUpdate(@Body RequestBody info);
    /**
     * Removes one authorization, with devempid sent as a query parameter, through the same GET
     * path that personDelAuth uses.
     */
    @GET("/api/devemployee/delete")
    Observable<CommModel> devemployeeDel(@Query("devempid") String devempid);
    //多个授权操作
    @GET("/api/devemployee/repeatToDev")
    Observable<CommModel> repeatToDev(@Query("pernos") String pernos, @Query("devno") String devno);
    //多个人从设备删除授权
    @GET("/api/devemployee/deletes")
    Observable<CommModel> authDelDevicePerson(@Query("devempids") String devempids);

    //多个人从设备修改授权
    @POST("/api/devemployee/personAdds")
    Observable<CommModel> authDevicePerson(@Body RequestBody info);


    //获取考勤配置
    @GET("/api/oxOrgAttendance/getent")
    Observable<SetAttendModel> orgAttendanceGetent(@Query("devempid") String devempid);
    //修改考勤配置时间段
    @POST("/api/oxOrgAttendance/edit")
    Observable<CommModel> editAttendanceTime(@Body RequestBody info);

    //后勤事务设备
    @GET("api/OrgAffair/list")
    Observable<AffairListModel> affairList(@Query("type") String type, @Query("beginTime") String beginTime, @Query("endTime") String endTime, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize,@Query("orderByColumn") String orderByColumn,@Query("isAsc") String isAsc);
    //后勤事务设备添加
    @POST("/api/OrgAffair/add")
    Observable<CommModel> affairAdd(@Body RequestBody info);
    //获取后勤视频列表
    @POST("/api/OrgAffair/getmp4")
    Observable<CommModel> getAffairMp4(@Body RequestBody info);

    //获取新闻类别表
    @POST("/api/user/helplist")
    Observable<NewsModel> getNewsList(@Body RequestBody info);


    //签到考勤时间
    @GET("/api/oxOrgAttendance/list")
    Observable<AttendanceModel> attendanceList(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);


    //获取预警推送信息
    @POST("/api/personAlertHistory/list")
    Observable<AlertHisModel> alertHistoryList(@Body RequestBody info);

    //个人识别记录
    @POST("/api/personHistory/list")
    Observable<PersonModel> personHistoryList(@Body RequestBody info);





    //获取news页面banner
    @FormUrlEncoded
    @POST("/api/orgaffair/getmp4")
    Observable<String> getNewsBanner(@Field("data") String timestamp, @Field("user_key") String data);
    //登录接口
    @FormUrlEncoded
    @POST("/platform/app/login/board")
    Observable<LoginModel> login2(@Field("account") String timestamp, @Field("password") String data, @Field("user_key") String user_key);
    //得到人员信息，展示积分，加入群组id
    @FormUrlEncoded
    @POST("/v1/userinfo/userprofile")
    Observable<String> userprofile(@Field("data") String timestamp, @Field("user_key") String data);
    //用户注册
    @FormUrlEncoded
    @POST("/lv/reg")
    Observable<String> regist(@Field("data") String timestamp, @Field("user_key") String data);
    //获取帖子、资讯、参会等信息
    @FormUrlEncoded
    @POST("/v1/userinfo/notice-center")
    Observable<String> noticeCenter(@Field("data") String timestamp, @Field("user_key") String data);

    @FormUrlEncoded
    @POST("/api/OrgAffair/getmp4State")//根据事务编号查询视频状态
    Observable<CommModel> getAffairMp4State(@Field("eventNo") String eventNo);
}
