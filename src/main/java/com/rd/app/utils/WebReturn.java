/*
 * Gives page JavaScript a webReturn(status, remsg) call that, half a second later, either pops the
 * hosting activity when status is "1" or shows remsg as a toast.
 */
package com.rd.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.rd.framework.activity.ActivityUtils;

/**
 * 返回具体方法集合
 *
 */
public class WebReturn {

    private Context context;
    private String type = "";

    public WebReturn(Context context,String type) {
        this.context = context;
        this.type = type;
    }

    @JavascriptInterface
    public void webReturn(final String status,final String remsg){
        // JavaScript bridge calls arrive off the main thread, and the handler, built with the
        // constructing thread's looper, moves the work onto that thread.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                System.out.println("status"+ status);
                System.out.println("remsg"+remsg);
                 if (status.equals("1")){
                    // This cast requires the context to be an Activity.
                    final Activity activity = (Activity) context;
                    ActivityUtils.pop(activity, new Intent());
                }else {
                     AppTools.toast(remsg);
                 }

            }
        }, 500);
    }

    Handler mHandler = new Handler();

}
