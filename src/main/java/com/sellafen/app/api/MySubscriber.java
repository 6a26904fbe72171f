/*
 * RxJava subscriber that ties a request to a BaseView: it can show a loading indicator on start,
 * hides it when the stream ends, and turns errors into user tips. onError checks the throwable in
 * three independent passes: HTTP status, IO exception type and ApiException code. Codes it does
 * not list show nothing. With no BaseView every callback returns without effect. onNext is empty,
 * so callers override it to consume results.
 */
package com.sellafen.app.api;

import com.sellafen.app.base.BaseView;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.base.SizeMessage;
import com.sellafen.app.utils.SPUtils;

import io.reactivex.subscribers.ResourceSubscriber;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava2.HttpException;

public class MySubscriber<T> extends ResourceSubscriber<T> {
    private BaseView baseView;
    /**
     * False by default, so the no-argument and one-argument constructors never show an indicator.
     */
    private boolean showLoading;
    /**
     * 1 picks showWxLoading in onStart; any other value, including the default 0, picks
     * showLoading.
     */
    private int type;

    public MySubscriber(){

    }

    public MySubscriber(BaseView baseView){
        this.baseView=baseView;
    }


    public MySubscriber(BaseView baseView, boolean showLoading){
        this.baseView=baseView;
        this.showLoading=showLoading;
    }

    public MySubscriber(BaseView baseView, boolean showLoading, int type){
        this.baseView=baseView;
        this.showLoading=showLoading;
        this.type=type;
    }

    @Override
    protected void onStart() {
        // ResourceSubscriber's onStart requests Long.MAX_VALUE; dropping this call would leave the
        // Flowable with no demand and nothing delivered.
        super.onStart();
        if(baseView!=null&&showLoading){
            if(type==1){
                baseView.showWxLoading();
            }else {
                baseView.showLoading();
            }
        }
    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable t) {
        // With no view there is nowhere to report, so the error ends here.
        if(baseView==null){
            return;
        }
        //网络错误提示
        baseView.hideLoading();
        if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            // Only 504 and 502 show a tip; other HTTP codes just leave the indicator hidden.
            switch (httpException.code()) {
                case 504:
                    baseView.showTipMsg("网络连接异常,请检查网络");
                    baseView.hideLoading();
                    break;
                case 502:
                    baseView.showTipMsg("服务器异常");
                    baseView.hideLoading();
                    break;
            }
        }
        // Only timeouts and refused connections get a tip; other IOExceptions, such as an unknown
        // host, show nothing.
        if (t instanceof IOException) {
            if (t instanceof SocketTimeoutException) {
                baseView.showTipMsg("网络连接超时");
            } else if (t instanceof ConnectException) {
                baseView.showTipMsg("连接异常");

            }
        }

        // Codes come from ApiException, as built by MyRxUtils for non-"1" results; some cases show
        // fixed text, others the server's msg.
        if (t instanceof ApiException) {//自定义异常处理
            String msg= ((ApiException) t).getMsg();
            switch (((ApiException) t).getCode()){
                case"10002":
                    baseView.showTipMsg("参数为空");
                    break;
                case"20003":
                    baseView.goLogin(MyApplication.mContext);
                    EventBus.getDefault().post(new SizeMessage("err"));
                    baseView.showTipMsg("登录超时，请重新登录");
                    break;
                case"20006":
                    baseView.showTipMsg(msg);
                    // Also posts a SizeMessage carrying the value stored under "tu" in SPUtils.
                    EventBus.getDefault().post(new SizeMessage((String) SPUtils.get(MyApplication.mContext,"tu","")));
                    break;
                case"-1":
                    baseView.showTipMsg(msg);
                    break;
                case"-9":
                    baseView.showTipMsg("登录过期");
                    break;
                case "30001":
                    baseView.showTipMsg(msg);
                    break;
                case "20001":
                    baseView.showTipMsg("非法参数");
                    break;
                case "20002":
                case "20004":
                    baseView.showTipMsg(((ApiException)t).getMsg());
                    break;
                case "3":
                    baseView.showTipMsg( "服务器错误" );
                    break;
                case"-6":
                case"10004":
                    baseView.showTipMsg(((ApiException)t).getMsg());
                    break;
                case "1":
                    baseView.showTipMsg( msg);
                    break;
                case "99999":
                    baseView.showTipMsg("服务器异常");
                    break;
                case"40001":
                    baseView.showTipMsg("系统繁忙请稍后再试");
                    break;
                case "50001":
                    baseView.showTipMsg("需要手机绑定");
                    break;
                case "50002":
                    baseView.showTipMsg("请先完成实名认证");
                    break;
                case "40002":
                    baseView.showTipMsg("手机号码错误,或者手机号码为空");
                    break;
                case "40003":
                    baseView.showTipMsg("密码长度最少6位");
                    break;
                case "40004":
                    baseView.showTipMsg("短信验证码错误");
                    break;
                case "40005":
                    baseView.showTipMsg("账号不存在");
                    break;
                case "40006":
                    // 40006 shows no tip; only the earlier hideLoading applies.
                    break;
                case "40007":
                    baseView.showTipMsg("设备以注册,无法注册新账号");
                    break;
                case "40008":
                    baseView.showTipMsg("密码错误");
                    break;
                case "40009":
                    baseView.showTipMsg("验证码超时");
                    break;
                case "40010":
                    baseView.showTipMsg("账号或者密码不可以为空");
                    break;
                case "40011":
                    baseView.showTipMsg("账号或者密码错误");
                    break;
                case "40012":
                    baseView.showTipMsg("账号已存在,无法重新注册");
                    break;
                case"-3":
                    baseView.showTipMsg("请不要重复获取验证码");
                    break;
                case "10003":
                    baseView.showTipMsg("设备注册唯一性错误 " );
                    break;
                case "30002":
                    baseView.showTipMsg(((ApiException)t).getMsg());
                    break;
                case "20008":
                    // Posted to the default EventBus in addition to showing the server message.
                    EventBus.getDefault().post(new SizeMessage("20008"));
                    baseView.showTipMsg(((ApiException)t).getMsg());
                    break;
                case"20009":
                    baseView.showTipMsg(((ApiException)t).getMsg());
                    break;
                // Like 40006, 20010 only ends the switch without a tip.
                case"20010":
                    break;
            }
        }
    }

    /**
     * Hides the indicator on success; a stream ends with either onComplete or onError, and both
     * paths hide it.
     */
    @Override
    public void onComplete() {
        if(baseView!=null){
            baseView.hideLoading();
        }
    }


}
